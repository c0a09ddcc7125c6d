/*
 * Moves focus from the third confirm box to the fourth when it is filled and back to the second
 * when it is emptied.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;

class ThirdBoxTextWatcher implements TextWatcher {

	final PasswordChangeFragment f;

	ThirdBoxTextWatcher(PasswordChangeFragment f) {
		this.f = f;
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Lengths other than 0 and 1 leave focus where it is.
		if(f.confirmPassword3.getText().toString().length()==1)     //size as per your requirement
		{
			f.confirmPassword3.clearFocus();
			f.confirmPassword4.requestFocus();
		}else if(f.confirmPassword3.getText().toString().length()==0){
			f.confirmPassword3.clearFocus();
			f.confirmPassword2.requestFocus();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {

	}
}

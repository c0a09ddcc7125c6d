/*
 * Moves focus from the third old-PIN box to the fourth when it is filled and back to the second
 * when it is emptied.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;

class PinThirdBoxTextWatcher implements TextWatcher {

	final PasswordChangeFragment f;

	PinThirdBoxTextWatcher(PasswordChangeFragment f) {
		this.f = f;
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Only lengths 1 and 0 move focus; longer text leaves it where it is.
		if(f.oldPassword3.getText().toString().length()==1)     //size as per your requirement
		{
			f.oldPassword3.clearFocus();
			f.oldPassword4.requestFocus();
		}else if(f.oldPassword3.getText().toString().length()==0){
			f.oldPassword3.clearFocus();
			f.oldPassword2.requestFocus();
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

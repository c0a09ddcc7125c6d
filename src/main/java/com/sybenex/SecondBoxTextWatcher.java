/*
 * Moves focus from the second confirm box to the third when it holds one character and back to the
 * first when it is empty.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;

class SecondBoxTextWatcher implements TextWatcher {

	final PasswordChangeFragment f;

	SecondBoxTextWatcher(PasswordChangeFragment f) {
		this.f = f;
	}

	@Override
	public void afterTextChanged(Editable s) {

			// Lengths other than 0 and 1 leave focus unchanged.
			if(f.confirmPassword2.getText().toString().length()==1)     //size as per your requirement
			{
				f.confirmPassword2.clearFocus();
				f.confirmPassword3.requestFocus();
			}
	
			else if(f.confirmPassword2.getText().toString().length()==0){
				f.confirmPassword2.clearFocus();
				f.confirmPassword1.requestFocus();
			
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

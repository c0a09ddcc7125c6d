/*
 * Moves focus from the first confirm-password box to the second once it holds one character.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;

class FirstBoxTextWatcher implements TextWatcher {

	final PasswordChangeFragment f;


	FirstBoxTextWatcher(PasswordChangeFragment f) {
		this.f = f;
	}

	@Override
	public void afterTextChanged(Editable s) {

		// One character means the digit is filled, so focus jumps ahead; zero, for example after
		// backspace, keeps focus on this box; two or more changes nothing.
		if(f.confirmPassword1.getText().toString().length()==1)     //size as per your requirement
		{
			f.confirmPassword1.clearFocus();
			f.confirmPassword2.requestFocus();
		}else if(f.confirmPassword1.getText().toString().length()==0){
			f.confirmPassword1.clearFocus();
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

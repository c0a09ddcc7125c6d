/*
 * Moves focus from the first old-PIN box to the second once it holds one character.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;

class PinFirstBoxTextWatcher implements TextWatcher {

	final PasswordChangeFragment f;

	PinFirstBoxTextWatcher(PasswordChangeFragment f) {
		this.f = f;
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Length 1 advances; length 0 keeps focus on this box; any other length changes nothing.
		if(f.oldPassword1.getText().toString().length()==1)     //size as per your requirement
		{
			f.oldPassword1.clearFocus();
			f.oldPassword2.requestFocus();
		}
		else if(f.oldPassword1.getText().toString().length()==0){
			f.oldPassword1.clearFocus();
			f.oldPassword1.requestFocus();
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

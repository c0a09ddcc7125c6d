/*
 * Moves focus forward from the second old-PIN box when it is filled and back to the first when it
 * is emptied.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;

class PinSecondBoxTextWatcher implements TextWatcher {

	final PasswordChangeFragment f;

	PinSecondBoxTextWatcher(PasswordChangeFragment f) {
		this.f = f;
	}

	@Override
	public void afterTextChanged(Editable s) {

			// One character advances to the third box; zero, for example after backspace, returns
			// to the first; other lengths leave focus alone.
			if(f.oldPassword2.getText().toString().length()==1)     //size as per your requirement
			{
				f.oldPassword2.clearFocus();
				f.oldPassword3.requestFocus();
			}
	
			else if(f.oldPassword2.getText().toString().length()==0){
				f.oldPassword2.clearFocus();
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

/*
 * When the last old-PIN box gets its one character, checks the old PIN through the fragment using
 * the stored view. A correct PIN moves focus to the first new-password box; a wrong one clears all
 * four old boxes.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PinFourthBoxTextWatcher implements TextWatcher {

	final PasswordChangeFragment f;
	private final View view;

	PinFourthBoxTextWatcher(PasswordChangeFragment f, View view) {
		this.f = f;
		this.view = view;
	}

	@Override
	public void afterTextChanged(Editable s) {

		if(f.oldPassword4.getText().toString().length()==1)     //size as per your requirement
		{

			// Each setText("") fires that box's watcher, so the focus calls after them settle
			// focus on the first old box.
			if(!f.checkOldPassword(view)){
				f.oldPassword1.setText("");
				f.oldPassword2.setText("");
				f.oldPassword3.setText("");
				f.oldPassword4.setText("");
				f.oldPassword4.clearFocus();
				f.oldPassword2.clearFocus();
				f.oldPassword3.clearFocus();
				f.oldPassword1.requestFocus();
			}else{
				f.newPassword1.requestFocus();
			}
		}	else if(f.oldPassword4.getText().toString().length()==0){
			f.oldPassword4.clearFocus();
			f.oldPassword3.requestFocus();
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

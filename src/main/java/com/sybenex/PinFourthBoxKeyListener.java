package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

/**
 * On a key-down other than backspace in the last old-PIN box that holds text, checks the old PIN
 * against the stored one using the given view.
 */
class PinFourthBoxKeyListener implements View.OnKeyListener {
	final PasswordChangeFragment f;
	private final View view;

	PinFourthBoxKeyListener(PasswordChangeFragment f, View view) {
		this.f = f;
		this.view = view;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN)
		{
			if (f.oldPassword4.getText().toString().length() > 0) {

				// Backspace only moves to the third box. A wrong PIN empties all four old boxes and
				// returns focus to the first; a correct one moves on to the first new-password box.
				if (keyCode == KeyEvent.KEYCODE_DEL) {
					//this is for backspace
					f.oldPassword3.requestFocus();
				}else if(!f.checkOldPassword(view)){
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
			}
		}
		return false;
	}
}

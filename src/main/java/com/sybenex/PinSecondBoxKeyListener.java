/*
 * On key-down in the second old-PIN box, backspace focuses the first box and any other key moves
 * to the third.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

class PinSecondBoxKeyListener implements View.OnKeyListener {
	final PasswordChangeFragment f;
	

	PinSecondBoxKeyListener(PasswordChangeFragment f) {
		this.f = f;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN)
		{                               
			if (keyCode == KeyEvent.KEYCODE_DEL) {
				//this is for backspace
				f.oldPassword1.requestFocus();
			} else {
				f.oldPassword2.clearFocus();
				f.oldPassword3.requestFocus();
			}
		}
		// Returning false lets the box still handle the key.
		return false;
	}
}

/*
 * On key-down, backspace focuses the first confirm box and any other key moves focus from the
 * second confirm box to the third.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

class SecondBoxKeyListener implements View.OnKeyListener {
	final PasswordChangeFragment f;
	

	SecondBoxKeyListener(PasswordChangeFragment f) {
		this.f = f;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN)
		{                               
			if (keyCode == KeyEvent.KEYCODE_DEL) {
				//this is for backspace
				f.confirmPassword1.requestFocus();
			} else {
				f.confirmPassword2.clearFocus();
				f.confirmPassword3.requestFocus();
			}
		}
		// Returning false leaves the key for the box.
		return false;
	}
}

/*
 * On key-down, backspace focuses the second confirm box and any other key moves focus from the
 * third confirm box to the fourth.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

class ThirdBoxKeyListener implements View.OnKeyListener {
	final PasswordChangeFragment f;
	

	ThirdBoxKeyListener(PasswordChangeFragment f) {
		this.f = f;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN)
		{
			if (keyCode == KeyEvent.KEYCODE_DEL) {
				//this is for backspace
				f.confirmPassword2.requestFocus();
			} else {
				f.confirmPassword3.clearFocus();
				f.confirmPassword4.requestFocus();
			}
		}
		// Returning false leaves the key for the box.
		return false;
	}
}

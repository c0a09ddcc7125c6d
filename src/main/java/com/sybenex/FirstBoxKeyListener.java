/*
 * On key-down, keeps focus on the first confirm box for backspace and for every other key.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

class FirstBoxKeyListener implements View.OnKeyListener {
	final PasswordChangeFragment f;
	

	FirstBoxKeyListener(PasswordChangeFragment f) {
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
				f.confirmPassword1.clearFocus();
				f.confirmPassword1.requestFocus();
			}
		}
		// Returning false leaves the event unconsumed, so the box still handles the key.
		return false;
	}
}

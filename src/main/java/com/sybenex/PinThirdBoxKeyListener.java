/*
 * On key-down in the third old-PIN box, backspace returns focus to the second box and any other
 * key moves it to the fourth.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

class PinThirdBoxKeyListener implements View.OnKeyListener {
final PasswordChangeFragment f;
	

	PinThirdBoxKeyListener(PasswordChangeFragment f) {
		this.f = f;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN)
		{
			if (keyCode == KeyEvent.KEYCODE_DEL) {
				//this is for backspace
				f.oldPassword2.requestFocus();
			} else {
				f.oldPassword3.clearFocus();
				f.oldPassword4.requestFocus();
			}
		}
		return false;
	}

}

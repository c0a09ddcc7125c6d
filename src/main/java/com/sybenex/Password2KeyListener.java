/*
 * On key-down, backspace sends focus back to the first box, and any other key moves focus from the
 * second box to the third.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

class Password2KeyListener implements View.OnKeyListener {
	final passwordsetActivity a;
	private final EditText firstBox,secondBox, thirdBox;


	Password2KeyListener(passwordsetActivity a, EditText firstBox,EditText secondBox,EditText thirdBox) {
		this.a= a;
		this.firstBox = firstBox;
		this.secondBox = secondBox;
		this.thirdBox = thirdBox;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN)
		{                               
			if (keyCode == KeyEvent.KEYCODE_DEL) {
				//this is for backspace
				firstBox.requestFocus();
			} else {
				secondBox.clearFocus();
				thirdBox.requestFocus();
			}
		}
		// Returning false leaves the event unconsumed, so the focused box still receives the key.
		return false;
	}
}

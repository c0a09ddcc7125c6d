/*
 * On key-down, backspace keeps focus on the first box and any other key moves focus to the second
 * box.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

class Password1KeyListener implements View.OnKeyListener {
	final passwordsetActivity a;
	private final EditText firstBox,secondBox;


	Password1KeyListener(passwordsetActivity a, EditText firstBox,EditText secondBox) {
		this.a= a;
		this.firstBox = firstBox;
		this.secondBox = secondBox;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN)
		{                               
			if (keyCode == KeyEvent.KEYCODE_DEL) {
				//this is for backspace
				firstBox.requestFocus();
			} else {
				firstBox.clearFocus();
				secondBox.requestFocus();
			}
		}
		// Returning false leaves the key event unconsumed, so the box still handles it.
		return false;
	}
}

/*
 * On key-down, backspace focuses firstBox and any other key moves focus from secondBox to
 * thirdBox; the caller decides which boxes these are.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

class RePassword2KeyListener implements View.OnKeyListener {
	final passwordsetActivity a;
	private final EditText firstBox,secondBox, thirdBox;
	
	
	RePassword2KeyListener(passwordsetActivity a, EditText firstBox,EditText secondBox,EditText thirdBox) {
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
		// Returning false keeps the key event unconsumed for the box.
		return false;
	}
}

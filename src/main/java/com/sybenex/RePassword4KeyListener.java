/*
 * On a backspace key-down, requests focus on the given box; other keys do nothing here.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

class RePassword4KeyListener implements View.OnKeyListener {
	final passwordsetActivity a;
	private final EditText box;
	
	RePassword4KeyListener(passwordsetActivity a, EditText box) {
		this.a= a;
		this.box = box;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN)
		{                               
			if (keyCode == KeyEvent.KEYCODE_DEL) {
				//this is for backspace
				box.requestFocus();
			}
		}
		// Returning false lets the focused view still process the key.
		return false;
	}

}

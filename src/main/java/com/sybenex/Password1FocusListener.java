/*
 * When the watched view gains focus, asks the activity's input method manager to show the soft
 * keyboard for the given box.
 */
package com.sybenex;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class Password1FocusListener implements View.OnFocusChangeListener {
	final passwordsetActivity a;
	private final EditText box;

	Password1FocusListener(passwordsetActivity a, EditText box) {
		this.a= a;
		this.box = box;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			// Losing focus does nothing; SHOW_IMPLICIT marks the request as not made directly by
			// the user.
			InputMethodManager mgr = (InputMethodManager) this.a.getSystemService(Context.INPUT_METHOD_SERVICE);
			mgr.showSoftInput(this.box, InputMethodManager.SHOW_IMPLICIT);
		}
	}

}

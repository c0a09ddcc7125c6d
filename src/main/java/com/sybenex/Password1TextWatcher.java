/*
 * Advances focus from the first box to the second once it holds exactly one character.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class Password1TextWatcher implements TextWatcher {
	final passwordsetActivity a;
	private final EditText firstBox,secondBox;

	Password1TextWatcher(passwordsetActivity a, EditText firstBox,EditText secondBox) {
		this.a= a;
		this.firstBox = firstBox;
		this.secondBox = secondBox;
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Length 1 moves focus on; length 0 requests focus on the first box again; longer text,
		// such as two pasted digits, leaves focus where it is.
		if(firstBox.getText().toString().length()==1)     //size as per your requirement
		{
			firstBox.clearFocus();
			secondBox.requestFocus();

		}else if(firstBox.getText().toString().length()==0){
			firstBox.clearFocus();
			firstBox.requestFocus();
		}


	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {

	}
}

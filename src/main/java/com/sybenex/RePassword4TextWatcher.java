/*
 * Keeps focus on firstBox when it holds one character and moves focus to secondBox when it is
 * emptied.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class RePassword4TextWatcher implements TextWatcher {
	final passwordsetActivity a;
	private final EditText firstBox, secondBox;

	RePassword4TextWatcher(passwordsetActivity a, EditText firstBox,EditText secondBox) {
		this.a= a;
		this.firstBox = firstBox;
		this.secondBox = secondBox;
	}

	@Override
	public void afterTextChanged(Editable s) {

		// Length 1 clears and requests focus on the same box again; length 0 hands focus to
		// secondBox; longer text changes nothing.
		if(firstBox.getText().toString().length()==1)     //size as per your requirement
		{
			firstBox.clearFocus();
			
			firstBox.requestFocus();
		} else if(firstBox.getText().toString().length()==0){
			
			firstBox.clearFocus();
			secondBox.requestFocus();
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

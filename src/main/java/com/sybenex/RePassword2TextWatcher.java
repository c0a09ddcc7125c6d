/*
 * Moves focus as firstBox fills or empties: one character sends focus to secondBox, and none sends
 * it to thirdBox.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class RePassword2TextWatcher implements TextWatcher {
	final passwordsetActivity a;
	private final EditText firstBox,secondBox, thirdBox;

	RePassword2TextWatcher(passwordsetActivity a, EditText firstBox,EditText secondBox,EditText thirdBox) {
		this.a= a;
		this.firstBox = firstBox;
		this.secondBox = secondBox;
		this.thirdBox = thirdBox;
	}

	@Override
	public void afterTextChanged(Editable s) {
		
			// Lengths other than 0 and 1 leave focus alone; which box each parameter names depends
			// on the caller's argument order.
			if(firstBox.getText().toString().length()==1)     //size as per your requirement
			{
				firstBox.clearFocus();
				secondBox.requestFocus();
			}
	
			else if(firstBox.getText().toString().length()==0){
				firstBox.clearFocus();
				thirdBox.requestFocus();
			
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

/*
 * After each edit, reads ChangeSecurityFragment's third old-PIN field rather than the edited text:
 * one character moves focus to the fourth field, empty moves it back to the second, and longer
 * text leaves focus alone.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;

class PinTextWatcher implements TextWatcher {
	final ChangeSecurityFragment owner;

	PinTextWatcher(ChangeSecurityFragment owner) {
		super();
		this.owner = owner;
	}

	public void afterTextChanged(Editable s) {

		if (owner.oldPassword3Field.getText().toString().length() == 1) {
			owner.oldPassword3Field.clearFocus();
			owner.oldPassword4Field.requestFocus();
		} else if (owner.oldPassword3Field.getText().toString().length() == 0) {
			owner.oldPassword3Field.clearFocus();
			owner.oldPassword2Field.requestFocus();
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

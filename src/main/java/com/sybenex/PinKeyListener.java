/*
 * On key-down, delete focuses ChangeSecurityFragment's second old-PIN field and any other key
 * moves focus from the third to the fourth; returning false leaves the key for the field to
 * handle.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

class PinKeyListener implements View.OnKeyListener {
	final ChangeSecurityFragment owner;

	PinKeyListener(ChangeSecurityFragment owner) {
		this.owner = owner;
	}

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_DEL) {

				owner.oldPassword2Field.requestFocus();
			}

			else {

				owner.oldPassword3Field.clearFocus();
				owner.oldPassword4Field.requestFocus();

			}
		}
		return false;
	}

}

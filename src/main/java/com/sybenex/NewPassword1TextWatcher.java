/*
 * Text watcher for the first new-PIN box: once the box holds exactly one character, focus moves to
 * the second box, and when the box is emptied it requests focus on itself again.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;

class NewPassword1TextWatcher implements android.text.TextWatcher {

    NewPassword1TextWatcher(PasswordChangeFragment fragment) {
        this.fragment = fragment;
    }

    public void afterTextChanged(Editable s) {
        // Only a length of exactly 1 advances; pasting two or more characters matches neither
        // branch, so focus stays where it is.
        if(fragment.newPassword1.getText().toString().length() == 1)
        {
            fragment.newPassword1.clearFocus();
            fragment.newPassword2.requestFocus();
        } else
        if(fragment.newPassword1.getText().toString().length() == 0)
        {
            fragment.newPassword1.clearFocus();
            fragment.newPassword1.requestFocus();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    final PasswordChangeFragment fragment;
}

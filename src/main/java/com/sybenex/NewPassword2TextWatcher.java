/*
 * Text watcher for the second new-PIN box: one character moves focus on to the third box, and
 * clearing the box moves focus back to the first.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;

class NewPassword2TextWatcher implements android.text.TextWatcher {

    NewPassword2TextWatcher(PasswordChangeFragment fragment) {
        this.fragment = fragment;
    }

    public void afterTextChanged(Editable s) {
        // A length of two or more matches neither branch, so focus stays put. Deleting a single
        // "7" leaves length 0 and steps back to box one.
        if(fragment.newPassword2.getText().toString().length() == 1)
        {
            fragment.newPassword2.clearFocus();
            fragment.newPassword3.requestFocus();
        } else
        if(fragment.newPassword2.getText().toString().length() == 0)
        {
            fragment.newPassword2.clearFocus();
            fragment.newPassword1.requestFocus();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    final PasswordChangeFragment fragment;
}

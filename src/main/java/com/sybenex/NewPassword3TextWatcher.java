/*
 * Text watcher for the third new-PIN box: one character moves focus on to the fourth box, and
 * clearing the box moves focus back to the second.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;

class NewPassword3TextWatcher implements android.text.TextWatcher {

    NewPassword3TextWatcher(PasswordChangeFragment fragment) {
        this.fragment = fragment;
    }

    public void afterTextChanged(Editable s) {
        // A length of two or more matches neither branch, so focus stays put. Deleting a single
        // "5" leaves length 0 and steps back to box two.
        if(fragment.newPassword3.getText().toString().length() == 1)
        {
            fragment.newPassword3.clearFocus();
            fragment.newPassword4.requestFocus();
        } else
        if(fragment.newPassword3.getText().toString().length() == 0)
        {
            fragment.newPassword3.clearFocus();
            fragment.newPassword2.requestFocus();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    final PasswordChangeFragment fragment;
}

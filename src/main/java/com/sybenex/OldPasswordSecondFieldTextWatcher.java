/*
 * Moves focus after each edit of the second old-PIN box: one character advances to the third box,
 * and an empty box returns focus to the first.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;

class OldPasswordSecondFieldTextWatcher implements TextWatcher {
    final ChangeSecurityFragment owner;

    OldPasswordSecondFieldTextWatcher(ChangeSecurityFragment fragment) {
        owner = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Exactly one character counts as a filled box.
        if (owner.oldPassword2Field.getText().toString().length() == 1) {
            owner.oldPassword2Field.clearFocus();
            owner.oldPassword3Field.requestFocus();
        } else if (owner.oldPassword2Field.getText().toString().length() == 0) {
            // Deleting the digit here steps back so the previous box can be corrected.
            owner.oldPassword2Field.clearFocus();
            owner.oldPassword1Field.requestFocus();
        }
    }
}

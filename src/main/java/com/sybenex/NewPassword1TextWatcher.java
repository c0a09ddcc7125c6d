package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;

class NewPassword1TextWatcher implements android.text.TextWatcher {

    NewPassword1TextWatcher(PasswordChangeFragment passwordchangefragment1) {
        fragment = passwordchangefragment1;
    }

    public void afterTextChanged(Editable editable) {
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

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    final PasswordChangeFragment fragment;
}

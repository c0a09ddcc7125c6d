package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;

class NewPassword3TextWatcher implements android.text.TextWatcher {

    NewPassword3TextWatcher(PasswordChangeFragment passwordchangefragment1) {
        fragment = passwordchangefragment1;
    }

    public void afterTextChanged(Editable editable) {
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

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    final PasswordChangeFragment fragment;
}

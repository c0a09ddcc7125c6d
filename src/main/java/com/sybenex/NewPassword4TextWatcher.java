package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;

class NewPassword4TextWatcher implements android.text.TextWatcher {

    NewPassword4TextWatcher(PasswordChangeFragment passwordchangefragment1) {
        fragment = passwordchangefragment1;
    }

    public void afterTextChanged(Editable editable) {
        if(fragment.newPassword4.getText().toString().length() == 1)
        {
            if(!fragment.isNewPasswordFilled())
            {
                fragment.showIncompleteNewPasswordDialog();
                fragment.newPassword1.setText("");
                fragment.newPassword2.setText("");
                fragment.newPassword3.setText("");
                fragment.newPassword4.setText("");
                fragment.newPassword1.requestFocus();
            } else
            {
                fragment.confirmPassword1.requestFocus();
            }
        } else
        if(fragment.newPassword4.getText().toString().length() == 0)
        {
            fragment.newPassword4.clearFocus();
            fragment.newPassword3.requestFocus();
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    final PasswordChangeFragment fragment;
}

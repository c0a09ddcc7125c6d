package com.sybenex;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class DialogKeyboardDismissListener implements DialogInterface.OnClickListener {
    private final EditText editText;

    DialogKeyboardDismissListener(SecurityQuestionClickListener securityquestionclicklistener, EditText edittext) {
        host = securityquestionclicklistener;
        editText = edittext;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        ((InputMethodManager) host.screen.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        try {
            ((InputMethodManager) host.screen.getSystemService("input_method")).hideSoftInputFromWindow(host.screen.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception _ex) {
        }
        dialoginterface.cancel();
    }

    final SecurityQuestionClickListener host;
}

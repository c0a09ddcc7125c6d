package com.sybenex;

import android.content.Context;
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
        ((InputMethodManager) host.screen.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        try {
            ((InputMethodManager) host.screen.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(host.screen.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception _ex) {
        }
        dialoginterface.cancel();
    }

    final SecurityQuestionClickListener host;
}

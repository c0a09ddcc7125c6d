/*
 * Dialog button handler that hides the soft keyboard before it cancels the dialog, using the
 * screen of the SecurityQuestionClickListener it was built with.
 */
package com.sybenex;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class DialogKeyboardDismissListener implements DialogInterface.OnClickListener {
    private final EditText editText;

    DialogKeyboardDismissListener(SecurityQuestionClickListener host, EditText editText) {
        this.host = host;
        this.editText = editText;
    }

    public void onClick(DialogInterface dialog, int which) {
        ((InputMethodManager) host.screen.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // Any exception from this second hide is swallowed, for example when getCurrentFocus
        // returns null, so the dialog is still cancelled below.
        try {
            ((InputMethodManager) host.screen.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(host.screen.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        dialog.cancel();
    }

    final SecurityQuestionClickListener host;
}

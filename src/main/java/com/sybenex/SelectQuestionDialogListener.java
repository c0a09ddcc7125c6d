/*
 * Closes the choose-a-question alert by cancelling it when its button is pressed, leaving the
 * fragment untouched.
 */
package com.sybenex;

import android.content.DialogInterface;

class SelectQuestionDialogListener implements DialogInterface.OnClickListener {
    final ChangeSecurityFragment owner;

    SelectQuestionDialogListener(ChangeSecurityFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

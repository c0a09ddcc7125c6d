/*
 * Dismisses the short-answer warning dialog when its only button is pressed by cancelling it,
 * leaving the fragment's fields unchanged.
 */
package com.sybenex;

import android.content.DialogInterface;

class AnswerCheckDialogListener implements DialogInterface.OnClickListener {
    final ChangeSecurityFragment owner;

    AnswerCheckDialogListener(ChangeSecurityFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

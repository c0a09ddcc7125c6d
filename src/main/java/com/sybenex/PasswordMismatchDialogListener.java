/*
 * Closes the wrong-PIN alert by cancelling it when its try-again button is pressed; the owning
 * fragment is not touched.
 */
package com.sybenex;

import android.content.DialogInterface;

class PasswordMismatchDialogListener implements DialogInterface.OnClickListener {
    final ChangeSecurityFragment owner;

    PasswordMismatchDialogListener(ChangeSecurityFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

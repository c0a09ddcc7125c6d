/*
 * Dialog button handler for the app-info dialog's negative button; it cancels that dialog and does
 * nothing else.
 */
package com.sybenex;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final LockSettingsFragment owner;

    DialogCancelListener(LockSettingsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}

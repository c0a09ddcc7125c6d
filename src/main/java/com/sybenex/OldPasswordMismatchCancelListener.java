/*
 * Negative-button handler for the wrong-old-PIN alert; it only cancels the dialog and leaves the
 * entered boxes as they are.
 */
package com.sybenex;

import android.content.DialogInterface;

class OldPasswordMismatchCancelListener implements android.content.DialogInterface.OnClickListener {

    OldPasswordMismatchCancelListener(PasswordChangeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final PasswordChangeFragment fragment;
}

package com.android.accessibility;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Accept button of the licence dialog: records the acceptance so the dialog is not shown again.
 */
class EulaAcceptListener implements DialogInterface.OnClickListener {

    final SharedPreferences prefs;

    EulaAcceptListener(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // commit writes synchronously, so the flag is stored before the dialog closes and the next
        // check already sees it.
        prefs.edit().putBoolean(EulaDialog.KEY_ACCEPTED, true).commit();
        dialog.dismiss();
    }
}

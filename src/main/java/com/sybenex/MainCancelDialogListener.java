/*
 * Dialog button handler that cancels the dialog it is attached to, whatever button index is
 * passed.
 */
package com.sybenex;

import android.content.DialogInterface;

class MainCancelDialogListener implements android.content.DialogInterface.OnClickListener {

    MainCancelDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final MainActivity activity;
}

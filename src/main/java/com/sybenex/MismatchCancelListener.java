/*
 * Dialog button handler for the password setup screen; a press only cancels the dialog.
 */
package com.sybenex;

import android.content.DialogInterface;

class MismatchCancelListener implements DialogInterface.OnClickListener
{

    final passwordsetActivity activity;

    MismatchCancelListener(passwordsetActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}

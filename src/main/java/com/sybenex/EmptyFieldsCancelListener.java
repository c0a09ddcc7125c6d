/*
 * Dialog button handler used by the password setup screen; pressing it only cancels the dialog.
 */
package com.sybenex;

import android.content.DialogInterface;

class EmptyFieldsCancelListener implements DialogInterface.OnClickListener
{

    final passwordsetActivity activity;

    EmptyFieldsCancelListener(passwordsetActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}

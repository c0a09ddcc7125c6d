package com.sybenex;

import android.content.DialogInterface;

/**
 * Dialog button that just cancels the dialog, so any cancel listener on it still runs.
 */
class MismatchCancelListener implements DialogInterface.OnClickListener
{

    final passwordsetActivity activity;

    MismatchCancelListener(passwordsetActivity paramPasswordsetActivity)
    {
        this.activity = paramPasswordsetActivity;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.cancel();
    }
}

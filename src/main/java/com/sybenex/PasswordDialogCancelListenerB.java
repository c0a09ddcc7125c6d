package com.sybenex;

import android.content.DialogInterface;

/**
 * Cancels the dialog on click and does nothing else.
 */
class PasswordDialogCancelListenerB implements DialogInterface.OnClickListener
{

    final passwordsetActivity activity;

    PasswordDialogCancelListenerB(passwordsetActivity paramPasswordsetActivity)
    {
        this.activity = paramPasswordsetActivity;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.cancel();
    }
}

package com.sybenex;

import android.content.DialogInterface;

/**
 * Button handler whose only action is cancelling the dialog.
 */
class PasswordDialogCancelListenerC implements DialogInterface.OnClickListener
{

    final passwordsetActivity activity;

    PasswordDialogCancelListenerC(passwordsetActivity paramPasswordsetActivity)
    {
        this.activity = paramPasswordsetActivity;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.cancel();
    }
}

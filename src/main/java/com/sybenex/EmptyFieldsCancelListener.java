package com.sybenex;

import android.content.DialogInterface;

/**
 * Cancels the dialog on click and does nothing else.
 */
class EmptyFieldsCancelListener implements DialogInterface.OnClickListener
{

    final passwordsetActivity activity;

    EmptyFieldsCancelListener(passwordsetActivity paramPasswordsetActivity)
    {
        this.activity = paramPasswordsetActivity;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.cancel();
    }
}

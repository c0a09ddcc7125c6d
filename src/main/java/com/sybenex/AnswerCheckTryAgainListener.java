package com.sybenex;

import android.content.DialogInterface;

/**
 * Button handler whose only action is cancelling the dialog.
 */
class AnswerCheckTryAgainListener implements DialogInterface.OnClickListener
{

    final passwordsetActivity activity;

    AnswerCheckTryAgainListener(passwordsetActivity paramPasswordsetActivity)
    {
        this.activity = paramPasswordsetActivity;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.cancel();
    }
}

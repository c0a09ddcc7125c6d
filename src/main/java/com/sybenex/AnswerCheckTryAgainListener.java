/*
 * Dialog button handler for the password setup screen that just cancels the dialog it belongs to
 * when pressed.
 */
package com.sybenex;

import android.content.DialogInterface;

class AnswerCheckTryAgainListener implements DialogInterface.OnClickListener
{

    final passwordsetActivity activity;

    AnswerCheckTryAgainListener(passwordsetActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}

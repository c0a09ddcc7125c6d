/*
 * Dialog button handler for the app list that does nothing when pressed, leaving any closing to
 * the dialog itself.
 */
package com.sybenex;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener
{

    final AppListAdapter adapter;

    NoOpDialogListener(AppListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}

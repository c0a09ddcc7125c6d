package com.sybenex;

import android.content.DialogInterface;

class MainCancelDialogListener implements android.content.DialogInterface.OnClickListener {

    MainCancelDialogListener(MainActivity mainactivity1) {
        activity = mainactivity1;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
    }

    final MainActivity activity;
}

package com.sybenex;

import android.content.DialogInterface;

class OldPasswordMismatchCancelListener implements android.content.DialogInterface.OnClickListener {

    OldPasswordMismatchCancelListener(PasswordChangeFragment passwordchangefragment1) {
        fragment = passwordchangefragment1;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
    }

    final PasswordChangeFragment fragment;
}

package com.sybenex;

import android.content.DialogInterface;

class LoginCancelListener1 implements DialogInterface.OnClickListener {
    final LoginScreen screen;

    LoginCancelListener1(LoginScreen owner) {
        screen = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

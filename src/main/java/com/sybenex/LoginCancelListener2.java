package com.sybenex;

import android.content.DialogInterface;

class LoginCancelListener2 implements DialogInterface.OnClickListener {
    final LoginScreen screen;

    LoginCancelListener2(LoginScreen owner) {
        screen = owner;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

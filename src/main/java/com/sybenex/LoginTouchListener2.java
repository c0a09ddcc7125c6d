package com.sybenex;

import android.view.MotionEvent;
import android.view.View;

class LoginTouchListener2 implements View.OnTouchListener {
    final LoginScreen screen;

    LoginTouchListener2(LoginScreen owner) {
        screen = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

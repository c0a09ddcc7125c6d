package com.sybenex;

import android.view.MotionEvent;
import android.view.View;

class LoginTouchListener3 implements View.OnTouchListener {
    final LoginScreen screen;

    LoginTouchListener3(LoginScreen owner) {
        screen = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

/*
 * Touch listener for the first PIN box that consumes every touch, so the box's own touch handling
 * never runs.
 */
package com.sybenex;

import android.view.MotionEvent;
import android.view.View;

class PinBox1TouchListener implements View.OnTouchListener {
    final LoginScreen screen;

    PinBox1TouchListener(LoginScreen owner) {
        screen = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

/*
 * Touch listener for the second PIN box that consumes every touch, so the box's own touch handling
 * never runs.
 */
package com.sybenex;

import android.view.MotionEvent;
import android.view.View;

class PinBox2TouchListener implements View.OnTouchListener {
    final LoginScreen screen;

    PinBox2TouchListener(LoginScreen owner) {
        screen = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

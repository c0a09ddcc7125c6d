/*
 * Rebuilds the login screen's options menu. It uses the framework call above HONEYCOMB and the
 * support-library call at or below it.
 */
package com.sybenex;

import android.os.Build;

class MenuRefreshRunnable implements Runnable {
    final LoginScreen screen;

    MenuRefreshRunnable(LoginScreen owner) {
        this.screen = owner;
    }

    @Override
    public void run() {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
            screen.invalidateOptionsMenu();
        else
            screen.supportInvalidateOptionsMenu();
    }
}

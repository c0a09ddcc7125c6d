package com.sybenex;

import android.support.v4.app.FragmentManager;

class LoginBackStackListener implements FragmentManager.OnBackStackChangedListener {

    final LoginScreen screen;

    LoginBackStackListener(LoginScreen loginScreen) {
        screen = loginScreen;
    }

    @Override
    public void onBackStackChanged() {
        screen.backStackPushed = screen.getSupportFragmentManager().getBackStackEntryCount() > 0;

        screen.supportInvalidateOptionsMenu();
    }
}

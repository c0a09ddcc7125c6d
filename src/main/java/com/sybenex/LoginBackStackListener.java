/*
 * Keeps the login screen's backStackPushed flag equal to whether the fragment back stack has any
 * entries, then invalidates the options menu so it can reflect that flag.
 */
package com.sybenex;

import android.app.FragmentManager;

class LoginBackStackListener implements FragmentManager.OnBackStackChangedListener {

    final LoginScreen screen;

    LoginBackStackListener(LoginScreen loginScreen) {
        screen = loginScreen;
    }

    @Override
    public void onBackStackChanged() {
        screen.backStackPushed = screen.getFragmentManager().getBackStackEntryCount() > 0;

        screen.supportInvalidateOptionsMenu();
    }
}

/*
 * Drawer callbacks for MainActivity's navigation drawer: opening and closing both reset the action
 * bar title to mainTitle and invalidate the options menu. Closing also rebuilds the adapter of the
 * fragment that findVisibleFragment returns.
 */
package com.sybenex;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class MainDrawerToggle extends ActionBarDrawerToggle {
    /**
     * owner is the MainActivity that the callbacks read. The activity and resource ids go only to
     * the superclass.
     */
    MainDrawerToggle(MainActivity owner, Activity activity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = owner;
    }

    // Drawer callback: restores the title and refreshes the options menu.
    public void onDrawerOpened(View view) {
        activity.getSupportActionBar().setTitle(activity.mainTitle);
        // Above API level 11 the framework call is used; at level 11 and below the support-library
        // variant is used.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB)
            activity.invalidateOptionsMenu();
        else
            activity.supportInvalidateOptionsMenu();
    }

    // Drawer callback: also rebuilds the adapter of the visible settings fragment.
    public void onDrawerClosed(View view) {
        activity.getSupportActionBar().setTitle(activity.mainTitle);
        // A non-null result is cast to LockSettingsFragment, so the visible fragment must be of
        // that type.
        if (activity.findVisibleFragment() != null)
            ((LockSettingsFragment)activity.findVisibleFragment()).rebuildAdapter();
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB)
            activity.invalidateOptionsMenu();
        else
            activity.supportInvalidateOptionsMenu();
    }

    final MainActivity activity;
}

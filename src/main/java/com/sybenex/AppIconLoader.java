/*
 * Loads launcher icons for the locked-app list off the UI thread, then refreshes the list on the
 * UI thread. doInBackground builds a map from package name to icon and hands it to the owner
 * fragment's adapter. onPostExecute then calls notifyDataSetChanged so the rows redraw with the
 * icons.
 */
package com.sybenex;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;

import com.chatlocklibmain.LockedApp;

import java.util.HashMap;
import java.util.Map;

class AppIconLoader extends AsyncTask {
    final LockSettingsFragment owner;

    AppIconLoader(LockSettingsFragment fragment) {
        owner = fragment;
    }

    /**
     * Every package gets a map entry, even when no icon is found. A package with no launchable
     * activity, or one the package manager cannot find, maps to null, and the error is logged.
     */
    protected Void loadAppIcons(LockedApp... packages) {
        Map appIcons = new HashMap();
        PackageManager packageManager = owner.getActivity().getPackageManager();
        for (LockedApp app : packages) {
            String packageName = app.getPackageName();
            Drawable appIcon = null;
            try {
                Intent launch = packageManager.getLaunchIntentForPackage(packageName);
                if (launch != null) {
                    appIcon = packageManager.getActivityIcon(launch);
                }

            } catch (PackageManager.NameNotFoundException e) {
                Log.e("ERROR", "Unable to find icon for package '" + packageName + "': "
                        + e.getMessage());
            }
            appIcons.put(app.getPackageName(), appIcon);
        }

        // The map is set on the adapter from the background thread. Only the post-execute step
        // redraws the list.
        owner.adapter.setAppIcons(appIcons);
        return null;
    }

    protected void refreshIcons(Void result) {
        owner.adapter.notifyDataSetChanged();
    }

    @Override
    protected Object doInBackground(Object... values) {
        // The cast succeeds because the fragment passes a LockedApp[] to execute, and varargs
        // hands that same array through as values.
        return loadAppIcons((LockedApp[]) values);
    }

    @Override
    protected void onPostExecute(Object result) {
        refreshIcons((Void) result);
    }
}

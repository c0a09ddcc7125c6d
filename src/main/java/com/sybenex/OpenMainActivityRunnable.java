/*
 * Opens MainActivity and finishes the owning activity, so Back does not return to it.
 */
package com.sybenex;

import android.content.Intent;

class OpenMainActivityRunnable implements Runnable {
    final Lockguranted activity;

    OpenMainActivityRunnable(Lockguranted owner) {
        activity = owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}

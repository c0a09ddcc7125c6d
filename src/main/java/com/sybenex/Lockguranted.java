/*
 * Shows its layout and schedules one delayed runnable to move on.
 */
package com.sybenex;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.sp.chatlock.gallerylock.R;

/**
 * Short confirmation screen that opens MainActivity after two seconds.
 */
public class Lockguranted extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockguranted);
        // Handler() uses the main looper, so the runnable runs on the UI thread about 2000 ms
        // later.
        new Handler().postDelayed(new OpenMainActivityRunnable(this), 2000);
    }
}

/*
 * Click handler that starts Demo_Accesability_Class through an explicit intent built with the
 * application context and launched from MainActivity.
 */
package com.sybenex;

import android.content.Intent;
import android.view.View;

import com.cyrelia.chatlock.Demo_Accesability_Class;

class OpenAccessibilityDemoListener implements android.view.View.OnClickListener {

    OpenAccessibilityDemoListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), Demo_Accesability_Class.class);
        activity.startActivity(intent);
    }

    final MainActivity activity;
}

/*
 * Touch listener for an ad view that passes AdManager.clickUrl to the CardBackFragment's openLink
 * when a touch begins.
 */
package com.sybenex;

import android.view.MotionEvent;
import android.view.View;

import com.torvaza.ads.AdManager;

class AdTouchListener implements android.view.View.OnTouchListener {

    AdTouchListener(CardBackFragment adController) {
        this.adController = adController;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction())
        {
        default:
            break;

        case MotionEvent.ACTION_DOWN:
            adController.openLink(AdManager.clickUrl);
            break;
        }
        // Returning true consumes every event of the gesture, so one tap opens the link once, on
        // DOWN.
        return true;
    }

    final CardBackFragment adController;
}

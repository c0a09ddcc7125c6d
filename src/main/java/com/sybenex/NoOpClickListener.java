/*
 * Click listener for the text on the first intro slide; its handler has an empty body, so taps do
 * nothing.
 */
package com.sybenex;

import android.view.View;

class NoOpClickListener implements android.view.View.OnClickListener {

    NoOpClickListener(IntroSlidesAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
    }

    final IntroSlidesAdapter adapter;
}

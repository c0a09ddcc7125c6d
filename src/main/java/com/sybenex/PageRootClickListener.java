/*
 * Click listener for the first intro slide's root view; it reads the view's id and returns with no
 * other effect.
 */
package com.sybenex;

import android.view.View;

class PageRootClickListener implements android.view.View.OnClickListener {

    PageRootClickListener(IntroSlidesAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        view.getId();
    }

    final IntroSlidesAdapter adapter;
}

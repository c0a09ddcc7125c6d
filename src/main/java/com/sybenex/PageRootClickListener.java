package com.sybenex;

import android.view.View;

class PageRootClickListener implements android.view.View.OnClickListener {

    PageRootClickListener(IntroSlidesAdapter introslidesadapter1) {
        adapter = introslidesadapter1;
    }

    public void onClick(View view) {
        view.getId();
    }

    final IntroSlidesAdapter adapter;
}

package com.sybenex;

import android.view.View;

class NoOpClickListener implements android.view.View.OnClickListener {

    NoOpClickListener(IntroSlidesAdapter introslidesadapter1) {
        adapter = introslidesadapter1;
    }

    public void onClick(View view) {
    }

    final IntroSlidesAdapter adapter;
}

package com.sybenex;

import android.view.View;
import android.widget.AdapterView;

class MainDrawerItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    MainDrawerItemClickListener(MainActivity mainactivity1) {
        activity = mainactivity1;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        activity.selectDrawerItem(i);
    }

    final MainActivity activity;
}

/*
 * Forwards a tap on a navigation drawer list item to MainActivity.selectDrawerItem with the tapped
 * row's position; the view and id arguments are ignored.
 */
package com.sybenex;

import android.view.View;
import android.widget.AdapterView;

class MainDrawerItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    MainDrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.selectDrawerItem(position);
    }

    final MainActivity activity;
}

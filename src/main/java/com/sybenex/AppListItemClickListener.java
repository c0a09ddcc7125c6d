/*
 * Item-click handler that the settings fragment attaches to its app list. On a tap it gets the
 * list's adapter as an AppListAdapter and casts the tapped row view to a RelativeLayout.
 */
package com.sybenex;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

class AppListItemClickListener implements AdapterView.OnItemClickListener {
    final LockSettingsFragment owner;

    AppListItemClickListener(LockSettingsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view,
                            int position, long id) {
        AppListAdapter aAd = (AppListAdapter) ((ListView) adapter)
                .getAdapter();
        RelativeLayout listSingle = (RelativeLayout) view;
    }
}

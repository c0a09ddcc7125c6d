/*
 * Forwards the save button's click to the fragment and passes the stored root view, not the
 * clicked button, so the answer box can be found.
 */
package com.sybenex;

import android.view.View;

class SaveSecurityClickListener implements View.OnClickListener {
    final ChangeSecurityFragment owner;
    private final View rootView;

    SaveSecurityClickListener(ChangeSecurityFragment fragment, View rootView) {
        owner = fragment;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored in favour of the root view.
        owner.saveNewSecurity(rootView);
    }
}

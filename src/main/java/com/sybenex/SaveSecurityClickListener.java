package com.sybenex;

import android.view.View;

class SaveSecurityClickListener implements View.OnClickListener {
    final ChangeSecurityFragment owner;
    private final View rootView;

    SaveSecurityClickListener(ChangeSecurityFragment v, View viewParam) {
        owner = v;
        rootView = viewParam;
    }

    @Override
    public void onClick(View view) {
        owner.saveNewSecurity(rootView);
    }
}

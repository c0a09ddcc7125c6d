package com.sybenex;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Saves the password when the keyboard's Done action is pressed in the answer field.
 */
class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    final passwordsetActivity activity;

    PasswordEditorActionListener(passwordsetActivity owner) {
        activity = owner;
    }

    /**
     * Only Done is consumed; any other action returns false and is left to the text view's default
     * handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.onSaveClicked();
            return true;
        }
        return false;
    }
}

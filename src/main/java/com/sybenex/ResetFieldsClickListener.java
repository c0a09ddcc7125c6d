/*
 * Dialog button handler that cancels the dialog, empties all four PIN boxes, and moves focus to
 * the first box so the PIN is typed again from the start.
 */
package com.sybenex;

import android.content.DialogInterface;

class ResetFieldsClickListener implements DialogInterface.OnClickListener {

    final LoginScreen screen;

    ResetFieldsClickListener(LoginScreen loginScreen) {
        screen = loginScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        screen.pinBox1.setText("");
        screen.pinBox2.setText("");
        screen.pinBox3.setText("");
        screen.pinBox4.setText("");

        screen.pinBox1.requestFocus();

    }
}

/*
 * Dialog button handler that cancels its dialog when pressed, which also dismisses it and fires
 * any cancel listener set on that dialog.
 */
package com.sybenex;

import android.content.DialogInterface;

class AnswerMismatchCancelListener implements DialogInterface.OnClickListener {
    final LoginScreen screen;

    AnswerMismatchCancelListener(LoginScreen owner) {
        screen = owner;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

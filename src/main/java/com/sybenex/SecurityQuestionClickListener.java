/*
 * Click handler that asks the security question. It inflates the dialog layout with one text field
 * and builds an AlertDialog whose message is the question label, a blank line, and the login
 * screen's storedQuestion. OK passes the field to SecurityAnswerOkListener for checking. Cancel
 * goes to DialogKeyboardDismissListener with the same field.
 */
package com.sybenex;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.sp.chatlock.gallerylock.R;

class SecurityQuestionClickListener implements View.OnClickListener {

    final LoginScreen screen;

    SecurityQuestionClickListener(LoginScreen loginScreen) {
        screen = loginScreen;
    }

    @Override
    public void onClick(View v) {
        // The layout is inflated with the application context, but the dialog is built on
        // screen.appContext, which supplies its window and theme.
        LayoutInflater li = LayoutInflater.from(screen
                .getApplicationContext());
        View promptsView = li.inflate(R.layout.dialog_layout, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                screen.appContext);

        alertDialogBuilder.setView(promptsView);
        // Two newlines leave one empty line, so the message reads as the label, a blank line, then
        // the question text.
        alertDialogBuilder.setMessage(screen.getString(R.string.security_question)
                + "\n" + "\n" + screen.storedQuestion);
        final EditText userInput = (EditText) promptsView
                .findViewById(R.id.editTextDialogUserInput);

        alertDialogBuilder
                .setPositiveButton(R.string.OK, new SecurityAnswerOkListener(this, userInput))
                .setNegativeButton(R.string.CANCEL,
                        new DialogKeyboardDismissListener(this, userInput));

        // show it
        alertDialogBuilder.create().show();

    }
}

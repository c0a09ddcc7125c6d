/*
 * Handler for the login screen: message code 2 finishes the screen, and every other code goes to
 * the default Handler handling.
 */
package com.sybenex;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
    final LoginScreen screen;

    LoginHandler(LoginScreen owner) {
        screen = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2: // close the login screen
                screen.finish();
                break;

            default:
                super.handleMessage(msg);
                break;
        }
    }
}

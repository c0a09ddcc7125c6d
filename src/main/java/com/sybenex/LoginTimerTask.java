/*
 * Timer task that shows the login screen's fragment and then increments its counter on each run.
 */
package com.sybenex;

import java.util.TimerTask;

class LoginTimerTask extends TimerTask {

    final LoginScreen screen;

    LoginTimerTask(LoginScreen loginScreen) {
        screen = loginScreen;
    }

    @Override
    public void run() {
        screen.showFragment();
        screen.counter++;
    }
}

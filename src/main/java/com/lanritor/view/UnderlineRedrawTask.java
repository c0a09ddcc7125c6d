/*
 * When run, posts the indicator's fadeRunnable to that view's queue, but only while fadeEnabled is
 * true; otherwise it does nothing.
 */
package com.lanritor.view;

class UnderlineRedrawTask implements Runnable {

    final UnderlinePageIndicator indicator;

    UnderlineRedrawTask(UnderlinePageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        if (indicator.fadeEnabled) {
            indicator.post(indicator.fadeRunnable);
        }
    }
}

package com.lanritor.view;

/**
 * One step of the underline's fade; it posts itself again until the bar is gone or fading is off.
 */
class UnderlineFadeRunnable implements Runnable {
    private static final int FADE_FRAME_DELAY = 30;
    private static final int FADE_STEP = 15;

    final UnderlinePageIndicator indicator;

    UnderlineFadeRunnable(UnderlinePageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        // Clamped at 0. From 255, 17 steps of 15 reach 0, about 510 ms at 30 ms apart.
        int alpha = Math.max(indicator.barPaint.getAlpha() - FADE_STEP, 0);
        indicator.barPaint.setAlpha(alpha);
        indicator.invalidate();
        // Clearing fadeEnabled stops further posts after this frame.
        if (alpha > 0 && indicator.fadeEnabled) {
            indicator.postDelayed(this, FADE_FRAME_DELAY);
        }
    }
}

/*
 * A view filled entirely with one paint; UnderlineFadeRunnable lowers that paint's alpha and
 * redraws, which is what makes the bar fade.
 */
package com.lanritor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Underline bar that fades out once UnderlineRedrawTask posts its fadeRunnable.
 */
public class UnderlinePageIndicator extends View {

    final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Read by the fade runnable after each step; false stops it from posting the next frame.
     */
    boolean fadeEnabled = true;

    final Runnable fadeRunnable = new UnderlineFadeRunnable(this);

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(0x33, 0xB5, 0xE5));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), barPaint);
    }
}

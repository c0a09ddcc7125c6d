package com.lanritor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bar under the current page of a ViewPager that fades out after a page is selected.
 */
public class UnderlinePageIndicator extends View implements PageChangeListener {
    private static final int FADE_DELAY = 300;
    private static final int FADE_FRAME_DELAY = 30;
    private static final int FADE_STEP = 15;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;

    boolean fadeEnabled = true;

    final Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            int alpha = Math.max(barPaint.getAlpha() - FADE_STEP, 0);
            barPaint.setAlpha(alpha);
            invalidate();
            if (alpha > 0 && fadeEnabled) {
                postDelayed(this, FADE_FRAME_DELAY);
            }
        }
    };

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(0x33, 0xB5, 0xE5));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.setOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        invalidate();
        post(new UnderlineRedrawTask(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float pageWidth = getWidth() / (float) count;
        float left = currentPage * pageWidth;
        canvas.drawRect(left, 0, left + pageWidth, getHeight(), barPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        removeCallbacks(fadeRunnable);
        barPaint.setAlpha(0xFF);
        invalidate();
        if (fadeEnabled) {
            postDelayed(new UnderlineRedrawTask(this), FADE_DELAY);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

package com.lanritor.view;

import android.support.v4.view.ViewPager;

/**
 * Page-change callback type built on the support library's ViewPager.OnPageChangeListener interface.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}

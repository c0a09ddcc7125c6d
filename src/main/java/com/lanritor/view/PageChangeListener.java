package com.lanritor.view;

import android.support.v4.view.cf;

/**
 * Page-change callback type built on the support library's cf interface.
 */
public interface PageChangeListener extends cf {
}

// Stand-in for the outside store rating library's AppRater. There is no store here, so it shows nothing.
package com.rating.apprater;

import android.content.Context;

/**
 * Rating library stand-in that never shows a rating prompt.
 */
public class AppRater {
    public static void showRatingIfDue(Context context) {
    }
}

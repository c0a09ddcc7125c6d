// Stand-in for the outside ad SDK's AdManager. No ad is served here: adUrl stays null so the card
// fragments show their placeholder, and clickUrl is empty so a tap takes the app's own store-page branch.
package com.torvaza.ads;

import android.content.Context;

/**
 * Ad SDK stand-in that serves no ads.
 */
public class AdManager {
    public static String adUrl = null;
    public static String clickUrl = "";

    public AdManager(Context context) {
    }
}

// Stand-in for the outside ad SDK's InterstitialAd. Requesting an ad shows nothing here.
package com.torvaza.ads;

import android.content.Context;

/**
 * Ad SDK stand-in for full-screen ads; it never shows an ad.
 */
public class InterstitialAd {

    public static InterstitialAd getInstance(Context context) {
        return new InterstitialAd();
    }

    public void requestAds() {
    }
}

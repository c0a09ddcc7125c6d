// Stand-in for the outside ad SDK's InterstitialAd. Requesting an ad shows nothing here.
package com.torvaza.ads;

import android.content.Context;

/**
 * Ad SDK stand-in for full-screen ads; one shared instance that never shows an ad.
 */
public class InterstitialAd {
    private static InterstitialAd instance;

    private InterstitialAd() {
    }

    public static synchronized InterstitialAd getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAd();
        }
        return instance;
    }

    public void requestAds() {
    }
}

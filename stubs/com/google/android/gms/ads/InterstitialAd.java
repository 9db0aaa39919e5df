// Stand-in for the ad network's interstitial, which is not served here: no ad ever fills it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /** No ad network answers, so isLoaded stays false. */
    public void loadAd(AdRequest adRequest) {
    }

    /**
     * The real isLoaded turns true once an ad loads.
     */
    public boolean isLoaded() {
        return false;
    }

    /** Never reached while isLoaded is false; there is nothing to show. */
    public void show() {
    }
}

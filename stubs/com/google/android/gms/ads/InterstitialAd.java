// Stand-in for the ad SDK's interstitial ad (an ad service, not rebuilt here): only the members
// the app calls. It never delivers an ad, so its listener is never told one has loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * Drops the listener, which the SDK keeps and calls.
     */
    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}

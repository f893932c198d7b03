package com.briverix.wigsforwomen.util;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's interstitial ad: each call loads one for the activity and shows it once it has
 * loaded.
 */
public class UtilsShow {

    public static void utilsShowData(Activity activity) {
        // A new ad is made on every call, and nothing is kept between calls.
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shown only from onAdLoaded, so a load that fails shows nothing.
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}

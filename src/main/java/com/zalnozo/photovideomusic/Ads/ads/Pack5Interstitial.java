// Stand-in for the interstitial ad: no ad network, so the callback runs.
package com.zalnozo.photovideomusic.Ads.ads;

import android.app.Activity;

public class Pack5Interstitial {

    public static void showFullInterstitialAdsMain(Activity activity, boolean show, Runnable callback) {
        callback.run();
    }
}

// Stand-in for the small native ad: no ad network, so the slots hide.
package com.zalnozo.photovideomusic.Ads.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdLayout;

public class Pack5NativeSmall {

    public static void showNativeAdsSmallMain(FrameLayout frameLayout, NativeAdLayout nativeAdLayout, Activity activity) {
        frameLayout.setVisibility(View.GONE);
        nativeAdLayout.setVisibility(View.GONE);
    }
}

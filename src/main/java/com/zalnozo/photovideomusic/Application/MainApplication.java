/*
 * Creates the analytics client and a preferences helper once at app start and keeps both in static
 * fields. PrefManager writes the first-install flag to the "PrefManager" preferences file.
 */
package com.zalnozo.photovideomusic.Application;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public class MainApplication extends Application {

    public static FirebaseAnalytics mFirebaseAnalytics;
    private static PrefManager prefManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        prefManager = new PrefManager();
    }

    /**
     * Gives null until onCreate has run.
     */
    public static PrefManager getPrefManager() {
        return prefManager;
    }

    public class PrefManager {

        public void setFirstInstallApp(boolean isFirstInstall) {
            getSharedPreferences("PrefManager", MODE_PRIVATE).edit().putBoolean("FirstInstallApp", isFirstInstall).apply();
        }
    }
}

package com.albenor.gujarativartaforkids;

import android.app.Application;

import app.ads.AdHelper;

/**
 * Opens the ad settings store before any screen runs, since BannerAdManager reads it when its
 * class loads.
 */
public class VartaApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdHelper.prefs = getSharedPreferences("ad_settings", MODE_PRIVATE);
    }
}

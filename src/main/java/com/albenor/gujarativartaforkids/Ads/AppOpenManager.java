/*
 * Counts started activities through the lifecycle callbacks and shows the loaded app-open ad when
 * that count goes from 0 to 1, that is, when the app returns to the foreground. The constructor
 * registers the callbacks and starts the first load. The ad unit id is read from AdHelper.prefs,
 * so VartaApplication must have opened the store before this is built.
 */
package com.albenor.gujarativartaforkids.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdHelper;
import app.ads.AppOpenAdCallback;

/**
 * Keeps an app-open ad loaded and shows it when the app comes back to the foreground.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * No ad is shown on a start while this is true; it is static, so every manager shares it.
     */
    public static boolean isShowingAd = false;
    public final Application application;
    public AppOpenAd appOpenAd;
    /**
     * Started minus stopped activities; 0 means no screen of the app is visible.
     */
    public int startedActivities = 0;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        // An ad that is already loaded is kept, so repeated calls make no extra request.
        if (appOpenAd != null) {
            return;
        }
        AppOpenAd.load(application, AdHelper.prefs.getString("g_appopenadsid", "defvalue"), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("AppOpenManager", "" + error);
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the first started activity means the app came to the foreground.
        if (startedActivities++ == 0 && !isShowingAd && appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            appOpenAd.show(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Once every started screen has stopped, the count is back at 0, so the next start shows
        // the ad again.
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

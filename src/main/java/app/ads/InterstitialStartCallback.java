package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Holds the AdHolder whose activity receives the next interstitial load after the ad is dismissed.
 */
public class InterstitialStartCallback extends FullScreenContentCallback {
    public final AdHelper.AdHolder holder;

    public InterstitialStartCallback(AdHelper.AdHolder adHolder) {
        super();
        this.holder = adHolder;
    }

    // Restarts the Google interval timer, then preloads the next interstitial of the preferred network.
    @Override
    public void onAdDismissedFullScreenContent() {
        AdHelper.AdCallback callback = AdHelper.callback;
        if (callback != null) {
            callback.onFinished();
        }
        // priority stays 0 only for an exact "FB" match. Any unmatched priority becomes -1 and
        // preloads nothing.
        int priority = 0;
        int interval = AdHelper.prefs.getInt("g_interval", 0);
        Log.e("g_interval", "" + interval);
        (AdHelper.adTimer = new SecondCountdownTimer(interval * 1000, 1000L)).start();
        String adPriority = AdHelper.prefs.getString("ad_priority", "defValue");
        int hashCode = adPriority.hashCode();
        if (hashCode != 2236) {
            if (hashCode == 2138589785 && adPriority.equals("Google")) {
                priority = 1;
            } else {
                priority = -1;
            }
        } else if (!adPriority.equals("FB")) {
            priority = -1;
        }
        if (priority != 0) {
            if (priority == 1) {
                Log.e("a_ad_priority", "" + adPriority);
                AdHelper.loadNextInterstitial(this.holder.activity);
            }
        } else {
            Log.e("a_ad_priority", "" + adPriority);
            AdHelper.loadFacebookInterstitial(this.holder.activity);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        char priority;
        String adPriority = AdHelper.prefs.getString("ad_priority", "defValue");
        int hashCode = adPriority.hashCode();
        if (hashCode != 2236) {
            priority = (hashCode == 2138589785 && adPriority.equals("Google")) ? 1 : '\uffff';
        } else {
            priority = adPriority.equals("FB") ? 0 : '\uffff';
        }
        // Only under a "Google" priority does a failure to show call showInterstitial again, with a no-op
        // callback.
        if (priority == 1) {
            AdHelper.showInterstitial(this.holder.activity, NoopCallbackA.INSTANCE);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}

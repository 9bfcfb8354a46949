/*
 * Handles a failed Google native ad load. When the ad_priority preference is "Google", it tries a
 * Facebook native ad for the same activity and dialog instead.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * When a load fails under a "Google" priority, it loads Facebook native ads for the same activity and
 * dialog.
 */
public final class FallbackAdListener extends AdListener {
    public final Activity activity;
    public final Dialog dialog;

    public FallbackAdListener(Activity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {

        Log.d("onAdFailedToLoad", "" + error);


        String adPriority = AdHelper.prefs.getString("ad_priority", "defValue");

        Log.e("ad_priority", "" + adPriority);

        byte priority = -1;

        switch (adPriority.hashCode()) {
            case 2236:
                if (adPriority.equals("FB")) {
                    priority = 0;
                }
                break;
            case 2138589785:
                if (adPriority.equals("Google")) {
                    priority = 1;
                }
                break;
        }


        // The priority is reread from prefs on each failure. Under "FB", Google was itself the
        // fallback, so case 0 and any unmatched value load nothing.
        switch (priority) {
            case 0:

                break;
            case 1:

                AdHelper.loadFacebookNativeAd(this.activity, this.dialog);
                break;
        }


    }
}

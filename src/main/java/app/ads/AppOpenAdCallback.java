package app.ads;

import com.albenor.gujarativartaforkids.Ads.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager manager) {
        super();
        this.appOpenManager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clears appOpenAd and the showing flag before fetchAd, so a fresh ad can be requested and
        // shown.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // This flag is static, so it is shared by every AppOpenManager.
        AppOpenManager.isShowingAd = true;
    }
}

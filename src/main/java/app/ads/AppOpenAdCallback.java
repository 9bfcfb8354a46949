package app.ads;

import com.albenor.gujarativartaforkids.Ads.AppOpenManager;

public class AppOpenAdCallback extends e.e.b.a.a.l {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager manager) {
        super();
        this.appOpenManager = manager;
    }

    @Override
    public void a() {
        // Clears mainP and the showing flag before fetchAd, so a fresh ad can be requested and
        // shown.
        AppOpenManager appOpenManager = this.appOpenManager;
        appOpenManager.mainP = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override
    public void b(e.e.b.a.a.a error) {
    }

    @Override
    public void c() {
        // This flag is static, so it is shared by every AppOpenManager.
        AppOpenManager.isShowingAd = true;
    }
}

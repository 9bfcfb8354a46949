package app.ads;

import android.util.Log;

import e.e.b.a.e.a.qn2;

/**
 * Holds the AdHolder whose activity receives the next interstitial load after a() runs.
 */
public class InterstitialStartCallback extends e.e.b.a.a.l {
    public final AdHelper.AdHolder holder;

    public InterstitialStartCallback(AdHelper.AdHolder adHolder) {
        super();
        this.holder = adHolder;
    }

    // Restarts the Google interval timer, then preloads the next interstitial of the preferred network.
    @Override
    public void a() {
        AdHelper.AdCallback callback = AdHelper.callback;
        if (callback != null) {
            callback.onFinished();
        }
        e.f.b_2 prefs = (e.f.b_2) qn2.j();
        // c stays 0 only for an exact "FB" match. Any unmatched priority becomes -1 and preloads
        // nothing.
        int c = 0;
        int interval = prefs.a("g_interval", 0);
        Log.e("g_interval", "" + interval);
        (AdHelper.adTimer = new SecondCountdownTimer(interval * 1000, 1000L)).start();
        String b = ((e.f.b_2) qn2.j()).b("ad_priority", "defValue");
        int hashCode = b.hashCode();
        if (hashCode != 2236) {
            if (hashCode == 2138589785 && b.equals("Google")) {
                c = 1;
            } else {
                c = -1;
            }
        } else if (!b.equals("FB")) {
            c = -1;
        }
        if (c != 0) {
            if (c == 1) {
                Log.e("a_ad_priority", "" + b);
                AdHelper.loadNextInterstitial(this.holder.activity);
            }
        } else {
            Log.e("a_ad_priority", "" + b);
            AdHelper.loadFacebookInterstitial(this.holder.activity);
        }
    }

    @Override
    public void b(e.e.b.a.a.a error) {
        char c;
        String b = ((e.f.b_2) qn2.j()).b("ad_priority", "defValue");
        int hashCode = b.hashCode();
        if (hashCode != 2236) {
            c = (hashCode == 2138589785 && b.equals("Google")) ? (char) 1 : '\uffff';
        } else {
            c = b.equals("FB") ? (char) 0 : '\uffff';
        }
        // Only under a "Google" priority does b() call showInterstitial again, with a no-op
        // callback.
        if (c != 0 && c == 1) {
            AdHelper.showInterstitial(this.holder.activity, NoopCallbackA.INSTANCE);
        }
    }

    @Override
    public void c() {
    }
}

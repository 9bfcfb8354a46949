package e.e.a.d;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import app.ads.AdHelper;
import e.e.b.a.a.m;
import e.e.b.a.e.a.lo;
import e.e.b.a.e.a.n30;
import e.e.b.a.e.a.rz;
import e.e.b.a.e.a.tn;

/**
 * On load, stores the interstitial on the adapter and attaches a k callback, then reports the load
 * to the listener.
 */
public final class j extends e.e.b.a.a.a0.b_2 {
    public final AbstractAdViewAdapter a;
    public final e.e.b.a.a.b0.k b;

    @Override
    public final void b(Object object) {
        e.e.b.a.a.a0.a interstitialAd = (e.e.b.a.a.a0.a) object;
        AbstractAdViewAdapter adapter = a;
        adapter.mInterstitialAd = interstitialAd;
        k callback = new k(adapter, this.b);
        rz ad = (rz) interstitialAd;
        try {
            lo remote = ad.c;
            // The callback is attached only when ad.c is non-null. A RemoteException is logged,
            // and the listener is still told of the load.
            if (remote != null) {
                remote.S2(new tn(callback));
            }
        } catch (RemoteException e) {
            AdHelper.logRemoteCallFailure("#007 Could not call remote method.", e);
        }
        ((n30) this.b).f(a);
    }

    public j(AbstractAdViewAdapter abstractAdViewAdapter, e.e.b.a.a.b0.k listener) {
        a = abstractAdViewAdapter;
        this.b = listener;
    }

    /**
     * Forwards m to the listener together with the adapter.
     */
    @Override
    public final void a(m m) {
        ((n30) this.b).d(a, m);
    }
}

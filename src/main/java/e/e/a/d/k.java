package e.e.a.d;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import e.e.b.a.e.a.n30;

/**
 * Relays dismissed and shown to the listener, each with the adapter. Both casts assume the listener is an
 * n30.
 */
public final class k extends FullScreenContentCallback {
    public final AbstractAdViewAdapter a;
    public final MediationInterstitialListener b;

    public k(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener listener) {
        this.a = abstractAdViewAdapter;
        this.b = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        ((n30) this.b).a(this.a);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        ((n30) this.b).g(this.a);
    }
}

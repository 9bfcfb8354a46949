package com.google.ads.mediation;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import e.e.b.a.e.a.n30;

/**
 * Relays dismissed and shown to the listener, each with the adapter. Both casts assume the listener
 * is an n30.
 */
public final class AdapterFullScreenCallback extends FullScreenContentCallback {
    public final AbstractAdViewAdapter adapter;
    public final MediationInterstitialListener listener;

    public AdapterFullScreenCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener listener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        ((n30) this.listener).a(this.adapter);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        ((n30) this.listener).g(this.adapter);
    }
}

/*
 * Passes the result of an interstitial load to a MediationInterstitialListener on behalf of one
 * adapter, with both fixed at construction. The success path casts the ad to rz and the listener
 * to n30, so both must be of those types at runtime. If registering the full-screen callback
 * throws a RemoteException, the failure is logged and the load is still reported.
 */
package com.google.ads.mediation;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import app.ads.AdHelper;
import e.e.b.a.e.a.lo;
import e.e.b.a.e.a.n30;
import e.e.b.a.e.a.rz;
import e.e.b.a.e.a.tn;

/**
 * On load, stores the interstitial on the adapter and attaches an AdapterFullScreenCallback, then
 * reports the load to the listener.
 */
public final class AdapterInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AbstractAdViewAdapter adapter;
    public final MediationInterstitialListener listener;

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The ad is stored before anything below can throw, so the adapter keeps it even if the
        // callback registration fails.
        adapter.mInterstitialAd = interstitialAd;
        AdapterFullScreenCallback callback = new AdapterFullScreenCallback(adapter, this.listener);
        rz ad = (rz) interstitialAd;
        try {
            lo remote = ad.c;
            // When c is null, no callback is registered, so dismissed and shown events are not
            // relayed, yet f is still called.
            if (remote != null) {
                remote.S2(new tn(callback));
            }
        } catch (RemoteException e) {
            AdHelper.logRemoteCallFailure("#007 Could not call remote method.", e);
        }
        ((n30) this.listener).f(adapter);
    }

    public AdapterInterstitialLoadCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener listener) {
        adapter = abstractAdViewAdapter;
        this.listener = listener;
    }

    /**
     * Forwards the load error to the listener together with the adapter.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        ((n30) this.listener).d(adapter, error);
    }
}

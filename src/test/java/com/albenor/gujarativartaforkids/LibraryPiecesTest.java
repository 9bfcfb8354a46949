/*
 * Tests for the pool factory, NativeAdValues and AdapterInterstitialLoadCallback, run with
 * hand-written fakes. FakeRemote answers each getter with its name plus -value and throws
 * RemoteException for the one getter named at construction, so a test can check which fields
 * survive one failing call. Recorder logs each listener callback as its letter followed by its
 * arguments, so a test compares the whole call sequence with one list.
 */
package com.albenor.gujarativartaforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import androidx.core.util.Pools;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.AdapterInterstitialLoadCallback;
import com.google.ads.mediation.NativeAdValues;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import e.e.b.a.e.a.fw;
import e.e.b.a.e.a.n30;
import e.e.b.a.e.a.rz;
import e.e.b.a.e.a.tn;
import pool.factory.FactoryPools;
import pool.factory.StateHolder;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Pooled item exposing its own state holder, whose inPool flag the test reads after release
     * and acquire.
     */
    static class Item implements FactoryPools.Poolable {
        final StateHolder.DefaultStateHolder state = new StateHolder.DefaultStateHolder();

        @Override
        public StateHolder getStateHolder() {
            return state;
        }
    }

    static class FakeRemote implements fw.Remote {
        final String failing;
        final double rating;
        final Object wrapped;
        final Object videoRemote = new Object();

        FakeRemote(String failing, double rating, Object wrapped) {
            this.failing = failing;
            this.rating = rating;
            this.wrapped = wrapped;
        }

        /**
         * Shared check for every getter: a null failing never matches, since equals is called on
         * the name, so such a remote never throws.
         */
        String value(String name) throws RemoteException {
            if (name.equals(failing)) throw new RemoteException();
            return name + "-value";
        }

        public String b() throws RemoteException { return value("b"); }
        public String e() throws RemoteException { return value("e"); }
        public String k() throws RemoteException { return value("k"); }
        public String g() throws RemoteException { return value("g"); }
        /**
         * h and M run the same check before returning their value.
         */
        public double h() throws RemoteException { value("h"); return rating; }
        public String j() throws RemoteException { return value("j"); }
        public String l() throws RemoteException { return value("l"); }
        public IObjectWrapper M() throws RemoteException {
            value("M");
            return wrapped == null ? null : ObjectWrapper.wrap(wrapped);
        }
        /**
         * One fixed object per instance, so the test can check by identity where it ends up.
         */
        public Object o() throws RemoteException { value("o"); return videoRemote; }
    }

    static class Recorder extends n30 {
        final List<Object> calls = new ArrayList<>();

        @Override public void a(AbstractAdViewAdapter adapter) { calls.addAll(Arrays.asList("a", adapter)); }
        @Override public void d(AbstractAdViewAdapter adapter, LoadAdError error) { calls.addAll(Arrays.asList("d", adapter, error)); }
        @Override public void f(AbstractAdViewAdapter adapter) { calls.addAll(Arrays.asList("f", adapter)); }
        @Override public void g(AbstractAdViewAdapter adapter) { calls.addAll(Arrays.asList("g", adapter)); }
    }

    @Test
    public void poolBuildsWhenEmptyReusesReleasedAndTracksInPool() {
        int[] created = {0};
        // Pool of size 2 whose factory counts creations in a one-element array, since a lambda
        // cannot assign to a local int.
        Pools.Pool<Item> pool = FactoryPools.createPool(2, () -> { created[0]++; return new Item(); });
        Item first = pool.acquire();
        assertEquals(1, created[0]);
        assertTrue(pool.release(first));
        assertTrue(first.state.inPool);
        assertSame(first, pool.acquire());
        assertFalse(first.state.inPool);
        assertEquals(1, created[0]);
        // The pool is empty again after first was reacquired, so this acquire must call the
        // factory and the count becomes 2.
        assertNotSame(first, pool.acquire());
        assertEquals(2, created[0]);
    }

    @Test
    public void nativeAdCopiesValuesMapsMissingRatingAndKeepsRestWhenGetterThrows() {
        Object media = new Object();
        e.e.b.a.a.v.b_2 icon = new e.e.b.a.a.v.b_2() {};
        List<e.e.b.a.a.v.b_2> images = Arrays.asList(icon);
        FakeRemote remote = new FakeRemote(null, 4.5, media);
        fw nativeAd = new fw(remote, images, icon);
        NativeAdValues ad = new NativeAdValues(nativeAd);
        assertEquals(Arrays.asList("b-value", "e-value", "k-value", "g-value", "j-value", "l-value"),
                Arrays.asList(ad.headline, ad.body, ad.callToAction, ad.advertiser, ad.store, ad.price));
        assertSame(images, ad.images);
        assertSame(icon, ad.icon);
        assertEquals(4.5, ad.starRating, 0);
        assertSame(media, ad.nativeAdObject);
        assertSame(nativeAd.d, ad.videoController);
        assertSame(remote.videoRemote, ad.videoController.a);

        // The headline getter throws, and the rating is -1.0 with no media object: headline stays
        // null, the -1.0 rating becomes null rather than being kept, nativeAdObject is null, and
        // every other text field is still copied.
        NativeAdValues partial = new NativeAdValues(new fw(new FakeRemote("b", -1.0, null), images, icon));
        assertNull(partial.headline);
        assertNull(partial.starRating);
        assertNull(partial.nativeAdObject);
        assertEquals(Arrays.asList("e-value", "k-value", "g-value", "j-value", "l-value"),
                Arrays.asList(partial.body, partial.callToAction, partial.advertiser, partial.store, partial.price));
    }

    @Test
    public void interstitialLoadStoresAdAttachesRelayAndReportsEvenWhenRemoteFails() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {};
        Recorder listener = new Recorder();
        tn[] attached = {null};
        rz ad = new rz();
        // Keeps the argument handed to ad.c so the test can fire the full-screen show and dismiss
        // events through it.
        ad.c = callback -> attached[0] = callback;
        new AdapterInterstitialLoadCallback(adapter, listener).onAdLoaded(ad);
        assertSame(ad, adapter.mInterstitialAd);
        attached[0].a.onAdShowedFullScreenContent();
        attached[0].a.onAdDismissedFullScreenContent();
        // Load reports f, showing reports g and dismissing reports a, each with the adapter, in
        // that order.
        assertEquals(Arrays.asList("f", adapter, "g", adapter, "a", adapter), listener.calls);

        listener.calls.clear();
        rz failing = new rz();
        // Here handing over the relay throws RemoteException; the ad is still stored and f still
        // reported, the same as for an ad whose c is left unset.
        failing.c = callback -> { throw new RemoteException(); };
        new AdapterInterstitialLoadCallback(adapter, listener).onAdLoaded(failing);
        assertSame(failing, adapter.mInterstitialAd);
        new AdapterInterstitialLoadCallback(adapter, listener).onAdLoaded(new rz());
        assertEquals(Arrays.asList("f", adapter, "f", adapter), listener.calls);
    }

    @Test
    public void interstitialLoadFailureIsReported() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {};
        Recorder listener = new Recorder();
        LoadAdError error = new LoadAdError(3, "No fill", "com.google.android.gms.ads");
        new AdapterInterstitialLoadCallback(adapter, listener).onAdFailedToLoad(error);
        // Failure passes the same error object on as d, and no ad is stored.
        assertEquals(Arrays.asList("d", adapter, error), listener.calls);
        assertNull(adapter.mInterstitialAd);
    }
}

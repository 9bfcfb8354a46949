/*
 * Copies a native ad's values into plain public fields, once, in the constructor, reading most of
 * them through the remote object a of the fw. Each remote getter sits in its own try block, so a
 * RemoteException is logged and leaves only that field null while the rest are still filled.
 * images and icon are read from fields of the fw, and videoController is taken from the fw as
 * well. The constructor sets both override flags to true.
 */
package com.google.ads.mediation;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import app.ads.AdHelper;
import e.e.b.a.a.r;
import e.e.b.a.e.a.fw;

import java.util.List;

public final class NativeAdValues {
    public Bundle extras = new Bundle();
    public String headline;
    public List<e.e.b.a.a.v.b_2> images;
    public String body;
    public e.e.b.a.a.v.b_2 icon;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public String store;
    public String price;
    public Object nativeAdObject;
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;
    public r videoController;

    public NativeAdValues(e.e.b.a.a.v.f_2 nativeAd) {
        // The argument must be an fw at runtime, or this cast throws ClassCastException before any
        // field is set.
        fw ad = (fw) nativeAd;
        Object nativeAdObjectValue = null;

        String headlineValue;
        try {
            headlineValue = ad.a.b();
        } catch (RemoteException e) {
            AdHelper.logException("", e);
            headlineValue = null;
        }
        this.headline = headlineValue;
        // images and icon are plain field reads, so they need no try block.
        images = ad.b;

        String bodyValue;
        try {
            bodyValue = ad.a.e();
        } catch (RemoteException e) {
            AdHelper.logException("", e);
            bodyValue = null;
        }
        body = bodyValue;
        this.icon = ad.c;

        String callToActionValue;
        try {
            callToActionValue = ad.a.k();
        } catch (RemoteException e) {
            AdHelper.logException("", e);
            callToActionValue = null;
        }
        callToAction = callToActionValue;

        String advertiserValue;
        try {
            advertiserValue = ad.a.g();
        } catch (RemoteException e) {
            AdHelper.logException("", e);
            advertiserValue = null;
        }
        advertiser = advertiserValue;

        // -1.0 marks a missing value
        Double starRatingValue;
        try {
            double raw = ad.a.h();
            // The comparison is exact: a raw rating of 4.5 is stored boxed, while exactly -1.0
            // becomes null, the same as a failed call.
            if (raw != -1.0) {
                starRatingValue = raw;
            } else {
                starRatingValue = null;
            }
        } catch (RemoteException e) {
            AdHelper.logException("", e);
            starRatingValue = null;
        }
        starRating = starRatingValue;

        String storeValue;
        try {
            storeValue = ad.a.j();
        } catch (RemoteException e) {
            AdHelper.logException("", e);
            storeValue = null;
        }
        store = storeValue;

        String priceValue;
        try {
            priceValue = ad.a.l();
        } catch (RemoteException e) {
            AdHelper.logException("", e);
            priceValue = null;
        }
        price = priceValue;

        try {
            IObjectWrapper wrapper = ad.a.M();
            // nativeAdObject stays null if the wrapper is null or the call throws.
            if (wrapper != null) {
                nativeAdObjectValue = ObjectWrapper.unwrap(wrapper);
            }
        } catch (RemoteException e) {
            AdHelper.logException("", e);
        }
        nativeAdObject = nativeAdObjectValue;
        // Both flags are set after the remote reads, whatever those reads returned.
        overrideImpressionRecording = true;
        overrideClickHandling = true;

        try {
            // If o() throws, the failure is logged and ad.d is stored below without the call
            // to b.
            if (ad.a.o() != null) {
                // o() is called twice, once for the null test and again for the argument.
                ad.d.b(ad.a.o());
            }
        } catch (RemoteException e) {
            AdHelper.logException("Exception occurred while getting video controller", e);
        }
        // videoController refers to the ad's own ad.d object, so both share it.
        videoController = ad.d;
    }
}

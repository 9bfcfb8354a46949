package com.google.ads.mediation;

import android.os.Bundle;
import android.os.RemoteException;

import app.ads.AdHelper;
import e.e.b.a.a.r;
import e.e.b.a.e.a.fw;

import java.util.List;

/**
 * Reads the ad's values once, in the constructor. A getter that throws RemoteException is logged
 * and its field stays null.
 */
public final class NativeAdValues {
    public Bundle l = new Bundle();
    public String a;
    public List<e.e.b.a.a.v.b_2> b;
    public String c;
    public e.e.b.a.a.v.b_2 d;
    public String e_4;
    public String f;
    public Double g;
    public String h;
    public String i;
    public Object k;
    public boolean m;
    public boolean n;
    public r j;

    public NativeAdValues(e.e.b.a.a.v.f_2 nativeAd) {
        // Throws ClassCastException if nativeAd is not an fw.
        fw mapper = (fw) nativeAd;
        Object kValue = null;

        String aValue;
        try {
            aValue = mapper.a.b();
        } catch (RemoteException e) {
            AdHelper.logException("", e);
            aValue = null;
        }
        this.a = aValue;
        b = mapper.b;

        String cValue;
        try {
            cValue = mapper.a.e();
        } catch (RemoteException e) {
            AdHelper.logException("", e);
            cValue = null;
        }
        c = cValue;
        this.d = mapper.c;

        String eValue;
        try {
            eValue = mapper.a.k();
        } catch (RemoteException e) {
            AdHelper.logException("", e);
            eValue = null;
        }
        e_4 = eValue;

        String fValue;
        try {
            fValue = mapper.a.g();
        } catch (RemoteException e) {
            AdHelper.logException("", e);
            fValue = null;
        }
        f = fValue;

        // -1.0 marks a missing value
        Double gValue;
        try {
            double raw = mapper.a.h();
            // Any other value is kept, including 0.0.
            if (raw != -1.0) {
                gValue = raw;
            } else {
                gValue = null;
            }
        } catch (RemoteException e) {
            AdHelper.logException("", e);
            gValue = null;
        }
        g = gValue;

        String hValue;
        try {
            hValue = mapper.a.j();
        } catch (RemoteException e) {
            AdHelper.logException("", e);
            hValue = null;
        }
        h = hValue;

        String iValue;
        try {
            iValue = mapper.a.l();
        } catch (RemoteException e) {
            AdHelper.logException("", e);
            iValue = null;
        }
        i = iValue;

        try {
            e.e.b.a.c.a wrapper = mapper.a.M();
            // k stays null if the wrapper is null or the call throws.
            if (wrapper != null) {
                kValue = e.e.b.a.c.b_2.o2(wrapper);
            }
        } catch (RemoteException e) {
            AdHelper.logException("", e);
        }
        k = kValue;
        m = true;
        n = true;

        try {
            // If o() throws, the failure is logged and mapper.d is stored below without the call
            // to b.
            if (mapper.a.o() != null) {
                mapper.d.b(mapper.a.o());
            }
        } catch (RemoteException e) {
            AdHelper.logException("Exception occurred while getting video controller", e);
        }
        // j refers to the mapper's own mapper.d object, so both share it.
        j = mapper.d;
    }
}

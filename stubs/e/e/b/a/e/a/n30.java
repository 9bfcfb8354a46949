/* Stand-in for an internal class of the Google Mobile Ads SDK (no public name), which no registry serves: only the members this app calls. */
package e.e.b.a.e.a;

import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/** The SDK's mediation listener: here it logs what the adapter reports (a closed, d failed, f loaded, g opened). */
public class n30 implements MediationInterstitialListener {
    public void a(AbstractAdViewAdapter adapter) {
        Log.d("n30", "closed");
    }

    public void d(AbstractAdViewAdapter adapter, LoadAdError error) {
        Log.d("n30", "failed: " + error);
    }

    public void f(AbstractAdViewAdapter adapter) {
        Log.d("n30", "loaded");
    }

    public void g(AbstractAdViewAdapter adapter) {
        Log.d("n30", "opened");
    }
}

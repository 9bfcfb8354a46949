/* Stand-in for an internal class of the Google Mobile Ads SDK (no public name), which no registry serves: only the members this app calls. */
package e.e.b.a.e.a;

import android.os.RemoteException;

/** Remote side of an interstitial: takes the callback that full-screen events go to. */
public interface lo {
    void S2(tn callback) throws RemoteException;
}

/* Stand-in for an internal class of the Google Mobile Ads SDK (no public name), which no registry serves: only the members this app calls. */
package e.e.b.a.e.a;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Carries a full-screen callback to the remote side. */
public final class tn {
    public final FullScreenContentCallback a;

    public tn(FullScreenContentCallback callback) {
        this.a = callback;
    }
}

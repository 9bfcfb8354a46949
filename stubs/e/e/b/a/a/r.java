/* Stand-in for an internal class of the Google Mobile Ads SDK (no public name), which no registry serves: only the members this app calls. */
package e.e.b.a.a;

/** A native ad's video controller; b attaches its remote side. */
public final class r {
    public Object a;

    public void b(Object remote) {
        this.a = remote;
    }
}

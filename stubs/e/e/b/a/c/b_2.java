/* Stand-in for an internal class of the Google Mobile Ads SDK (no public name), which no registry serves: only the members this app calls. */
package e.e.b.a.c;

/** The wrapper for objects in this process; o2 unwraps one. */
public final class b_2 implements a {
    public final Object a;

    public b_2(Object object) {
        this.a = object;
    }

    public static Object o2(a wrapper) {
        return ((b_2) wrapper).a;
    }
}

/* Stand-in for an internal class of the Google Mobile Ads SDK (no public name), which no registry serves: only the members this app calls. */
package e.e.b.a.a.v;

/** An image of a native ad. */
public abstract class b_2 {
}

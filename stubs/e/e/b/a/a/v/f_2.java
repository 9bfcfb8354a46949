/* Stand-in for an internal class of the Google Mobile Ads SDK (no public name), which no registry serves: only the members this app calls. */
package e.e.b.a.a.v;

/** A native ad as mediation adapters receive it. */
public abstract class f_2 {
}

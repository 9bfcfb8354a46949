/* Stand-in for an internal class of the Google Mobile Ads SDK (no public name), which no registry serves: only the members this app calls. */
package e.e.b.a.c;

/** Wraps an object to pass it across the process boundary. */
public interface a {
}

/*
 * A stateless AdHelper.AdCallback whose onFinished does nothing; InterstitialStartCallback passes
 * INSTANCE when it retries a failed show.
 */
package app.ads;

public final class NoopCallbackA implements AdHelper.AdCallback {
    public static final NoopCallbackA INSTANCE = new NoopCallbackA();
    private NoopCallbackA() {}
    @Override public final void onFinished() {}
}

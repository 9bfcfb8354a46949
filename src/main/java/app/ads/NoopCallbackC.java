/*
 * A stateless AdHelper.AdCallback singleton, shared through INSTANCE, whose onFinished does
 * nothing.
 */
package app.ads;

public final class NoopCallbackC implements AdHelper.AdCallback {
    public static final NoopCallbackC INSTANCE = new NoopCallbackC();
    private NoopCallbackC() {}
    @Override public final void onFinished() {}
}

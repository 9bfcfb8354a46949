/*
 * A stateless AdHelper.AdCallback singleton, shared through INSTANCE, whose onFinished does
 * nothing.
 */
package app.ads;

public final class NoopCallbackB implements AdHelper.AdCallback {
    public static final NoopCallbackB INSTANCE = new NoopCallbackB();
    private NoopCallbackB() {}
    @Override public final void onFinished() {}
}

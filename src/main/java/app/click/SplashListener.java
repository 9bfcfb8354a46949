package app.click;

import com.albenor.gujarativartaforkids.Activities.Splash_screen;

/**
 * Stateless singleton that passes every callback argument straight to
 * Splash_screen.onConsentUpdate.
 */
public final class SplashListener implements e.e.b.a.a.y.c_2 {
    private SplashListener() {
    }

    @Override
    public final void a(e.e.b.a.a.y.b_2 it) {
        Splash_screen.onConsentUpdate(it);
    }
    public static final SplashListener INSTANCE = new SplashListener();
}

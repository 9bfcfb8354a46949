/*
 * Stateless singleton used as the Mobile Ads initialization listener. It forwards the completion
 * status to Splash_screen's static onConsentUpdate.
 */
package app.click;

import com.albenor.gujarativartaforkids.Activities.Splash_screen;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SplashListener implements OnInitializationCompleteListener {
    /**
     * Private, so INSTANCE stays the only object.
     */
    private SplashListener() {
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        Splash_screen.onConsentUpdate(status);
    }
    public static final SplashListener INSTANCE = new SplashListener();
}

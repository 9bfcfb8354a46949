/*
 * Times the gap between Google interstitials: InterstitialStartCallback starts it for g_interval
 * seconds with one-second ticks, and useGoogleInterstitial stays false until it finishes.
 */
package app.ads;

import android.os.CountDownTimer;
import android.util.Log;

public final class SecondCountdownTimer extends CountDownTimer {
    public SecondCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.e("G_Startcount", millisUntilFinished + "");
        AdHelper.useGoogleInterstitial = false;
    }

    @Override
    public void onFinish() {
        Log.e("OnFinish", "Finish");
        AdHelper.useGoogleInterstitial = true;
    }
}

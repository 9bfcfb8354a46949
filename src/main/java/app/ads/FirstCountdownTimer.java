/*
 * Gates the Facebook interstitial by time: useFbInterstitial stays false while the countdown ticks
 * and becomes true only when it finishes.
 */
package app.ads;

import android.os.CountDownTimer;
import android.util.Log;

public final class FirstCountdownTimer extends CountDownTimer {
    public FirstCountdownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Log.e("F_Startcount", millisUntilFinished + "");
        AdHelper.useFbInterstitial = false;
    }

    @Override
    public void onFinish() {
        Log.e("OnFinish", "Finish");
        AdHelper.useFbInterstitial = true;
    }
}

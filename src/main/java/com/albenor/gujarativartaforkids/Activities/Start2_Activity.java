/*
 * Second menu, with three buttons that open the English title list, BalVarta_Activity and
 * Ramiji_Varta_Activity. Each click disables its button for 500 ms through EnableViewRunnable and
 * asks AdHelper to show an interstitial by priority. The target screen starts only in the
 * callback's onFinished, after the ad step.
 */
package com.albenor.gujarativartaforkids.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.albenor.gujarativartaforkids.R;

import app.ads.AdHelper;
import app.util.EnableViewRunnable;

public class Start2_Activity extends AppCompatActivity {

    public LinearLayout balButton;


    public LinearLayout ramijiButton;


    public LinearLayout englishButton;



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_start2);
         // The three buttons are still found with findViewById below.
         ButterKnife.bind(this);
        getSupportActionBar().hide();

        balButton = findViewById(R.id.bal);
        ramijiButton = findViewById(R.id.ramuji);
        englishButton = findViewById(R.id.english);



        englishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within the next 500 ms are ignored, so a double tap does not queue a second
                // ad step and a second screen.
                v.setEnabled(false);

                v.postDelayed(new EnableViewRunnable(v), 500);
                // If onFinished is never called, no screen opens; navigation depends wholly on
                // AdHelper calling it.
                AdHelper.showInterstitialByPriority(Start2_Activity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onFinished() {
                        Intent intent = new Intent(Start2_Activity.this, EnglishTitleActivity.class);
                        startActivity(intent);
                    }
                });





            }
        });

        balButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);

                v.postDelayed(new EnableViewRunnable(v), 500);



                AdHelper.showInterstitialByPriority(Start2_Activity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onFinished() {
                        // The Intent's context only names the package. startActivity is still this
                        // activity's, so the new screen opens in its task.
                        Intent intent = new Intent(getApplicationContext(), BalVarta_Activity.class);
                        startActivity(intent);
                    }
                });

            }
        });
        ramijiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);

                v.postDelayed(new EnableViewRunnable(v), 500);

                AdHelper.showInterstitialByPriority(Start2_Activity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onFinished() {
                        Intent intent = new Intent(getApplicationContext(), Ramiji_Varta_Activity.class);
                        startActivity(intent);
                    }
                });


            }
        });
    }

    /**
     * Does only what the default does: it finishes this screen and returns to the previous one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

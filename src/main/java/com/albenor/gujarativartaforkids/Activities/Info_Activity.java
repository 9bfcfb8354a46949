/*
 * Shows an info screen with a back button and three rows that each open an outside page through an
 * ACTION_VIEW intent: a social profile, the privacy policy, and this app's store listing. onCreate
 * hides the action bar, looks up the four views, runs the network check, and then sets a click
 * handler on each view. Each row disables itself while it is tapped, so a fast double tap does not
 * launch two intents.
 */
package com.albenor.gujarativartaforkids.Activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.albenor.gujarativartaforkids.R;

import app.ads.AdHelper;
import app.ads.BannerAdManager;
import app.util.EnableViewRunnable;

public class Info_Activity extends AppCompatActivity {
    public ImageView backButton;
    public RelativeLayout instaLayout,privacyLayout,rateLayout;


    /**
     * Online, loads a banner and a native ad, passing null where MoreAppsActivity passes its
     * progress dialog. Offline, a dialog that cannot be cancelled offers only Retry, which calls
     * this again.
     */
    @SuppressLint("NewApi")
    public void checkInternet() {
        if (AdHelper.isNetworkAvailable(this)) {
            BannerAdManager.loadBanner(this);
            AdHelper.loadNativeAdByPriority(this, null);
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("Please check your internet connection!");
            dialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    checkInternet();
                }
            });

            dialog.setCancelable(false);
            dialog.show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.info_layout);
        ButterKnife.bind(this);
        // The layout draws its own back button, so the action bar is hidden.
        getSupportActionBar().hide();
        backButton = findViewById(R.id.iv_back);
        instaLayout = findViewById(R.id.RLInsta);
        privacyLayout = findViewById(R.id.RLPrivacyPolicy);
        rateLayout = findViewById(R.id.rateUsMain);
        checkInternet();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so the button behaves exactly like the system back
                // key.
                Info_Activity.this.onBackPressed();
            }
        });
        instaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A disabled view ignores taps, so a quick second tap cannot start a second intent
                // while the posted EnableViewRunnable waits its 500 ms.
                view.setEnabled(false);
                view.postDelayed(new EnableViewRunnable(view), 500L);

                String url = "https://instagram.com/example_user/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same debounce as the row above: the view is disabled and an EnableViewRunnable
                // is posted for 500 ms later.
                view.setEnabled(false);
                view.postDelayed(new EnableViewRunnable(view), 500L);

                String url = "https://sites.google.com/view/demo-studio/privacypolicy";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);

            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same debounce: the view is disabled and an EnableViewRunnable is posted for 500
                // ms later.
                view.setEnabled(false);
                view.postDelayed(new EnableViewRunnable(view), 500L);

                // The market: scheme is handled by the installed app store, and getPackageName()
                // makes this open the listing of this app itself.
                String url = "market://details?id=" + getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
    }


}

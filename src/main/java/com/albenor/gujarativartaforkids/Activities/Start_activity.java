/*
 * Home screen: it hides the action bar, checks the network, and wires image buttons for starting
 * the stories, opening web pages in a custom tab, info, rating, sharing and more apps. When online
 * it loads a banner and runs VersionCheckTask. That task fetches a store page for a version text
 * and, if isNewerVersion finds it newer than the built-in "3.2", shows an update dialog that
 * cannot be dismissed. The start, gamezop and qureka buttons pass through AdHelper's interstitial
 * step first, and the other buttons act at once. Back shows an exit dialog with a native ad
 * instead of leaving.
 */
package com.albenor.gujarativartaforkids.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.albenor.gujarativartaforkids.R;

import app.ads.AdHelper;
import app.ads.BannerAdManager;
import app.click.RateClickListener;
import app.util.EnableViewRunnable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import java.io.IOException;

public class Start_activity extends AppCompatActivity {
    public ImageView qurekaView,infoView,rateView,shareView,moreView,startView,gamezopView;
    /**
     * Created only when an update is found; its button is kept in updateButton.
     */
    public Dialog updateDialog;
    public Button updateButton;

    /**
     * latestVersion is written on the background thread and read in onPostExecute, which AsyncTask
     * runs after doInBackground finishes.
     */
    public String currentVersion,latestVersion;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.start_layout);
        getSupportActionBar().hide();

        //App WIth Init IDs
        qurekaView = findViewById(R.id.qureka);
        gamezopView = findViewById(R.id.gamezop);
        infoView = findViewById(R.id.info);
        rateView = findViewById(R.id.rate);
        shareView = findViewById(R.id.share);
        moreView = findViewById(R.id.more);
        startView=findViewById(R.id.start);





        // The dialog this may show does not block, so the listeners below are still wired while
        // offline.
        checkConnectionAndFetchVersion();

        //Button Functionality
        startView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled for 500 ms, so quick repeated taps do not start a second ad step and a
                // second screen.
                v.setEnabled(false);
                v.postDelayed(new EnableViewRunnable(v), 500);
                AdHelper.showInterstitialByPriority(Start_activity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onFinished() {
                        Intent next = new Intent(Start_activity.this, Start2_Activity.class);
                        startActivity(next);
                    }
                });



            }
        });

        gamezopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                v.postDelayed(new EnableViewRunnable(v), 500);
                AdHelper.showInterstitialByPriority(Start_activity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onFinished() {
                        // Same target as qureka: both buttons open AdHelper's custom tab once the
                        // ad step ends.
                        AdHelper.openChromeCustomTab(Start_activity.this);
                    }
                });


            }
        });

        Glide.with(this).load(R.drawable.quiz)
                .into(qurekaView);


        qurekaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                v.postDelayed(new EnableViewRunnable(v), 500);
                AdHelper.showInterstitialByPriority(Start_activity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onFinished() {
                        AdHelper.openChromeCustomTab(Start_activity.this);

                    }
                });

            }
        });

        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                v.postDelayed(new EnableViewRunnable(v), 500);

                    // Opens directly, with no ad step, unlike the start button.
                    Intent intent = new Intent(getApplicationContext(),
                            Info_Activity.class);
                    startActivity(intent);


            }
        });


        rateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                v.postDelayed(new EnableViewRunnable(v), 500);
                // The market scheme hands the app's store page to whichever app handles it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));

            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                v.postDelayed(new EnableViewRunnable(v), 500);
                // Any exception from building or launching the chooser is caught and dropped, so
                // the tap then simply does nothing.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String ShareSubject = "My application name";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, ShareSubject);
                    String ShareBody = "1000+ Bal Varta(Gujarati) & Funny Storyies Audio.\nThis app have 1000+ varta in gujarati language with best audio quality.\nThank you..☺\n\n";
                    // The store link is built from the package name, so it follows the installed
                    // app id.
                    ShareBody = ShareBody + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, ShareBody);
                    startActivity(Intent.createChooser(shareIntent, "Select one"));
                } catch (Exception e) {

                }
            }
        });

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button has no 500 ms lock, so each tap launches the page again.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));

            }
        });



    }


    /**
     * A raw AsyncTask: doInBackground returns latestVersion, but onPostExecute reads the field,
     * not its argument.
     */
    public class VersionCheckTask extends AsyncTask {
        @Override
        public String doInBackground(Object[] params) {
            try {
                // The base comes from the store_url system property with a built-in default, and
                // the package name is appended to it.
                Document document = Jsoup.connect(System.getProperty("store_url", "https://play.google.com/store/apps/details?id=") + getPackageName()).get();
                // The selector picks an element by its position in the page. An empty match sets
                // latestVersion to null, so no dialog is shown.
                Elements element = document.select("div.hAyfc:nth-child(4)>span:nth-child(2) > div:nth-child(1)> span:nth-child(1)");
                latestVersion = element.isEmpty() ? null : element.get(0).ownText();
            } catch (IOException e) {
                // On failure latestVersion keeps its earlier value, which is null unless an
                // earlier run set it.
                e.printStackTrace();
            }
            return latestVersion;
        }

        @Override
        public void onPostExecute(Object object) {

            // The installed version is this fixed text, not read from the package.
            currentVersion = "3.2";

            if (latestVersion != null) {
                // The test is strictly newer, so an equal version shows no dialog.
                if (isNewerVersion(latestVersion, currentVersion)) {

                    // and show dialog
                    updateDialog = new Dialog(Start_activity.this);
                    updateDialog.setContentView(R.layout.update_dilog);

                    updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Neither back nor a touch outside closes it, so the update button is the only
                    // action.
                    updateDialog.setCancelable(false);
                    updateDialog.setCanceledOnTouchOutside(false);
                    updateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    updateDialog.show();
                    updateButton = updateDialog.findViewById(R.id.update);
                    updateButton.setOnClickListener(new RateClickListener(Start_activity.this));
                    updateDialog.show();

                }
            }
        }
    }

    /**
     * Whether the store's version text names a newer release than the installed one. Versions
     * compare part by part as whole numbers, so "3.10" is newer than "3.2"; a text that is not a
     * dotted number, such as "Varies with device", is never newer.
     */
    public static boolean isNewerVersion(String latest, String current) {
        latest = latest.trim();
        // Allowing at most nine digits per part keeps every parsed value of latest under
        // Integer.MAX_VALUE (999,999,999 < 2,147,483,647), so its parses below cannot overflow.
        if (!latest.matches("\\d{1,9}(\\.\\d{1,9})*")) {
            return false;
        }
        String[] latestParts = latest.split("\\."), currentParts = current.split("\\.");
        // A part missing on one side counts as 0. "3.2" against "3.2.0" compares 3=3, 2=2, 0=0 and
        // returns false, while "4" against "3.9" returns true at the first part.
        for (int i = 0; i < Math.max(latestParts.length, currentParts.length); i++) {
            int diff = Integer.compare(i < latestParts.length ? Integer.parseInt(latestParts[i]) : 0,
                    i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0);
            if (diff != 0) {
                return diff > 0;
            }
        }
        // Every part equal means the same version, which is not newer.
        return false;
    }

    @SuppressLint("NewApi")
    public void checkConnectionAndFetchVersion(){

        // When online, the banner and the version check start together. When offline, a Retry
        // dialog that cannot be cancelled runs this check again on each press.
        if (AdHelper.isNetworkAvailable(this)) {
            // Load banner and other ad elements
            BannerAdManager.loadBanner(this);
            // Fetch version info from server
            new VersionCheckTask().execute();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Please check your internet connection!");
            DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> checkConnectionAndFetchVersion();
            builder.setPositiveButton("Retry", dialogClickListener);
            builder.setCancelable(false);
            builder.show();
        }

    }


    @Override
    public void onBackPressed() {

        // A new dialog is built on every back press, and the activity finishes only through its
        // exit button.
        Dialog exitDialog = new Dialog(this);

        exitDialog.setContentView(R.layout.exit_dialog_layout);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.setCancelable(false);
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        exitDialog.show();
        // The native ad is requested after show, into the dialog that is already visible.
        AdHelper.loadNativeAdByPriority(this,exitDialog);




        // Exit finishes, rate-us opens the store and cancel only dismisses.
        TextView exitButton = (TextView) exitDialog.findViewById(R.id.Exit);
        TextView rateButton = (TextView) exitDialog.findViewById(R.id.rateusexit);



        TextView cancelButton = (TextView) exitDialog.findViewById(R.id.cancel);





            // this code for rate us button - take user on google play

            rateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    exitDialog.dismiss();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));

                }
            });

            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    exitDialog.dismiss();
                    // The dialog is dismissed first, so it is gone before the activity finishes.
                    finish();

                }
            });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
    }
}

/*
 * Starts the app: it animates the logo, initialises the Google Mobile Ads SDK and an
 * AppOpenManager, and, when online, runs AdConfigTask to load ad settings. The task fetches a web
 * page on a background thread and keeps the text of every strong element, in page order, in the
 * static adConfigValues. Then onPostExecute posts a SplashTimerTask for two seconds later, copies
 * the values by position into AdHelper.prefs and calls AdHelper's two interstitial loaders. The
 * timer is posted only there, so while offline the screen waits on the Retry dialog until a fetch
 * is started.
 */
package com.albenor.gujarativartaforkids.Activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.albenor.gujarativartaforkids.Ads.AppOpenManager;
import com.albenor.gujarativartaforkids.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.click.SplashTimerTask;
import app.ads.AdHelper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;

public class Splash_screen extends AppCompatActivity {
    public Animation animation;
    public ImageView mainlogo;

    /**
     * Overwritten with each strong element's text on the background thread; after the loop it
     * holds the last one.
     */
    public String value;

    /**
     * This list is static and is emptied before each fetch, so the reads below at indices 0 to 15
     * take the latest page's values.
     */
    public static ArrayList<String> adConfigValues = new ArrayList<>();







    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);
        // Only starts the check; the fetch runs asynchronously, so the logo and SDK setup below go
        // ahead at once.
        checkConnectionAndFetch();

        // logo animation

        mainlogo = findViewById(R.id.main_logo);
        animation= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.down_up);
        mainlogo.startAnimation(animation);

        MobileAds.initialize( this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                // nothing to do once the SDK is ready
            }
        });



        // The manager gets the Application, not this activity, and is not kept in a field here.
        new AppOpenManager(getApplication());

    }

    /**
     * Called by SplashListener once the ad SDK is ready; as this screen's own listener shows,
     * there is nothing to do then.
     */
    public static void onConsentUpdate(InitializationStatus status) {
    }

    public void checkConnectionAndFetch() {
        if (AdHelper.isNetworkAvailable(this)) {
            new AdConfigTask().execute();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Please check your internet connection!");
            // Retry runs the whole check again, so the fetch starts as soon as a press finds the
            // network up.
            DialogInterface.OnClickListener dialogClickListener = (DialogInterface dialog, int which) -> checkConnectionAndFetch();
            builder.setPositiveButton("Retry", dialogClickListener);
            builder.setCancelable(false);
            builder.show();
        }
    }


    /**
     * An inner class, so it can reach this screen's fields, such as value, as well as the static
     * list.
     */
    public class AdConfigTask extends AsyncTask<Void, Void, Void> {
        /**
         * Lets holders of the task, such as the SplashTimerTask posted in onPostExecute, reach the
         * enclosing screen.
         */
        public final Splash_screen activity = Splash_screen.this;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            Document doc;
            // Emptied first, so a failed fetch leaves the list empty instead of keeping older
            // values.
            adConfigValues.clear();
            try {
                // The address comes from the ad_settings_url system property and falls back to the
                // built-in page. The get call blocks, which is why this runs in doInBackground.
                doc = Jsoup.connect(System.getProperty("ad_settings_url", "https://sites.google.com/view/example-config/home")).get();
                Elements strongElements = doc.select("strong");
                Log.d("linkfile", "" + doc);

                for (Element element : strongElements) {
                    value = element.text();
                    adConfigValues.add(value);
                }
            } catch (IOException e) {
                // On failure no value is added, so the first read at index 0 in onPostExecute
                // throws and is caught, and no setting is written.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The Handler binds to the main thread's looper here. The settings writes below run
            // synchronously first, so they are done before the two-second timer fires.
            new Handler().postDelayed(new SplashTimerTask(this), 2000);

            // Storing Ad Values in SharedPreferences
            SharedPreferences preferences = AdHelper.prefs;
            // The layout is positional. Index 0 is priority, 1–4 Google counts, 5–7 Google ids,
            // 8–11 Facebook counts, 12–14 Facebook ids, 15 app-open id. A failed fetch or fewer
            // than 16 values throws IndexOutOfBoundsException, and a non-numeric value in an int
            // slot throws NumberFormatException. Either ends the writes there, and the settings
            // not yet written keep their stored values.
            try {
                // Each apply updates the in-memory preferences at once and writes to disk later,
                // so earlier writes survive a throw further down.
                preferences.edit().putString("ad_priority", adConfigValues.get(0)).apply();
                preferences.edit().putInt("g_interval", Integer.parseInt(adConfigValues.get(1))).apply();
                preferences.edit().putInt("g_bannerCount", Integer.parseInt(adConfigValues.get(2))).apply();
                preferences.edit().putInt("g_interCount", Integer.parseInt(adConfigValues.get(3))).apply();
                preferences.edit().putInt("g_nativeCount", Integer.parseInt(adConfigValues.get(4))).apply();

                preferences.edit().putString("g_bannerid", adConfigValues.get(5)).apply();
                preferences.edit().putString("g_interid", adConfigValues.get(6)).apply();
                preferences.edit().putString("g_nativeid", adConfigValues.get(7)).apply();

                preferences.edit().putInt("fb_interval", Integer.parseInt(adConfigValues.get(8))).apply();
                preferences.edit().putInt("fb_bannerCount", Integer.parseInt(adConfigValues.get(9))).apply();
                preferences.edit().putInt("fb_interCount", Integer.parseInt(adConfigValues.get(10))).apply();
                preferences.edit().putInt("fb_nativeCount", Integer.parseInt(adConfigValues.get(11))).apply();

                preferences.edit().putString("fb_bannerid", adConfigValues.get(12)).apply();
                preferences.edit().putString("fb_interid", adConfigValues.get(13)).apply();
                preferences.edit().putString("fb_nativeid", adConfigValues.get(14)).apply();
                preferences.edit().putString("g_appopenadsid", adConfigValues.get(15)).apply();
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                e.printStackTrace();
            }

            // Set whether or not the settings were written.
            AdHelper.useGoogleInterstitial= true;
            AdHelper.useFbInterstitial = true;
            // Audience Network is initialised before the Facebook interstitial is requested on the
            // next lines.
            AudienceNetworkAds.initialize(Splash_screen.this);
            AdHelper.loadNextInterstitial(Splash_screen.this);
            AdHelper.loadFacebookInterstitial(Splash_screen.this);
        }
    }
}

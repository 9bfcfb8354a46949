/*
 * Shows one story's title and text, passed in as intent extras, and reads the text aloud with
 * TextToSpeech in English. The engine is created in onCreate and its language is set later in the
 * onInit callback. The volume menu item switches playState between silent and speaking, starting
 * or stopping speech. Leaving the screen stops speech: onPause stops it and resets the menu,
 * onBackPressed stops it, and onDestroy stops it and shuts the engine down.
 */
package com.albenor.gujarativartaforkids.Activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.albenor.gujarativartaforkids.R;

import app.ads.AdHelper;
import app.ads.BannerAdManager;

import java.util.Locale;

public class EnglishSpekActivity extends AppCompatActivity {
    public TextToSpeech tts;
    public String title;
    public String story;
    public TextView textView;
    /**
     * Toggles between 0 (silent) and 1 (speaking) with the volume menu item; pausing sets it to 0.
     */
    public int playState = 0;


    @Override
    public void onBackPressed() {
        // Stops speech before the default back handling finishes the activity.
        tts.stop();
        super.onBackPressed();
    }

    /**
     * Online, a banner is requested. Offline, a dialog that cannot be cancelled offers only Retry,
     * which runs this check again, so the dialog comes back for as long as the device stays
     * offline.
     */
    @SuppressLint("NewApi")
    public void checkInternet() {
        if (AdHelper.isNetworkAvailable(this)) {
            BannerAdManager.loadBanner(this);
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
        // Must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_english_spek);


        ButterKnife.bind(this);

        checkInternet();

        // Both extras come from the caller's intent; if the caller omitted one, it is null and the
        // title or text shows empty.
        title = getIntent().getStringExtra("title");
        story = getIntent().getStringExtra("story");

        getSupportActionBar().setTitle(title);

        textView = findViewById(R.id.text2);
        textView.setText(story);

        // The constructor returns at once, and onInit is called later, once the engine is bound.
        // Until then the language has not been set.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {

                    // Only LANG_MISSING_DATA triggers the toast; other negative results, such as
                    // LANG_NOT_SUPPORTED, pass without a message.
                    int result = tts.setLanguage(new Locale("en"));

                    if (result == TextToSpeech.LANG_MISSING_DATA) {
                        Toast.makeText(EnglishSpekActivity.this, "Some audio not support in your phone", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.voice, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Trace: from playState 0 the first tap shows the pause icon, speaks the whole text, and
        // sets playState to 1. A second tap shows the play icon, stops speech and returns to 0.
        // Speech ending by itself does not reset playState, so the next tap stops rather than
        // restarts.
        if (item.getItemId() == R.id.volume) {
            if (playState == 0) {
                item.setIcon(ContextCompat.getDrawable(this, R.drawable.pause));
                Toast toast = Toast.makeText(this, "Start Story", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                String text = textView.getText().toString();
                // QUEUE_FLUSH drops anything still queued, so the text always starts from the
                // beginning.
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                ++playState;
            } else {
                item.setIcon(ContextCompat.getDrawable(this, R.drawable.play));
                Toast.makeText(this, "Stop Story", Toast.LENGTH_SHORT).show();
                tts.stop();
                --playState;
            }
        }
        // Returns true for every item, including ids other than volume, so no other item falls
        // through to the superclass.
        return true;
    }

    @Override
    public void onDestroy() {
        // After shutdown the engine must not be used again; onPause has already stopped speech,
        // but stopping here also covers a finish without a pause.
        tts.stop();
        tts.shutdown();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Speech halts whenever the activity leaves the foreground, and the volume item goes back
        // to play.
        tts.stop();
        playState = 0;
        invalidateOptionsMenu();
        super.onPause();
    }

}

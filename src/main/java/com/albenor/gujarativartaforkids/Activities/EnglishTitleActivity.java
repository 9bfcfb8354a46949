/*
 * Lists English tutorial entries from a local SQLite table in a single column and sends taps to
 * EnglishTitleClickListener. onCreate goes full-screen and runs the network check, which loads a
 * banner or shows a retry dialog. It then copies every REMEDIES row into SentencePair objects,
 * closes the cursor and the database, and binds the list through BalVartaTitleAdapter. The data is
 * read only once, in onCreate.
 */
package com.albenor.gujarativartaforkids.Activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.albenor.gujarativartaforkids.R;

import app.ads.AdHelper;
import app.ads.BannerAdManager;
import app.adapter.BalVartaTitleAdapter;
import app.click.EnglishTitleClickListener;
import app.db.EnglishTutorialsDbHelper;
import app.listener.ItemClickListener;
import app.model.SentencePair;

import java.util.ArrayList;

public class EnglishTitleActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ArrayList<SentencePair> remedies;
    /**
     * Kept as a field, but closed before onCreate returns.
     */
    public Cursor cursor;
    public SQLiteDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_english_title);


        ButterKnife.bind(this);

        // Does not block: offline, the dialog is shown but the list below still loads from the
        // local database.
        checkInternet();

        // Assumes the theme provides an action bar; getSupportActionBar() would be null otherwise.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        getSupportActionBar().setCustomView(R.layout.actiobar_center_english);

        recyclerView = findViewById(R.id.rvEnglishTitle);

        EnglishTutorialsDbHelper remediesDatabaseHelper = new EnglishTutorialsDbHelper(this);
        // Read by column position from "select *": index 3 becomes the original text and index 4
        // the translation, so the table must keep that column order.
        cursor = remediesDatabaseHelper.getReadableDatabase().rawQuery("select * from REMEDIES ", null);
        database = remediesDatabaseHelper.getWritableDatabase();
        remedies = new ArrayList<app.model.SentencePair>();
        // An empty table gives an empty list; moveToNext returns false on the first call.
        while (cursor.moveToNext()) {
            SentencePair remedy = new SentencePair();
            cursor.getInt(0);
            remedy.original = cursor.getString(3);
            remedy.translation = cursor.getString(4);
            remedies.add(remedy);
        }
        // The rows are copied into the list, so the cursor and the database are done with.
        cursor.close();
        database.close();

        // Only needs to be set before the adapter's items are laid out; one span makes it a plain
        // vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        BalVartaTitleAdapter adapter = new BalVartaTitleAdapter(this, remedies);
        recyclerView.setAdapter(adapter);

        // Taps are detected by a touch listener on the RecyclerView and handed to
        // EnglishTitleClickListener.
        recyclerView
                .addOnItemTouchListener(new ItemClickListener(this, new EnglishTitleClickListener(this)));


    }

    /**
     * Online, a banner is requested. Offline, a dialog that cannot be cancelled has only Retry,
     * which reruns this method, so it repeats until the device is online.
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
}

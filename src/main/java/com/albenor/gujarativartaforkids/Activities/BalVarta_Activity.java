/*
 * Shows a single-column list of stories read from a local SQLite table and passes taps on its rows
 * to a click handler. onCreate goes full-screen, runs the network check, reads every row of
 * gujarati_stories into WordPair objects, and then gives the list to RamujiTitleAdapter. The
 * network check loads a banner, or shows a retry dialog that blocks the screen. Rows are read once
 * per onCreate and are not reloaded while the activity lives.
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
import app.adapter.RamujiTitleAdapter;
import app.click.BalVartaClickListener;
import app.db.StoriesDbHelper;
import app.listener.ItemClickListener;
import app.model.WordPair;

import java.util.ArrayList;

public class BalVarta_Activity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ArrayList<WordPair> stories;
    /**
     * Kept as a field but closed in onCreate, so it cannot be read after onCreate returns.
     */
    public Cursor cursor;
    public StaggeredGridLayoutManager layoutManager;
    public SQLiteDatabase database;

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws, so this
        // order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_balvarta);

        ButterKnife.bind(this);

        // This does not block onCreate: when offline the dialog appears, but the list below is
        // still built from the local database.
        checkInternet();

        // Assumes the theme supplies an action bar; getSupportActionBar() returns null otherwise
        // and this line would throw.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        getSupportActionBar().setCustomView(R.layout.actiobar_center_varta);

        recyclerView = findViewById(R.id.recycle);
        // One span, so this is a plain single-column list.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        StoriesDbHelper storiesDbHelper = new StoriesDbHelper(this);
        // Columns are read by position from "select *", so index 1 becomes the word and index 2
        // the meaning; reordering the table's columns changes what the list shows.
        cursor = storiesDbHelper.getReadableDatabase().rawQuery("select * from gujarati_stories ", null);
        database = storiesDbHelper.getWritableDatabase();
        stories = new ArrayList<>();
        // The cursor starts before the first row, and moveToNext returns false at the end; an
        // empty table leaves the list empty without error.
        while (cursor.moveToNext()) {
            WordPair wordPair = new WordPair();
            cursor.getInt(0);
            wordPair.word = cursor.getString(1);
            wordPair.meaning = cursor.getString(2);
            stories.add(wordPair);
        }
        // The rows are copied into the list, so the cursor and the database are done with.
        cursor.close();
        database.close();

        RamujiTitleAdapter adapter = new RamujiTitleAdapter(this, stories);
        recyclerView.setAdapter(adapter);

        // Row taps are picked up by a touch listener on the RecyclerView rather than by the
        // adapter, and handed to BalVartaClickListener.
        recyclerView.addOnItemTouchListener(new ItemClickListener(this, new BalVartaClickListener(this)));

    }

    /**
     * Online, a banner is requested. Offline, a dialog that cannot be cancelled leaves Retry as
     * the only way out, and Retry calls this method again, so a fresh dialog appears while the
     * device stays offline.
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

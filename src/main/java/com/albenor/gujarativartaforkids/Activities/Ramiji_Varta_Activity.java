/*
 * Lists stories from the varta table in a full-screen, single-column RecyclerView, and sends taps
 * on rows to RamijiVartaClickListener through ItemClickListener. onCreate first runs
 * checkConnection, which loads a banner when online or shows a Retry dialog that calls itself
 * again. The dialog does not block, so the list is still read and shown while offline. Every row
 * is copied into a StoryInfo before the adapter is built, so the adapter never touches the cursor.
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

import app.click.RamijiVartaClickListener;
import app.ads.AdHelper;
import app.ads.BannerAdManager;
import app.db.BalvartaDbHelper;
import app.adapter.EnglishTitleAdapter;
import app.listener.ItemClickListener;
import app.model.StoryInfo;

import java.util.ArrayList;

public class Ramiji_Varta_Activity extends AppCompatActivity {

    /**
     * Holds the query result only during onCreate; it is closed once every row has been copied.
     */
    public Cursor cursor;
    public ArrayList<StoryInfo> items;
    /**
     * A second, writable handle from the same helper, closed straight after the rows are read.
     */
    public SQLiteDatabase database;



    public RecyclerView recyclerView;
    public StaggeredGridLayoutManager layoutManager;

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ramiji__varta_);
        ButterKnife.bind(this);


        checkConnection();
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.actiobar_center_ramuji);

        recyclerView = findViewById(R.id.ramijirecycleview);
        // A span count of 1 gives a single full-width column.
        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        BalvartaDbHelper balvartaDbHelper = new BalvartaDbHelper(this);
        SQLiteDatabase db = balvartaDbHelper.getReadableDatabase();
        // Columns are read by position, so the table's column order must stay number, title, text,
        // index.
        cursor = db.rawQuery("select * from varta ",null);
        database=balvartaDbHelper.getWritableDatabase();

        items = new ArrayList<>();
        // An empty table leaves items empty, so the list shows blank.
        while (cursor.moveToNext()){
            StoryInfo item = new StoryInfo();
            item.number = cursor.getInt(0);
            item.title = cursor.getString(1);
            item.text = cursor.getString(2);
            item.index = cursor.getInt(3);
            items.add(item);
        }
        // The rows are copied into the list, so the cursor and the database are done with.
        cursor.close();
        database.close();
        EnglishTitleAdapter adapter = new EnglishTitleAdapter(this, items);
        recyclerView.setAdapter(adapter);

        // Row touches go through ItemClickListener, which hands them to the Ramiji click handler
        // built with this activity.
        recyclerView.addOnItemTouchListener(new ItemClickListener(this, new RamijiVartaClickListener(this)));



    }


    @SuppressLint("NewApi")
    public void checkConnection(){

        if (AdHelper.isNetworkAvailable(this))
        {
            BannerAdManager.loadBanner(this);
        }
        else

        {
            // The dialog cannot be cancelled, so Retry is the only way out. Each press runs the
            // check again and builds a fresh dialog if the device is still offline.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            String message="Please check your internet connection!";
            builder.setMessage(message);
            DialogInterface.OnClickListener dialogClickListener=new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkConnection();
                }
            };
            builder.setPositiveButton("Retry", dialogClickListener);
            builder.setCancelable(false);
            builder.show();
        }

    }

}

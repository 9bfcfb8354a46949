/*
 * Builds a two-column grid of image URLs, names and texts scraped from a web page. onCreate sets
 * the toolbar and the layout manager, then runs the network check. When online, the check starts
 * LoadAppsTask and loads a banner; when offline, it shows a retry dialog. The task shows a
 * progress dialog on the UI thread, fetches and parses the page on a background thread into the
 * three activity lists, and then, back on the UI thread, binds those lists to MoreAppsAdapter and
 * schedules MoreAppsDismissTask. The lists are filled only by the task and read only after it
 * finishes.
 */
package com.albenor.gujarativartaforkids.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.albenor.gujarativartaforkids.R;

import app.ads.AdHelper;
import app.ads.BannerAdManager;
import app.adapter.MoreAppsAdapter;
import app.click.MoreAppsDismissTask;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fetches a web page in the background, collects image URLs, names and links from it, and
 * shows them in a two-column grid.
 */
public class MoreAppsActivity extends AppCompatActivity {
    /**
     * Created anew by each LoadAppsTask run in onPreExecute.
     */
    public Dialog progressDialog;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Filled separately from names and links, so index i lines up across the three lists only if
     * the page has its img, strong and p tags in matching order and count.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Holds only the last src read; each value is also added to imageUrls.
     */
    public String imageUrl;
    public String name;
    public ArrayList<String> names = new ArrayList<>();
    public String link;
    public ArrayList<String> links = new ArrayList<>();

    @SuppressLint("NewApi")
    public void checkInternet() {
        if (AdHelper.isNetworkAvailable(this)) {
            // The task runs on a background thread, so the banner request below is made without
            // waiting for the page.
            new LoadAppsTask().execute();
            BannerAdManager.loadBanner(this);
        } else {
            // Offline, a dialog that cannot be cancelled offers only Retry, which reruns this
            // check; the task starts only once a check finds the network.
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

    @SuppressLint("WrongThread")
    public class LoadAppsTask extends AsyncTask<Void, Object, Void> {
        /**
         * Exposes the enclosing activity through a field on the task object.
         */
        public final MoreAppsActivity activity = MoreAppsActivity.this;
        /**
         * Set in doInBackground when the fetch throws, and read in onPostExecute to decide on the
         * toast.
         */
        public boolean fetchFailed;


        /**
         * Runs on the UI thread before doInBackground, so the dialog is already up while the page
         * loads.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new Dialog(MoreAppsActivity.this);

            progressDialog.setContentView(R.layout.progress_dilog_layout);
            // Transparent, so only the layout's own background shows.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Neither back nor an outside tap closes it; it stays until closed from code.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);

            // Set after setContentView, so the width applies to the inflated layout: full width,
            // height fitted to its content.
            progressDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            progressDialog.show();
            // The loader receives the open progress dialog.
            AdHelper.loadNativeAdByPriority(MoreAppsActivity.this, progressDialog);
        }

        @Override
        public Void doInBackground(Void... voids) {

            try {
                // The page address can be overridden with the catalog_url system property; the
                // second argument is only the default. get() performs the request and parses the
                // response into a Document.
                Document doc = Jsoup.connect(System.getProperty("catalog_url", "https://sites.google.com/view/demo-studio-catalog/home")).get();
                Element contentElement = doc.body();

                // Matches every img element under body, at any depth, in document order.
                Iterable<Element> elements = contentElement.getElementsByTag("img");

                for (Element e: elements) {
                    // Taken as written in the page, not resolved against the page address.
                    imageUrl = e.attr("src");
                    imageUrls.add(imageUrl);
                }

                Iterable<Element> nameElements = contentElement.getElementsByTag("strong");
                for (Element e: nameElements) {
                    name = e.text();
                    names.add(name);
                }

                // Every p element's text is collected, whatever it contains.
                Iterable<Element> linkElements = contentElement.getElementsByTag("p");
                for (Element e: linkElements) {
                    link = e.text();
                    links.add(link);
                }

            } catch (IOException e) {
                e.printStackTrace();
                fetchFailed = true;
            }
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground returns, so it can touch the views.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Created on the UI thread here, so it posts to the main looper; MoreAppsDismissTask
            // runs there one second later.
            Handler handler = new Handler();
            handler.postDelayed(new MoreAppsDismissTask(this), 1000);

            // Built even after a failure, with whatever the lists hold, which is empty on a failed
            // first fetch.
            MoreAppsAdapter moreAppsAdapter = new MoreAppsAdapter(MoreAppsActivity.this, imageUrls, names, links);
            recyclerView.setAdapter(moreAppsAdapter);
            // A failed fetch leaves the grid empty, so the user is told why.
            if (fetchFailed) {
                Toast.makeText(MoreAppsActivity.this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_more_apps);

        toolbar = findViewById(R.id.toolbar);

        // Use the toolbar as the action bar. The theme must not supply an action bar from the
        // window decor, or this throws before the toolbar is installed.
        setSupportActionBar(toolbar);

        recyclerView = findViewById(R.id.moreapp_recycleview);
        // Two spans give the two-column grid.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        // Called after the layout manager is set, so the adapter attached later in onPostExecute
        // has one.
        checkInternet();
    }

}

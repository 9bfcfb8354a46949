package com.albenor.gujarativartaforkids.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import c.b.k.h;
import c.b.k.k;
import c.b.k.s;
import c.b.k.v;

import com.albenor.gujarativartaforkids.R;

import app.ads.AdHelper;
import app.ads.BannerAdManager;
import app.adapter.MoreAppsAdapter;
import app.click.MoreAppsDismissTask;
import e.e.b.a.e.a.qn2;

import g.a.f.c_2;
import g.a.h.l;
import g.a.j.d_2;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fetches a web page in the background, collects image URLs, titles and descriptions from it, and
 * shows them in a two-column grid.
 */
public class MoreAppsActivity extends h {
    public Dialog progressDialog;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public ArrayList<String> imageUrls = new ArrayList<>();
    public String imageUrl;
    public String title;
    public ArrayList<String> titles = new ArrayList<>();
    public String description;
    public ArrayList<String> descriptions = new ArrayList<>();

    @SuppressLint("NewApi")
    public void checkInternet() {
        if (AdHelper.isNetworkAvailable(this)) {
            // The task starts only once the network check passes; each successful Retry starts one
            // new task.
            new LoadAppsTask().execute();
            BannerAdManager.loadBanner(this);
        } else {
            c.b.k.g_2.a dialog = new c.b.k.g_2.a(this);
            dialog.a.f = "Please check your internet connection!";
            AlertController.b_2 params = dialog.a;
            params.h = "Retry";
            params.i = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    checkInternet();
                }
            };

            params.l = false;
            dialog.b();
        }

    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread,
     * so views are touched only in the first two.
     */
    @SuppressLint("WrongThread")
    public class LoadAppsTask extends AsyncTask<Void, Object, Void> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new Dialog(MoreAppsActivity.this);

            progressDialog.setContentView(R.layout.progress_dilog_layout);
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            // Neither back nor an outside touch can close the progress dialog; it has to be closed
            // from code.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);

            // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
            progressDialog.getWindow().setLayout(-1, -2);

            progressDialog.show();
            AdHelper.loadNativeAdByPriority(MoreAppsActivity.this, progressDialog);
        }

        @Override
        public Void doInBackground(Void... voids) {

            try {
                c_2 doc = (c_2) qn2
                        .b("https://sites.google.com/view/demo-studio-catalog/home");
                g.a.h.h contentElement = doc.b();

                qn2.u("img");
                String elementSelector = qn2.t("img");
                Iterable<g.a.h.h> elements = qn2.a(new d_2.j0(elementSelector), contentElement);

                // The three lists are filled separately, so entry i of each list belongs to the
                // same app only if the page has the same number of img, strong and p elements, in
                // the same order.
                for (l e: elements) {
                    imageUrl = e.c("src");
                    imageUrls.add(imageUrl);
                }

                Iterable<g.a.h.h> titleElements = contentElement.N("strong");
                for (g.a.h.h e: titleElements) {
                    title = e.O();
                    titles.add(title);
                }

                Iterable<g.a.h.h> descriptionElements = contentElement.N("p");
                for (g.a.h.h e: descriptionElements) {
                    description = e.O();
                    descriptions.add(description);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            Handler handler = new Handler();
            // The Handler is created on the UI thread, so MoreAppsDismissTask runs there 1000 ms
            // later.
            handler.postDelayed(new MoreAppsDismissTask(this), 1000);

            MoreAppsAdapter moreAppsAdapter = new MoreAppsAdapter(MoreAppsActivity.this, imageUrls, titles, descriptions);
            recyclerView.setAdapter(moreAppsAdapter);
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

        // Use the toolbar as the action bar
        k delegate = (k) p();
        if (delegate.e_4 instanceof Activity) {
            delegate.F();
            c.b.k.a actionBar = delegate.j_2;
            // The theme must not supply an action bar from the window decor, or this throws before
            // the toolbar is installed.
            if (actionBar instanceof v) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.k_3 = null;
            if (actionBar != null) {
                actionBar.i();
            }
            if (toolbar != null) {
                s toolbarActionBar = new s(toolbar, delegate.e_4 instanceof Activity ? ((Activity) delegate.e_4).getTitle() : delegate.l, delegate.h_2);
                delegate.j_2 = toolbarActionBar;
                delegate.g.setCallback(toolbarActionBar.c_4);
            } else {
                delegate.j_2 = null;
                delegate.g.setCallback(delegate.h_2);
            }
            delegate.g();
        }

        recyclerView = findViewById(R.id.moreapp_recycleview);
        // Two spans, orientation 1 (vertical).
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        // Runs last so recyclerView is assigned before the task's onPostExecute sets the adapter
        // on it.
        checkInternet();
    }

}

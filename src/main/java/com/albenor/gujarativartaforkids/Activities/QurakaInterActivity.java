/*
 * Full-screen promo with the action bar hidden; taps are routed by view id through onViewClicked,
 * either to AdHelper.openChromeCustomTab or to finish.
 */
package com.albenor.gujarativartaforkids.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.albenor.gujarativartaforkids.R;

import app.ads.AdHelper;

/**
 * Quiz promo screen: the promo image opens the promo link, close leaves.
 */
public class QurakaInterActivity extends AppCompatActivity {
    public ImageView qurakainter;
    public ImageView close;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quraka_inter);
        ButterKnife.bind(this);
        // Throws if the theme provides no support action bar, since getSupportActionBar then
        // returns null.
        getSupportActionBar().hide();
    }

    /**
     * Views with ids other than qurakainter and close are ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.qurakainter) {
            AdHelper.openChromeCustomTab(this);
        } else if (view.getId() == R.id.close) {
            finish();
        }
    }
}

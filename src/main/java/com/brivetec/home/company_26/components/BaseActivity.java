/*
 * Gives activities a helper that fills the layout's bannerContainer with a single ad view.
 */
package com.brivetec.home.company_26.components;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brivetec.home.company_26.R;

import adnetwork.AdNetwork;

/**
 * Activity base that shows the banner ad.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Puts a banner ad into the layout's bannerContainer.
     */
    protected void setupBanner() {
        // The layout set with setContentView must contain a bannerContainer, or this is null.
        final LinearLayout container = findViewById(R.id.bannerContainer);
        // Emptying the container first keeps a repeated call from stacking a second banner.
        container.removeAllViews();
        container.addView(AdNetwork.adView(this));
    }
}

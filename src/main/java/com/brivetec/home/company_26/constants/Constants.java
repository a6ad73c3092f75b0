/*
 * Static settings that the menu screens read to decide ads, locks and reward behaviour, plus a
 * helper that puts a native ad into a row's container. The fields are plain mutable statics, so a
 * change lasts for the whole process until it is set back, which is why the tests reset them after
 * each case.
 */
package com.brivetec.home.company_26.constants;

import android.app.Activity;
import android.widget.LinearLayout;

import adnetwork.AdNetwork;

/**
 * App-wide ad and menu settings.
 */
public class Constants {

    /**
     * 2: a watched reward video unlocks the entry when the screen resumes. Any other value unlocks
     * it through the reward callback right away.
     */
    public static int rewardType = 1;

    /**
     * Every numberOfClickForAds-th open of an unlocked entry shows an interstitial first.
     */
    public static int numberOfClickForAds = 3;

    /**
     * 3: all entries shown unlocked, 2: only unlocked entries shown, other: locked entries shown
     * with their overlay.
     */
    public static int showLockedMenu = 1;

    /**
     * 0: ad rows are dropped from the lists.
     */
    public static int nativeType = 1;

    /**
     * Fills an ad row's container with a native ad. type is the caller's row style (1 home card,
     * 2 menu row); the ad network draws both alike.
     */
    public static void setupNativeAds(LinearLayout container, Activity activity, int type) {
        // Emptying the container first keeps a rebound row from holding two ads.
        container.removeAllViews();
        container.addView(AdNetwork.adView(activity));
    }
}

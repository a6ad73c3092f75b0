/*
 * Adds ad handling to fragments. A subclass first registers what should run after a reward video
 * or an interstitial, then calls the matching show method. A watched reward video either runs the
 * reward callback at once or, when Constants.rewardType is 2, only sets finishWatch for the
 * subclass to act on later. The banner helper works inside the fragment's own view.
 */
package com.brivetec.home.company_26.components;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.brivetec.home.company_26.R;
import com.brivetec.home.company_26.constants.Constants;

import adnetwork.AdNetwork;

/**
 * Fragment base for the banner, interstitial and reward-video ads.
 */
public class BaseFragment extends Fragment {

    /**
     * Set when a reward video has been watched with Constants.rewardType 2; the subclass handles it
     * when the screen resumes.
     */
    protected boolean finishWatch = false;
    /**
     * This is set by initiateReward. showRewardAds runs it for every rewardType except 2, so it
     * must be registered before the video is shown.
     */
    private Runnable rewardCallback;
    /**
     * This stays null until initiateInters is called, and showIntersAds uses that to tell whether
     * an interstitial was prepared.
     */
    private Runnable intersCallback;

    /**
     * callback runs when a reward video has been watched.
     */
    protected void initiateReward(Runnable callback) {
        rewardCallback = callback;
    }

    /**
     * Prepares the interstitial; callback runs when it is closed.
     */
    protected void initiateInters(Runnable callback) {
        intersCallback = callback;
    }

    protected void showRewardAds(Context context) {
        AdNetwork.showRewardVideo(context, () -> {
            if (Constants.rewardType == 2) {
                finishWatch = true;
            } else {
                rewardCallback.run();
            }
        });
    }

    /**
     * Shows the prepared interstitial. Without one, notLoaded runs at once.
     */
    protected void showIntersAds(Runnable notLoaded) {
        if (intersCallback == null) {
            notLoaded.run();
        } else {
            // The interstitial is shown over the host activity, and intersCallback runs only when
            // it closes.
            AdNetwork.showInterstitial(getActivity(), intersCallback);
        }
    }

    protected void setupBanner() {
        // getView() exists only between onCreateView and onDestroyView, so this must be called
        // after the view is created.
        final LinearLayout container = getView().findViewById(R.id.bannerContainer);
        container.removeAllViews();
        container.addView(AdNetwork.adView(getContext()));
    }
}

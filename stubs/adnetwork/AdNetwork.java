/*
 * Shows ads as plain widgets: a centred text view for banners, and an alert dialog whose dismissal
 * runs the caller's callback.
 */
package adnetwork;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad network the app shows its ads from, which is not rebuilt here. Banners and
 * native slots are a plain view labelled "Ad"; an interstitial and a reward video are a plain
 * dialog "Ad" whose closing is reported to the caller (a reward video counts as watched).
 */
public final class AdNetwork {

    public static final String LABEL = "Ad";

    private AdNetwork() {
    }

    /** A banner or native ad view. */
    public static View adView(Context context) {
        TextView view = new TextView(context);
        view.setText(LABEL);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    /** Shows an interstitial; onClosed runs once it is closed. */
    public static void showInterstitial(Activity activity, Runnable onClosed) {
        showDialog(activity, onClosed);
    }

    /** Plays a reward video; onWatched runs once it is closed, as the video is then watched. */
    public static void showRewardVideo(Context context, Runnable onWatched) {
        showDialog(context, onWatched);
    }

    private static void showDialog(Context context, Runnable onClosed) {
        new AlertDialog.Builder(context)
                .setMessage(LABEL)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> onClosed.run())
                .show();
    }
}

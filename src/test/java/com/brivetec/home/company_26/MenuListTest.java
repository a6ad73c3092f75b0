/*
 * Drives MainActivity and its menu list as a user would: tapping rows and answering the ad and
 * reward dialogs. It then checks which detail screen was started, which rows show the lock overlay
 * and what was stored. Here the interstitial and the reward video appear as alert dialogs, so a
 * test moves past them by pressing their buttons. Every start within a test builds a new activity
 * over the same storage.
 */
package com.brivetec.home.company_26;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_26.adapter.Menu2Adapter;
import com.brivetec.home.company_26.constants.Constants;
import com.brivetec.home.company_26.localData.LocalDataSource;
import com.brivetec.home.company_26.model.MenuModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.List;

/**
 * The app from its launcher: the menu list, opening entries, unlocking them with a reward video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MenuListTest {

    /**
     * The controller is kept so a test can pause and resume the running activity.
     */
    private ActivityController<MainActivity> controller;

    /**
     * The settings are static and outlive a test, so each one is set back to its default
     * afterwards; otherwise a change in one test would carry into the next.
     */
    @After
    public void resetConstants() {
        Constants.rewardType = 1;
        Constants.numberOfClickForAds = 3;
        Constants.showLockedMenu = 1;
        Constants.nativeType = 1;
    }

    private MainActivity start() {
        // Setup runs create, start and resume, and idling the looper lets the list lay out its
        // rows.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static View row(MainActivity activity, int position) {
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean locked(MainActivity activity, int position) {
        // A row counts as locked when its overlay is visible.
        return row(activity, position).findViewById(R.id.overlayView).getVisibility() == View.VISIBLE;
    }

    private static Intent tap(MainActivity activity, int position) {
        row(activity, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This returns the intent of the screen the tap started, or null when the tap only opened
        // a dialog or did nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void press(int button) {
        // Presses a button on the most recent dialog and runs any work that the press posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertDetail(Intent intent, int id) {
        assertEquals(MenuTextDetailActivity.class.getName(), intent.getComponent().getClassName());
        // A detail intent names MenuTextDetailActivity and carries the entry id as "index"; -1
        // means the extra is missing.
        assertEquals(id, intent.getIntExtra("index", -1));
    }

    @Test
    public void firstStartStoresDefaultMenuAndShowsItWithLocksAndAds() {
        MainActivity activity = start();

        // The first start saves the default seven entries and shows one row per entry, with the
        // locked entry 4 at position 4 and the ad slot at position 2.
        List<MenuModel> stored = LocalDataSource.getMenu2();
        assertEquals(new MenuModel().getMenus2().size(), stored.size());
        assertEquals(stored.size(), list(activity).getAdapter().getItemCount());
        assertEquals("Bottle Craft 1", ((TextView) row(activity, 0).findViewById(R.id.tvMain)).getText().toString());
        assertFalse(locked(activity, 0));
        assertTrue(locked(activity, 4));
        ViewGroup ads = row(activity, 2).findViewById(R.id.llAds);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals("Ad", ((TextView) ads.getChildAt(0)).getText().toString());
        assertEquals("Ad", ((TextView) ((ViewGroup) activity.findViewById(R.id.bannerContainer)).getChildAt(0)).getText().toString());

        // Entry rows rebound as ad slots take no taps.
        ((Menu2Adapter) list(activity).getAdapter()).setItems(Collections.nCopies(7, new MenuModel(true)));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 7; i++) {
            assertNull(tap(activity, i));
        }
        // No tap opened a dialog either, so ad slots neither start a screen nor offer an unlock.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A later start reads the stored list.
        LocalDataSource.setMenu2(Collections.singletonList(stored.get(4)));
        activity = start();
        assertEquals(1, list(activity).getAdapter().getItemCount());
        // The saved entry is the locked entry 4, so the lock state also comes from storage.
        assertTrue(locked(activity, 0));
    }

    @Test
    public void showLockedMenuAndNativeTypeFilterTheRows() {
        // A value of 3 shows all seven rows and draws entry 4 without its overlay.
        Constants.showLockedMenu = 3;
        MainActivity activity = start();
        assertEquals(7, list(activity).getAdapter().getItemCount());
        assertFalse(locked(activity, 4));

        // A value of 2 keeps entries 1 and 2, the ad slot and entry 3, so position 3 is entry 3,
        // which is unlocked.
        Constants.showLockedMenu = 2;
        activity = start();
        assertEquals(4, list(activity).getAdapter().getItemCount());
        assertFalse(locked(activity, 3));

        Constants.showLockedMenu = 1;
        // nativeType 0 drops the ad slot, leaving six rows: entry 3 moves to position 2 with no ad
        // container, and the locked entry 4 moves to position 3.
        Constants.nativeType = 0;
        activity = start();
        assertEquals(6, list(activity).getAdapter().getItemCount());
        assertTrue(locked(activity, 3));
        assertEquals(View.GONE, row(activity, 2).findViewById(R.id.llAds).getVisibility());
    }

    @Test
    public void everyThirdOpenOfAnUnlockedEntryGoesThroughAnInterstitial() {
        MainActivity activity = start();
        // With numberOfClickForAds at 3, the first two opens of unlocked entries start the detail
        // directly.
        assertDetail(tap(activity, 0), 1);
        assertDetail(tap(activity, 1), 2);

        // The third open, of entry 3 at position 3, shows the interstitial dialog first, and the
        // detail starts only after that dialog is closed.
        assertNull(tap(activity, 3));
        assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        press(AlertDialog.BUTTON_POSITIVE);
        assertDetail(shadowOf(activity).getNextStartedActivity(), 3);
        // Reading again finds nothing, so the detail was started only once.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The counter restarted.
        assertDetail(tap(activity, 0), 1);
    }

    @Test
    public void lockedEntryIsUnlockedByTheRewardVideoAndStaysUnlocked() {
        MainActivity activity = start();
        // A locked entry first asks whether to watch a reward video, and declining starts nothing
        // and keeps the lock.
        assertNull(tap(activity, 4));
        assertEquals(activity.getString(R.string.reward_video_dialog),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(locked(activity, 4));

        tap(activity, 4);
        // Agreeing starts the video, which shows as a second dialog, and nothing opens until that
        // dialog is closed.
        press(AlertDialog.BUTTON_POSITIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        press(AlertDialog.BUTTON_POSITIVE); // closes the reward video
        // With rewardType 1, closing the video opens entry 4 once, removes its overlay and stores
        // the unlock.
        assertDetail(shadowOf(activity).getNextStartedActivity(), 4);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(locked(activity, 4));
        assertTrue(LocalDataSource.getMenu2().get(4).isUnlock());

        // A new start keeps the stored unlock.
        assertFalse(locked(start(), 4));
    }

    @Test
    public void withRewardType2TheEntryOpensWhenTheScreenResumes() {
        // With rewardType 2, a watched video only marks the fragment, so the entry stays locked
        // and nothing opens until the screen resumes.
        Constants.rewardType = 2;
        MainActivity activity = start();
        tap(activity, 4);
        press(AlertDialog.BUTTON_POSITIVE);
        press(AlertDialog.BUTTON_POSITIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(locked(activity, 4));

        // The pause and resume trigger the fragment's resume handling, which opens entry 4 and
        // unlocks it.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertDetail(shadowOf(activity).getNextStartedActivity(), 4);
        assertFalse(locked(activity, 4));

        // A second resume opens nothing, so the mark was cleared once it was used.
        controller.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

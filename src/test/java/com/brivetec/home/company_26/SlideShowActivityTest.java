/*
 * Drives the slideshow screen under Robolectric in one scenario: it opens the activity with a
 * title extra, checks the title and keep-screen-on flag, then plays, pauses, drags the seek bar,
 * steps and plays to the end before closing. Time passes only through wait, which advances the
 * main looper, so each assertion sees just the ticks due so far. All steps share one activity, so
 * each starts from the page the previous step left.
 */
package com.brivetec.home.company_26;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The slideshow: its slides, play and pause, the seek bar and the step buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideShowActivityTest {

    /**
     * Reads which drawable resource the play button's background was created from, which is how
     * the test tells the play icon from the pause icon.
     */
    private static int background(SlideShowActivity activity) {
        return shadowOf(activity.findViewById(R.id.btnPlay).getBackground()).getCreatedFromResId();
    }

    /**
     * Runs the main looper's tasks that fall due within the given span, so the slideshow's delayed
     * ticks fire without real waiting.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void slideshowPlaysPausesSeeksStepsAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideShowActivity.class).putExtra("title", "Bottles");
        SlideShowActivity activity = Robolectric.buildActivity(SlideShowActivity.class, intent).setup().get();
        assertEquals("Bottles", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        // The ten non-ad entries of the home list.
        assertEquals(10, pager.getAdapter().getCount());

        activity.findViewById(R.id.btnPlay).performClick();
        assertEquals(R.drawable.pause_button, background(activity));
        wait(310); // ticks at 0, 150 and 300 ms
        assertEquals(3, pager.getCurrentItem());
        // Progress follows the page at ten per page: page 3 gives 30, and the drag to 70 below
        // lands on page 7.
        assertEquals(30, seekBar.getProgress());

        activity.findViewById(R.id.btnPlay).performClick();
        assertEquals(R.drawable.play_button, background(activity));
        // A full second with no page change shows that pausing stopped the pending ticks.
        wait(1000);
        assertEquals(3, pager.getCurrentItem());

        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(70);
        drag.onStopTrackingTouch(seekBar);
        assertEquals(7, pager.getCurrentItem());

        // 5% of ten pages is half a page: the int sum truncates, so next stays and previous goes
        // back a whole page.
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(70, seekBar.getProgress());
        activity.findViewById(R.id.btnPrevious).performClick();
        assertEquals(60, seekBar.getProgress());

        // Playing to the end stops on the last page.
        activity.findViewById(R.id.btnPlay).performClick();
        // Three seconds is ample at one tick per 150 ms, so this checks that playback halts on the
        // last page rather than running on.
        wait(3000);
        assertEquals(9, pager.getCurrentItem());
        assertEquals(100, seekBar.getProgress());
        assertEquals(R.drawable.play_button, background(activity));

        activity.findViewById(R.id.closeBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}

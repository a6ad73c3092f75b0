/*
 * Starts each detail screen with its intent extra and checks what it shows, how its rows open
 * further screens, that a re-created screen keeps its image, and that the up arrow or close button
 * finishes it. The helpers build the intent, start the activity fully and idle the main looper so
 * all posted work runs.
 */
package com.brivetec.home.company_26;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivetec.home.company_26.adapter.MenuTextDetailAdapter;
import com.brivetec.home.company_26.localData.CustomTypefaceSpan;
import com.brivetec.home.company_26.model.HomeModel;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

/**
 * The text detail, image detail and photo pager screens, each started with its extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DetailScreensTest {

    /**
     * An image path inside the app's assets, used both as a row image and as the "image" extra.
     */
    private static final String ASSET = "images/screenshot_001.webp";

    private static <T extends Activity> T start(Class<T> type, String key, Object value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Integer values go in as int extras, which screens read by index; any other value is cast
        // to String, so passing another type throws ClassCastException.
        if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else {
            intent.putExtra(key, (String) value);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void upArrow(Activity activity) {
        // The up arrow is the android.R.id.home menu item, and the screen must handle it,
        // returning true, and then finish.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textDetailShowsDescriptionAndOneImageRowAndCloses() {
        // Index 4 gives a description and a single row that holds only an image, so that row's
        // text view is hidden.
        MenuTextDetailActivity activity = start(MenuTextDetailActivity.class, "index", 4);
        assertEquals("SSSS ROLL", ((TextView) activity.findViewById(R.id.tvDesc)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tvText).getVisibility());
        upArrow(activity);
    }

    @Test
    public void textDetailRowsMakeBoldRunsAndOpenAssetImages() {
        MenuTextDetailActivity activity = start(MenuTextDetailActivity.class, "index", 1);
        MenuTextDetailAdapter adapter = (MenuTextDetailAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();

        // The pattern captures the text between the tags non-greedily, and the result drops the
        // tags but keeps the inner text. For example, "a <b>b</b> c" becomes "a b c", and the span
        // covers offsets 2 to 3, which is the single "b".
        SpannableStringBuilder text = adapter.makeSpannable("a <b>b</b> c", "<b>(.+?)</b>", "<b>", "</b>");
        assertEquals("a b c", text.toString());
        CustomTypefaceSpan[] spans = text.getSpans(0, text.length(), CustomTypefaceSpan.class);
        assertEquals(1, spans.length);
        assertEquals(2, text.getSpanStart(spans[0]));
        assertEquals(3, text.getSpanEnd(spans[0]));
        android.text.TextPaint paint = new android.text.TextPaint();
        // Drawing through the span sets the paint's typeface to the default bold face.
        spans[0].updateDrawState(paint);
        assertEquals(Typeface.DEFAULT_BOLD, paint.getTypeface());

        // Row 0 has an asset image and text with a bold run, and row 1 has only a drawable.
        adapter.setItems(Arrays.asList(new HomeModel(ASSET, "x <b>y</b>"), new HomeModel(R.drawable.home)));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals("x y", ((TextView) list.getChildAt(0).findViewById(R.id.tvText)).getText().toString());
        // Tapping a drawable row's image starts nothing; only an asset image opens
        // MenuGambarDetailActivity, with its path as the "image" extra.
        list.getChildAt(1).findViewById(R.id.ivImage).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getChildAt(0).findViewById(R.id.ivImage).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuGambarDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ASSET, next.getStringExtra("image"));

        // The asset row rebound to a drawable no longer opens the detail.
        adapter.setItems(Arrays.asList(new HomeModel(R.drawable.home), new HomeModel(R.drawable.home)));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).findViewById(R.id.ivImage).performClick();
        }
        // Neither tap started a screen, so the holder that had shown the asset dropped its tap
        // action when rebound.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void imageDetailShowsTheAssetZoomableAndCloses() {
        MenuGambarDetailActivity activity = start(MenuGambarDetailActivity.class, "image", ASSET);
        assertTrue(((SubsamplingScaleImageView) activity.findViewById(R.id.photoView)).hasImage());
        // Re-created, as on rotation, it keeps the image and still closes.
        activity = Robolectric.buildActivity(MenuGambarDetailActivity.class, activity.getIntent()).setup().recreate().get();
        // Building from the same intent and calling recreate passes a saved state, so the fragment
        // is restored rather than added, and it still shows the image.
        assertTrue(((SubsamplingScaleImageView) activity.findViewById(R.id.photoView)).hasImage());
        // The close button reaches the activity through the photo fragment's delegate, which
        // finishes it.
        activity.findViewById(R.id.closeBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photoPagerPagesByIndexWithStartLabelAndControls() {
        // Index 2 shows the home drawable in the photo view, both before and after re-creation.
        Menu2DetailActivity drawable = start(Menu2DetailActivity.class, "index", 2);
        ImageView photo = drawable.findViewById(R.id.photoView);
        assertEquals(R.drawable.home, shadowOf(photo.getDrawable()).getCreatedFromResId());
        drawable = Robolectric.buildActivity(Menu2DetailActivity.class, drawable.getIntent()).setup().recreate().get();
        photo = drawable.findViewById(R.id.photoView);
        assertEquals(R.drawable.home, shadowOf(photo.getDrawable()).getCreatedFromResId());

        // Index 3 gives an empty pager, and tapping the start label on it must not throw.
        Menu2DetailActivity empty = start(Menu2DetailActivity.class, "index", 3);
        assertEquals(0, ((ViewPager) empty.findViewById(R.id.viewPager)).getAdapter().getCount());
        empty.findViewById(R.id.tvBegin).performClick();

        // Index 1 gives a single page, so the start label shows while the counter and the
        // controller are hidden.
        Menu2DetailActivity activity = start(Menu2DetailActivity.class, "index", 1);
        assertNotNull(((ImageView) activity.findViewById(R.id.photoView)).getDrawable());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvBegin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvCount).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlController).getVisibility());
        // One page, so it is also the last: next stays hidden and every control stays on page 0.
        assertEquals(View.GONE, activity.findViewById(R.id.ivNext).getVisibility());
        // Start, next, previous and reload all leave the pager on page 0, because that page is
        // both the first and the last.
        for (int id : new int[]{R.id.tvBegin, R.id.ivNext, R.id.ivPrevious, R.id.ivReload}) {
            activity.findViewById(id).performClick();
            assertEquals(0, pager.getCurrentItem());
        }
        // None of the controls ends the screen; only the up arrow does.
        assertFalse(activity.isFinishing());
        upArrow(activity);
    }
}

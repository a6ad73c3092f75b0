/*
 * Binds each list adapter in a real RecyclerView on a screen tall enough for every row to be laid
 * out, then checks row contents, lock overlays, ad slots and which taps reach the click listener.
 * Rebinding the same view holders with other items checks that each bind resets whatever the
 * previous item changed.
 */
package com.brivetec.home.company_26;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_26.adapter.BaseAdapter;
import com.brivetec.home.company_26.adapter.HomeAdapter;
import com.brivetec.home.company_26.adapter.MenuAdapter;
import com.brivetec.home.company_26.adapter.TextViewListAdapter;
import com.brivetec.home.company_26.model.HomeModel;
import com.brivetec.home.company_26.model.MenuModel;
import com.brivetec.home.company_26.model.TextViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The list adapters offered to callers, bound in a RecyclerView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AdaptersTest {

    /**
     * A fully set-up MainActivity supplies the context and theme, and starting it also initialises
     * Hawk storage.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Every listener call adds its position and item here, so a test can check both how many calls
     * were made and their arguments.
     */
    private final List<Object[]> clicks = new ArrayList<>();

    /**
     * The order matters: the adapter is attached before items are set and the list is shown, and
     * idling the main looper runs layout so a view holder exists for every position.
     */
    private <T> RecyclerView show(BaseAdapter<T, ?> adapter, List<T> items) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.setItems(items);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for rows that were not laid out, and the
        // h2000dp qualifier gives room for every row.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String ad(RecyclerView list, int position) {
        // An ad row must show its llAds container, and in this setup the ad view's first child
        // reads "Ad".
        ViewGroup ads = (ViewGroup) row(list, position, R.id.llAds);
        assertEquals(View.VISIBLE, ads.getVisibility());
        return ((TextView) ads.getChildAt(0)).getText().toString();
    }

    @Test
    public void homeAdapterBindsCardsAdsAndLocks() {
        // From the default home data, index 0 is an unlocked card, index 2 an ad slot and index 8
        // a locked card; the fourth item is built from an asset image path.
        List<HomeModel> home = new HomeModel().getHomeData();
        HomeModel asset = new HomeModel("images/screenshot_001.webp");
        List<HomeModel> items = Arrays.asList(home.get(0), home.get(2), home.get(8), asset);
        RecyclerView list = show(new HomeAdapter(activity, (view, position, item) -> clicks.add(new Object[]{position, item})), items);

        assertEquals("Bottle Craft 1", ((TextView) row(list, 0, R.id.tvName)).getText().toString());
        assertEquals(View.GONE, row(list, 0, R.id.overlayView).getVisibility());
        assertEquals(View.GONE, row(list, 1, R.id.cardView).getVisibility());
        assertEquals("Ad", ad(list, 1));
        assertEquals(View.VISIBLE, row(list, 2, R.id.overlayView).getVisibility());
        // The asset item's row hides the name but still loads an image.
        assertEquals(View.GONE, row(list, 3, R.id.tvName).getVisibility());
        assertNotNull(((ImageView) row(list, 3, R.id.ivImage)).getDrawable());

        // A tap on a locked row still reaches the listener with its position and item, so handling
        // the lock is left to the caller.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, clicks.get(0)[0]);
        assertSame(items.get(2), clicks.get(0)[1]);

        // Rebound rows: a card turned ad slot takes no taps, and a hidden name shows again.
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        // Four ad slots are rebound into the same holders, and none of the four taps adds a click,
        // so the count stays at the single click recorded above.
        adapter.setItems(Collections.nCopies(4, home.get(2)));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 4; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        assertEquals(1, clicks.size());
        // Rebinding four unlocked cards over rows that had hidden their name shows the name again
        // in every row.
        adapter.setItems(Collections.nCopies(4, home.get(0)));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, row(list, i, R.id.tvName).getVisibility());
        }
    }

    @Test
    public void menuAdapterPicksItsLayoutByStyleAndBindsRows() {
        // These are positions 2 to 4 of the default menu: the ad slot, entry 3 (unlocked) and
        // entry 4 (locked).
        List<MenuModel> items = new MenuModel().getMenus2().subList(2, 5);
        float[] mainSizes = new float[2];
        // Styles 1 and 2 each get a fresh adapter and list, and the same rows are checked under
        // both.
        for (int style = 1; style <= 2; style++) {
            RecyclerView list = show(new MenuAdapter(activity, (view, position, item) -> clicks.add(new Object[]{position, item}), style), items);
            assertEquals("Ad", ad(list, 0));
            assertEquals("Step by step", ((TextView) row(list, 1, R.id.tvSub)).getText().toString());
            assertEquals(View.GONE, row(list, 1, R.id.overlayView).getVisibility());
            assertEquals(View.VISIBLE, row(list, 2, R.id.overlayView).getVisibility());
            // The main text size is recorded for each style to show that the two styles use
            // different layouts.
            mainSizes[style - 1] = ((TextView) row(list, 1, R.id.tvMain)).getTextSize();
            // There is one click per style on the unlocked row, so two clicks are expected in
            // total.
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            // Rebound as ad slots, the rows take no taps.
            ((MenuAdapter) list.getAdapter()).setItems(Collections.nCopies(3, items.get(0)));
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 3; i++) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        // item_menu_3 gives the second look.
        assertNotEquals(mainSizes[0], mainSizes[1], 0.1f);
        assertEquals(2, clicks.size());
        assertEquals(1, clicks.get(1)[0]);
        // Index 1 is the click made under style 2, and the ad-slot rebinding added none.
        assertSame(items.get(1), clicks.get(1)[1]);
    }

    @Test
    public void textViewListAdapterHidesEmptyTitlesAndLinksTheHtml() {
        // The listener is null, so no row tap is exercised here.
        RecyclerView list = show(new TextViewListAdapter(activity, null), Arrays.asList(
                new TextViewModel("Tools", "<b>Glue</b>"),
                new TextViewModel("", "See <a href=\"https://example.org/\">this</a>")));

        assertEquals(View.VISIBLE, row(list, 0, R.id.tvTitle).getVisibility());
        assertEquals("Glue", ((TextView) row(list, 0, R.id.tvDesc)).getText().toString());
        assertEquals(View.GONE, row(list, 1, R.id.tvTitle).getVisibility());
        TextView desc = (TextView) row(list, 1, R.id.tvDesc);
        assertEquals("See this", desc.getText().toString());
        // The anchor survives as a URLSpan with its target, and LinkMovementMethod makes it
        // tappable.
        URLSpan[] links = ((Spanned) desc.getText()).getSpans(0, desc.length(), URLSpan.class);
        assertEquals("https://example.org/", links[0].getURL());
        assertTrue(desc.getMovementMethod() instanceof LinkMovementMethod);
    }
}

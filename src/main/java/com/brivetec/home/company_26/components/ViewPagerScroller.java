/*
 * Makes every ViewPager page move finish in a fixed time, whatever duration the pager asks for.
 */
package com.brivetec.home.company_26.components;

import android.content.Context;
import android.widget.Scroller;

/**
 * ViewPager scroller whose page moves take a fixed, short time, so a slideshow page settles
 * before the next tick.
 */
public class ViewPagerScroller extends Scroller {

    /**
     * Scroller durations are in milliseconds, so every page move takes 100 ms.
     */
    private static final int DURATION = 100;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The requested duration is dropped and the fixed one is used instead.
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}

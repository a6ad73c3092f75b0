/*
 * Animates ViewPager page changes. The page at or left of centre keeps full size and slides
 * normally. The page coming in from the right, at positions between 0 and 1, is held in place,
 * faded and shrunk, so it seems to rise from behind. Pages more than one width away are hidden.
 */
package com.brivetec.home.company_26.components;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * The leaving page slides away; the next page fades in from behind it, growing.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= 0 || position > 1) {
            // Pages between -1 and 0 stay fully opaque, and the reset undoes the translation and
            // scale left over from when the view was the entering page.
            page.setAlpha(position < -1 || position > 1 ? 0f : 1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            return;
        }
        // For example, at position 0.5 the scale is 0.75 + 0.25 × 0.5 = 0.875 and alpha is 0.5; at
        // position 1 the scale is 0.75 and alpha is 0.
        final float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
        page.setAlpha(1 - position);
        // Shifting the page left by its own offset cancels the pager's slide, so the entering page
        // stays where the leaving one was.
        page.setTranslationX(page.getWidth() * -position);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}

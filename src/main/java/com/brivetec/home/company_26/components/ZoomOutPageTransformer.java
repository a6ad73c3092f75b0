/*
 * Shrinks ViewPager pages to no less than 85% and dims them down to half alpha as they move off
 * centre. Pages more than one width away are hidden.
 */
package com.brivetec.home.company_26.components;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages leaving or entering shrink and fade.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        // For example, at position 0.1 the scale is 0.9 and alpha is 0.5 + (0.05 / 0.15) × 0.5 ≈
        // 0.67. From position 0.15 outward the scale stays at 0.85 and alpha at 0.5.
        final float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(0.5f + (scale - MIN_SCALE) / (1 - MIN_SCALE) * 0.5f);
    }
}

/*
 * A pager adapter typed to slideshow pages that adds nothing to the generic fragment-list adapter
 * it hands its pages to.
 */
package com.brivetec.home.company_26.adapter;

import androidx.fragment.app.FragmentManager;

import com.brivetec.home.company_26.fragment.FragmentSlideShow;

import java.util.List;

/**
 * Pager adapter over the slideshow's pages.
 */
public class SlideShowAdapter extends FragmentPagerAdapter {

    public SlideShowAdapter(FragmentManager fm, List<FragmentSlideShow> fragments) {
        super(fm, fragments);
    }
}

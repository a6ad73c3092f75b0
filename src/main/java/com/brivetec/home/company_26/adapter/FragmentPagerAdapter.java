/*
 * Pages through a fixed list of fragments supplied by the caller, with one page per entry in list
 * order.
 */
package com.brivetec.home.company_26.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments.
 */
public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public FragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // With this behaviour only the page on screen is resumed, and the pages beside it stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // This returns the stored instance, so each page is the same fragment object for the
        // adapter's whole life.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

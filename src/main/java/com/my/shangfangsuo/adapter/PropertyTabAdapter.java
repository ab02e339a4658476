/*
 * Feeds a pager with fragments from one list and tab titles from a second list at the same
 * positions. The page count comes from the fragment list only, so the title list needs at least as
 * many entries or getPageTitle throws at the extra positions.
 */
package com.my.shangfangsuo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment; the page titles come from the list given in the same order.
 */
public class PropertyTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> list_fragment;
    private List<String> list_title;

    public PropertyTabAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_title) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_title = list_title;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's fragment instance for that position; the adapter itself creates
        // none.
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_title.get(position);
    }
}

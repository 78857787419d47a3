/*
 * Backs a fragment pager with two parallel lists, fragments and titles, that addFragment fills in
 * step so index i in each describes the same page; getItem, getCount and getPageTitle all read
 * them by position.
 */
package com.selnodex.itop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = null;
    private List<String> titles = null;

    public ListPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Appending to both lists together keeps them the same length, which getPageTitle relies on
     * for every position below getCount.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Empties both lists; the pager only sees this, or a later addFragment, once
     * notifyDataSetChanged is called.
     */
    public void clear() {
        fragments.clear();
        titles.clear();
    }
}

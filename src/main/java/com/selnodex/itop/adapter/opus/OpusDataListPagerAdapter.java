/*
 * Feeds a ViewPager from two parallel lists, fragments and titles, filled through addFragment, so
 * page i shows fragments.get(i) under titles.get(i). As a FragmentStatePagerAdapter, it lets the
 * manager drop fragments that move out of range and keep only their saved state. createTabView
 * builds a custom tab label for a position from the same titles.
 */
package com.selnodex.itop.adapter.opus;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selnodex.itop.R;

import java.util.ArrayList;
import java.util.List;

public class OpusDataListPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private FragmentManager fragmentManager;
    private Context context;

    public OpusDataListPagerAdapter(Context context,FragmentManager fm) {
        super(fm);
        this.context = context;
        this.fragmentManager = fm;
    }

    /**
     * Leaves context null; createTabView inflates from context, so it needs the other constructor.
     */
    public OpusDataListPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public View createTabView(int position) {
        // Inflated without a parent, so the caller attaches the view, for example as a tab's
        // custom view.
        View view = LayoutInflater.from( context ).inflate(R.layout.tab_item, null);
        TextView textView = ((TextView) view.findViewById(R.id.view_title));
        textView.setText(titles.get(position));
        return view;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Adds to both lists together so that their lengths match; getPageTitle and createTabView
     * index titles by page position.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

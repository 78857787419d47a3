/*
 * Pages a fixed list of fragments that the host adds with addFragment. Pages that scroll away are
 * not detached: destroyItem hides them and instantiateItem shows them again, so every page stays
 * in the fragment manager with its view. Tab views are built separately from the array passed to
 * setTitles.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.model.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private FragmentManager fragmentManager;
    private String [] titles;
    private ProductBean productBean;


    public ViewPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        tabTitles.add(title);
    }

    /**
     * Needs setTitles to have supplied at least pos + 1 titles; the titles array, not the
     * tabTitles list, gives the text.
     */
    public View createTabView(int pos) {
        View myTableView = LayoutInflater.from(context).inflate(R.layout.my_tablayout_view, null);
        TextView titleTv = (TextView) myTableView.findViewById(R.id.tab_title_tv);
        switch(pos){
            default:
                titleTv.setText(titles[pos]);
        }
        return myTableView;
    }

    public Fragment showFragment(ViewGroup container, int position) {
        // The superclass reuses the fragment the manager already holds for this position or adds
        // the one from getItem; the show transaction then makes a previously hidden page visible.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = fragments.get(position);
        fragmentManager.beginTransaction().hide(fragment).commit();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return showFragment(container, position);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }
}

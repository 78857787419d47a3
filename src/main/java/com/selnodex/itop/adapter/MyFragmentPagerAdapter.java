/*
 * Pages over a fixed list of already built views: instantiateItem adds the view for a position to
 * the ViewPager and returns that same view as its key, so isViewFromObject can match by identity,
 * and destroyItem removes it again. No page state is saved or restored.
 */
package com.selnodex.itop.adapter;

import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends PagerAdapter {
    private ArrayList<View> pageViews;


    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<View> pageViews) {
        super();
        this.pageViews = pageViews;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pageViews.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pageViews.get(position), 0);
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

}

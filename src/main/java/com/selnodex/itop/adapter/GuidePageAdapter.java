/*
 * ViewPager adapter over a fixed list of prebuilt page views. Each page is added to the container
 * when it is created and removed when it is destroyed. The view itself serves as the page key.
 */
package com.selnodex.itop.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {
    private List<View> pages;

    public GuidePageAdapter(List<View> pages) {
        this.pages = pages;
    }
    /**
     * 返回要滑动的VIEW的个数
     */
    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return pages != null ?  pages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE. Every notifyDataSetChanged therefore makes the pager
        // remove and re-add all of its pages.
        return  -2;
    }
}

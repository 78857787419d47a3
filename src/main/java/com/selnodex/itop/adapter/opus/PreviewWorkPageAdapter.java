/*
 * Serves a fixed list of fragments to a ViewPager and stores one title string for the whole
 * adapter. destroyItem is left empty, so pages that scroll out of range stay in the container.
 * getItemPosition returns POSITION_NONE, so notifyDataSetChanged makes the pager treat every page
 * as changed.
 */
package com.selnodex.itop.adapter.opus;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class PreviewWorkPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String title;
    public PreviewWorkPageAdapter(FragmentManager supportFragmentManager, List<Fragment> mFragments, String mTitle) {
        super(supportFragmentManager);
        this.fragments = mFragments;
        this.title = mTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁页面
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {

        return POSITION_NONE;
        //这里如果返回 POSITION_NONE，说明该页面已经不存在，需要重新加载；如果返回的是 POSITION_UNCHANGED,说明还是原来的页面，不需要重新加载。
    }



}

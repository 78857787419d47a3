/*
 * Builds a three-page tabbed pager for one order id, where each page is a child list fragment for
 * one category. The id comes from the fragment arguments or from updateOrderId, which may run
 * before or after initViews. Pages read the current orderId each time they are built. Calling
 * notifyDataSetChanged together with POSITION_NONE throws away the existing pages so they are
 * built again for a new id.
 */
package com.selnodex.itop.fragment.myWorks;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseFragment;

/**
 * The red-envelope promotion data of one public order: who read it, who forwarded it and who left
 * their details, one RedPacketPromotionDataLeavingFragment each. updateOrderId switches to
 * another order.
 */
public class RedPacketPromotionDataFragment extends BaseFragment {
    private static final String ID_KEY = "id_key";
    private static final String[] TITLES = {"阅读", "转发", "留资"};
    /**
     * Index i pairs TITLES[i] with CATEGORIES[i]. The page count comes from TITLES.length while
     * getItem indexes CATEGORIES, so both arrays must keep the same length.
     */
    private static final int[] CATEGORIES = {RedPacketPromotionDataLeavingFragment.CATEGORY_1,
            RedPacketPromotionDataLeavingFragment.CATEGORY_2, RedPacketPromotionDataLeavingFragment.CATEGORY_3};

    private String orderId;
    private PagerAdapter pagerAdapter;

    public RedPacketPromotionDataFragment newInstance(String orderId) {
        RedPacketPromotionDataFragment fragment = new RedPacketPromotionDataFragment();
        Bundle args = new Bundle();
        args.putString(ID_KEY, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    public void updateOrderId(Long orderId) {
        // A Long such as 42 becomes "42". A null clears the id, and every page built afterwards
        // gets a null id.
        this.orderId = orderId == null ? null : String.valueOf(orderId);
        // The adapter is null until initViews runs, so an early call only stores the id.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_packet_promotion_data;
    }

    @Override
    protected void initViews(View view) {
        // Arguments are read only when no id is set yet, so an id given earlier by updateOrderId
        // wins over the argument.
        if (orderId == null && getArguments() != null) {
            orderId = getArguments().getString(ID_KEY);
        }
        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // orderId is read when each page is built, not when the adapter is made, so pages
                // rebuilt after updateOrderId get the new id.
                return new RedPacketPromotionDataLeavingFragment().newInstance(orderId, CATEGORIES[position]);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public int getItemPosition(Object object) {
                // Pages are made again for the new order after updateOrderId.
                return POSITION_NONE;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        };
        ViewPager pager = (ViewPager) view.findViewById(R.id.view_pager);
        pager.setAdapter(pagerAdapter);
        ((TabLayout) view.findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }
}

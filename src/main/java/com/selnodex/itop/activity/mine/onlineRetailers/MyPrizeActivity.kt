/*
 * Hosts four MyPrizeFragment pages in a ViewPager behind a SlidingTabLayout, one page per title,
 * each built with its tab index. initWidgets creates the fragments, binds the tabs to the pager,
 * and then adds a listener that resizes the tab titles whenever a page is selected.
 */
package com.selnodex.itop.activity.mine.onlineRetailers

import android.graphics.Typeface
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.fragment.mine.onlineRetailers.MyPrizeFragment
import kotlinx.android.synthetic.main.activity_base_sliding_tab_layout.*
import unnamed.ArrayListUtils

/**
 * 我的奖品
 */
class MyPrizeActivity : BaseActivity() {

    /**
     * The order of these titles fixes each tab's index, which is also the value passed to
     * newInstance for that page.
     */
    private val titles = ArrayListUtils.toArrayList("未领奖", "待核销", "已领奖", "已失效")
    private val fragments = ArrayList<Fragment>()

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_base_sliding_tab_layout
    }

    override fun initData() {
    }

    override fun initWidgets() {
        tv_title.text = "我的奖品"

        for (i in 0 until titles.size) {
            fragments.add(MyPrizeFragment().newInstance(i))
        }

        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not recreate them.
        viewPager.offscreenPageLimit = titles.size
        (tabLayout as SlidingTabLayout).setViewPager(viewPager, titles.toTypedArray(), this, fragments)
        // Selecting tab 1 and then tab 0 leaves tab 0 current. The page listener is added only
        // after this, so these two selections do not resize any titles.
        tabLayout.setCurrentTab(1, true)
        tabLayout.setCurrentTab(0, true)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // For example, selecting position 2 sets its title to 19 and resets titles 0, 1 and 3
            // to 15 with the default typeface. The selected title's typeface is left unchanged.
            override fun onPageSelected(position: Int) {
                for (i in 0 until titles.size) {
                    if (i == position) {
                        tabLayout.getTitleView(position).textSize = 19F
                    } else {
                        tabLayout.getTitleView(i).textSize = 15F
                        tabLayout.getTitleView(i).typeface = Typeface.DEFAULT
                    }
                }
            }
        })
    }

    override fun initListeners() {
    }
}

/*
 * Shows the user's coupons as two swipeable tabs, usable and unusable, each backed by its own
 * MyCouponFragment and bound to the pager through a SlidingTabLayout. All setup happens in
 * initWidgets: it fills the fragment list to match the titles and keeps both pages alive. It also
 * adds a page listener that restyles the tab titles on each selection.
 */
package com.selnodex.itop.activity.mine

import android.graphics.Typeface
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.widget.TextView
import com.flyco.tablayout.SlidingTabLayout
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.fragment.mine.MyCouponFragment

class MyCouponActivity : BaseActivity() {
    /**
     * Fixed titles with a count of zero in each; nothing in this class updates them.
     */
    private val titles: List<String> = listOf("可用优惠券(0)", "不可用优惠券(0)")
    private val fragments = ArrayList<Fragment>()

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_base_sliding_tab_layout
    }

    override fun initWidgets() {
        findViewById<TextView>(R.id.tv_title).text = "我的优惠券"
        for (i in titles.indices) {
            // One fragment per title keeps both lists the same length for setViewPager.
            fragments.add(MyCouponFragment.newInstance())
        }

        findViewById<SlidingTabLayout>(R.id.tabLayout).setTabSpaceEqual(true)
        // A limit equal to the tab count keeps both fragments alive while swiping between them.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = titles.size
        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById<ViewPager>(R.id.viewPager), titles.toTypedArray(), this,
                fragments)
        findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        findViewById<SlidingTabLayout>(R.id.tabLayout).getTitleView(0).typeface = Typeface.DEFAULT_BOLD
        findViewById<SlidingTabLayout>(R.id.tabLayout).getTitleView(0).textSize = 18f
        // 当Title滑动的时候，当前的title也变大点
        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                for (i in titles.indices) {
                    // Example: selecting tab 1 sets its title to 19sp and sets tab 0 to 15sp in
                    // the regular typeface, dropping the bold style set at start.
                    if (i == position) {
                        findViewById<SlidingTabLayout>(R.id.tabLayout).getTitleView(position).textSize = 19f
                    } else {
                        findViewById<SlidingTabLayout>(R.id.tabLayout).getTitleView(i).textSize = 15f
                        findViewById<SlidingTabLayout>(R.id.tabLayout).getTitleView(i).typeface = Typeface.DEFAULT
                    }
                }
            }

        })
    }

    override fun initListeners() {
    }
}

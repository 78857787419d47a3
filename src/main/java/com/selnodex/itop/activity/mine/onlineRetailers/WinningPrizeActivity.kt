/*
 * Shows prize activities in four tabs: in progress, not started, drawn out and ended. initWidgets
 * creates one WinningPrizeFragment per title with its index and gives the tab bar the pager, the
 * titles and the fragments. It then selects the first tab and adds a page listener that enlarges
 * the selected tab title and shrinks the rest.
 */
package com.selnodex.itop.activity.mine.onlineRetailers

import android.graphics.Typeface
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.widget.TextView
import com.flyco.tablayout.SlidingTabLayout
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.fragment.mine.onlineRetailers.WinningPrizeFragment

class WinningPrizeActivity : BaseActivity() {

    private val titles = listOf("进行中", "未开始", "已抽完", "已结束")

    /**
     * Filled in initWidgets in the same order as titles, so fragment i belongs to title i.
     */
    private val fragments = ArrayList<Fragment>()

    override fun isEventBusEnabled() = false

    override fun getLayoutId() = R.layout.activity_base_sliding_tab_layout

    override fun initData() {
    }

    override fun initWidgets() {
        findViewById<TextView>(R.id.tv_title).text = "中奖活动"

        for (index in titles.indices) {
            fragments.add(WinningPrizeFragment().newInstance(index))
        }

        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = titles.size
        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById(R.id.viewPager),
            titles.toTypedArray(), this, fragments)
        // The page listener is added after these two calls, so these initial selections do not
        // change any title size.
        findViewById<SlidingTabLayout>(R.id.tabLayout).setCurrentTab(1, true)
        findViewById<SlidingTabLayout>(R.id.tabLayout).setCurrentTab(0, true)

        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // For example, selecting page 2 sets title 2 to 19 and titles 0, 1 and 3 to 15 with
            // the default typeface; the selected title's typeface is left as it was.
            override fun onPageSelected(position: Int) {
                for (i in titles.indices) {
                    if (i == position) {
                        findViewById<SlidingTabLayout>(R.id.tabLayout).getTitleView(position).textSize =
                            19f
                    } else {
                        findViewById<SlidingTabLayout>(R.id.tabLayout).getTitleView(i).textSize =
                            15f
                        findViewById<SlidingTabLayout>(R.id.tabLayout).getTitleView(i).typeface =
                            Typeface.DEFAULT
                    }
                }
            }
        })
    }

    override fun initListeners() {
    }

}

/*
 * Shows the user's orders as four swipeable pages, one MyOrderFragment per tab title, under a
 * shared sliding tab layout. initWidgets builds the fragments in title order, binds them to the
 * tab strip, and then keeps the title styling in step with the selected page through a page-change
 * listener.
 */
package com.selnodex.itop.activity.mine

import android.graphics.Typeface
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.fragment.mine.MyOrderFragment
import kotlinx.android.synthetic.main.activity_base_sliding_tab_layout.*

class MyOrderActivity : BaseActivity() {

    private val tabTitles = listOf("全部", "待付款", "使用中", "已结束")
    private val fragments = ArrayList<Fragment>()

    override fun isEventBusEnabled(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_base_sliding_tab_layout

    override fun initData() {
    }

    override fun initWidgets() {
        tv_title.text = "我的订单"
        for (i in tabTitles.indices) {
            // The loop index becomes the fragment's argument, so fragment 0 pairs with the first
            // title, fragment 1 with the second, and so on up to 3.
            fragments.add(MyOrderFragment().newInstance(i))
        }
        // A limit equal to the page count keeps all four fragments alive, so switching tabs never
        // rebuilds a page.
        viewPager.offscreenPageLimit = tabTitles.size

        tabLayout.setViewPager(viewPager, tabTitles.toTypedArray(), this, fragments)
        viewPager.currentItem = 0
        // Tab 0 starts bold at 18; after the first page change, titles use only the 19 and 15
        // sizes set below.
        tabLayout.getTitleView(0).typeface = Typeface.DEFAULT_BOLD
        tabLayout.getTitleView(0).textSize = 18f
        //放大选中标签的标题，其余标签恢复常规字号和字体
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                for (i in tabTitles.indices) {
                    if (i == position) {
                        tabLayout.getTitleView(position).textSize = 19f
                    } else {
                        tabLayout.getTitleView(i).textSize = 15f
                        tabLayout.getTitleView(i).typeface = Typeface.DEFAULT
                    }
                }
            }
        })
    }

    override fun initListeners() {

    }
}

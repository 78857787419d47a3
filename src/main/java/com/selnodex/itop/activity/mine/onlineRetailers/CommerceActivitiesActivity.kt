/*
 * Hosts two fragments in a ViewPager driven by tabLayout, with order management first and activity
 * management second. initWidgets adds the fragments in the same order as titles, because the tab
 * bar pairs each title with a fragment by position.
 */
package com.selnodex.itop.activity.mine.onlineRetailers

import android.support.v4.app.Fragment
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.fragment.mine.onlineRetailers.CommerceActivityManagementFragment
import com.selnodex.itop.fragment.mine.onlineRetailers.CommerceOrderManagementFragment
import kotlinx.android.synthetic.main.activity_my_business_card.*

class CommerceActivitiesActivity : BaseActivity() {
    override fun isEventBusEnabled() = false

    override fun getLayoutId() = R.layout.activity_my_business_card

    override fun initData() {
    }

    private val titles = listOf("订单管理", "活动管理")
    private val fragments = arrayListOf<Fragment>()

    override fun initWidgets() {
        toolbar_title.text = "电商活动"
        fragments.add(CommerceOrderManagementFragment())
        fragments.add(CommerceActivityManagementFragment())
        // The limit equals the page count of two, so the page that is not shown stays alive rather
        // than being destroyed.
        viewPager.offscreenPageLimit = titles.size

        tabLayout.setViewPager(viewPager, titles.toTypedArray(), this, fragments)
        // Selects tab 1 and then tab 0, so the screen opens on the first tab after the second has
        // been selected once.
        tabLayout.setCurrentTab(1, true)
        tabLayout.setCurrentTab(0, true)
    }

    override fun initListeners() {
    }
}

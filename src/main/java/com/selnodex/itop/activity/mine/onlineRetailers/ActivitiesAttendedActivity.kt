/*
 * Shows a menu screen with two clickable rows, rlMyOrder and rlMyPrize, each of which opens a
 * further screen through ActivityNavigator. It loads no data and opts out of the event bus.
 */
package com.selnodex.itop.activity.mine.onlineRetailers

import android.view.View
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import kotlinx.android.synthetic.main.activity_activities_attended.*
import unnamed.ActivityNavigator

class ActivitiesAttendedActivity : BaseActivity() , View.OnClickListener{

    override fun isEventBusEnabled() = false

    override fun initData() {
    }

    override fun getLayoutId() = R.layout.activity_activities_attended

    override fun initWidgets() {
        setTitleText("参加的活动")
    }

    override fun initListeners() {
        rlMyOrder.setOnClickListener(this)
        rlMyPrize.setOnClickListener(this)
    }

    /**
     * Dispatches on the clicked view's id, so a null view or any other id falls through and does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rlMyOrder -> ActivityNavigator.startActivity(this, MyRetailersOrderActivity::class.java)
            R.id.rlMyPrize -> ActivityNavigator.startActivity(this, MyPrizeActivity::class.java)

        }
    }
}

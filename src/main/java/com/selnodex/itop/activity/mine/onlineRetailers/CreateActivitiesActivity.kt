/*
 * Menu screen with two rows, each opening another activity on click. The prize row is hidden for
 * logged-in users whose user_type is 0 and shown for any other type.
 */
package com.selnodex.itop.activity.mine.onlineRetailers

import android.view.View
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import kotlinx.android.synthetic.main.activity_create_activities.*
import unnamed.ActivityNavigator
import unnamed.LoginUtil

class CreateActivitiesActivity : BaseActivity(), View.OnClickListener {

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_activities
    }

    override fun initWidgets() {
        setTitleText("创建的活动")
        // When no one is logged in, the prize row keeps the visibility set in the layout.
        if (LoginUtil.isLoggedIn(this)) {
            when (LoginUtil.getLoginMessage(this).user_type) {
                0 -> rlWinningPrize.visibility = View.GONE

                else -> rlWinningPrize.visibility = View.VISIBLE
            }
        }
    }

    override fun initListeners() {
        rlCommerceActivities.setOnClickListener(this)
        rlWinningPrize.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Ids other than the two rows fall through with no action.
        when (v?.id) {
            R.id.rlCommerceActivities -> ActivityNavigator.startActivity(this, CommerceActivitiesActivity::class.java)

            R.id.rlWinningPrize -> ActivityNavigator.startActivity(this, WinningPrizeActivity::class.java)
        }
    }


}

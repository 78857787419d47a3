/*
 * Shows a user's follow and fan totals, taken from the LoginMsg passed in the intent, above a
 * two-page ViewPager whose page 0 lists follows and page 1 lists fans. Header clicks and page
 * swipes both go through openFollowTab or openFansTab, which move the pager and restyle both
 * headers so that the two stay in step. An event tagged "follow_tota" refreshes the follow total
 * while the screen is open.
 */
package com.selnodex.itop.activity.mine

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.support.v4.view.ViewPager
import android.view.View

import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.fragment.mian.MyFollowFansFragment
import com.selnodex.itop.model.LoginMsg
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.view.MyViewPagerAdapter

import kotlinx.android.synthetic.main.activity_user_info_list.*

import unnamed.PriceFormatter

class MyFollowFansActivity : BaseActivity(), View.OnClickListener{
    private var loginMsg: LoginMsg? = null

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun onEvent(postResult: PostResult?) {
        // The event result must be an Int, because any other type makes the cast throw
        // ClassCastException.
        when (postResult?.tag) {
            "follow_tota" -> {
                tvFollowTotal.text = "(" + PriceFormatter.formatPrice(postResult.result as Int) + ")"
                Logger.d("---->:" + postResult.result as Int)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_info_list
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // initWidgets passes loginMsg to each fragment, so this must run first; a missing extra
        // leaves it null, and both totals are then formatted from null.
        loginMsg = intent.getParcelableExtra<LoginMsg>(dataEntityKeyExtra)
        setTitleText(loginMsg?.user_info?.nickname)
        toolbar_title.setTextColor(resources.getColor(R.color.color_333))
        toolbar_title.typeface = Typeface.DEFAULT_BOLD
        tvFollowTotal.text = "(" + PriceFormatter.formatPrice(loginMsg?.user_operation?.follow_count) + ")"
        tvFansTotal.text = "(" + PriceFormatter.formatPrice(loginMsg?.fans_total) + ")"
    }

    override fun initWidgets() {
        val fragmentlist = ArrayList<MyFollowFansFragment>()
        // Index 0 is the follow list and index 1 the fans list, matching the page numbers the tab
        // methods set.
        for (i in 0..1) {
            fragmentlist.add(MyFollowFansFragment.newInstance(i, loginMsg))
        }
        val adapter = MyViewPagerAdapter(supportFragmentManager, fragmentlist)
        viewpager.adapter = adapter
    }

    override fun initListeners() {
        llFollow.setOnClickListener(this)
        llFans.setOnClickListener(this)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Setting currentItem to the page already shown does not select it again, so
                // calling the tab methods from here does not loop.
                if (position == 0) openFollowTab() else openFansTab()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llFollow -> openFollowTab()

            R.id.llFans -> openFansTab()
        }
    }

    /**
     * The chosen header gets 19sp text in the dark color with its underline visible, while the
     * other drops to 14sp grey with its underline invisible but still taking space.
     */
    private fun openFollowTab() {
        viewpager.currentItem = 0
        tvFollow.textSize = 19f
        tvFollow.setTextColor(resources.getColor(R.color.color_333))
        viewFollow.visibility = View.VISIBLE
        tvFans.textSize = 14f
        tvFans.setTextColor(resources.getColor(R.color.color_grey_999999))
        viewFans.visibility = View.INVISIBLE
    }

    private fun openFansTab() {
        viewpager.currentItem = 1
        tvFollow.textSize = 14f
        tvFollow.setTextColor(resources.getColor(R.color.color_grey_999999))
        viewFollow.visibility = View.INVISIBLE
        tvFans.textSize = 19f
        tvFans.setTextColor(resources.getColor(R.color.color_333))
        viewFans.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Intent key under which a caller puts the LoginMsg that initData reads.
         */
        const val dataEntityKeyExtra = "data_entity_key"
    }
}

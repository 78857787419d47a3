/*
 * Shows a user's follow and fans lists as two ViewPager pages under a tappable two-tab header.
 * initData reads the user bean from the intent and fills the title and both count labels.
 * initWidgets passes that same bean to each page fragment, so the fragments get null unless
 * initData has run first. Tab taps and page swipes both go through registerMessageReceiver for
 * page 0 and initViews for page 1, which move the pager and restyle both tabs together.
 */
package com.selnodex.itop.activity.home

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View

import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.fragment.user.UserFollowFansFragment
import com.selnodex.itop.model.GetUserInfoBean
import com.selnodex.itop.view.MyViewPagerAdapter

import kotlinx.android.synthetic.main.activity_user_info_list.*

import unnamed.formatLongToString

class UserInfoListActivity : BaseActivity(), View.OnClickListener {
    private var userInfo: GetUserInfoBean? = null

    //定义EventBus控制EventBus的状态

    override fun isEventBusEnabled(): Boolean {

        return false

    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Null when the extra is missing; every later read uses safe calls, so the screen still
        // opens, just with no real user data.
        userInfo = intent.getParcelableExtra(dataEntityKey)
        setTitleText(userInfo?.data?.nickname)
        toolbar_title.setTextColor(resources.getColor(R.color.color_333))
        toolbar_title.typeface = Typeface.DEFAULT_BOLD
        // Each count is wrapped in parentheses, so a formatted total of "12" is shown as "(12)".
        tvFollowTotal.text = "(" + (userInfo?.data?.follow_total).formatLongToString() + ")"
        tvFansTotal.text = "(" + (userInfo?.data?.fans_total).formatLongToString() + ")"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_info_list
    }

    override fun initWidgets() {
        val fragments = ArrayList<Fragment>()
        // Two fragments are built for indices 0 and 1, matching the follow and fans tabs.
        for (i in 0..1) {
            fragments.add(
                UserFollowFansFragment.newInstance(
                    i,
                    userInfo
                )
            )
        }
        // Page order follows the fragments list, so page 0 is the follow list and page 1 the fans
        // list.
        val adapter = MyViewPagerAdapter(supportFragmentManager, fragments)
        viewpager.adapter = adapter
    }

    override fun initListeners() {
        llFollow.setOnClickListener(this)
        llFans.setOnClickListener(this)
        // Keeps the tab styling in step when the user swipes between pages instead of tapping a
        // tab.
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Any page other than 0 restyles the tabs as the fans tab.
            override fun onPageSelected(position: Int) {
                when {
                    position == 0 -> {
                        registerMessageReceiver()
                    }
                    else -> {
                        initViews()
                    }
                }
            }
        })
    }

    override fun onClick(view: View?) {
        // A null view or any other id matches no branch and does nothing.
        when (view?.id) {
            R.id.llFollow -> {
                registerMessageReceiver()

            }
            R.id.llFans -> {
                initViews()

            }

        }
    }

    /**
     * 切换到关注页并高亮关注标签
     */
    private fun registerMessageReceiver() {
        // The selected tab gets 19sp text in color_333 and a visible indicator; the other gets
        // 14sp grey text and an INVISIBLE indicator, which still keeps its layout space.
        viewpager.currentItem = 0
        tvFollow.textSize = 19.toFloat()
        tvFollow.setTextColor(resources.getColor(R.color.color_333))
        tvFollowTotal.setTextColor(resources.getColor(R.color.color_333))
        viewFollow.visibility = View.VISIBLE
        tvFans.textSize = 14.toFloat()
        tvFans.setTextColor(resources.getColor(R.color.color_grey_999999))
        tvFansTotal.setTextColor(resources.getColor(R.color.color_grey_999999))
        viewFans.visibility = View.INVISIBLE

    }

    /**
     * 切换到粉丝页并高亮粉丝标签
     */
    private fun initViews() {
        // Mirror of registerMessageReceiver with the roles swapped; change both together so the
        // two tabs stay consistent.
        viewpager.currentItem = 1
        tvFollow.textSize = 14.toFloat()
        tvFollow.setTextColor(resources.getColor(R.color.color_grey_999999))
        tvFollowTotal.setTextColor(resources.getColor(R.color.color_grey_999999))
        viewFollow.visibility = View.INVISIBLE
        tvFans.textSize = 19.toFloat()
        tvFans.setTextColor(resources.getColor(R.color.color_333))
        tvFansTotal.setTextColor(resources.getColor(R.color.color_333))
        viewFans.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Intent extra key under which callers must put the GetUserInfoBean that initData reads.
         */
        const val dataEntityKey = "data_entity_key"
    }

}

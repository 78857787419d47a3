/*
 * Hosts two pages of VerificationManagementFragment, with indexes 0 and 1, behind a sliding tab
 * bar. It also keeps a process-wide flag saying whether this screen is alive. The flag is set in
 * initData and cleared in onDestroy, so other code can call isVisible() without holding a
 * reference to the activity.
 */
package com.selnodex.itop.activity.mine

import android.graphics.Typeface
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.fragment.mine.VerificationManagementFragment

class VerificationManagementActivity : BaseActivity() {
    companion object {
        /**
         * Lives in the companion, so all instances share it; with two instances alive, destroying
         * either one clears it.
         */
        private var visible:Boolean = false

        fun setVisible(visible:Boolean){
            this.visible = visible
        }

        fun isVisible():Boolean = visible
    }
    private val tabTitles: List<String> = listOf("奖品核销", "核销记录")

    private val fragments = ArrayList<Fragment>()

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        VerificationManagementActivity.setVisible(false)
    }


    override fun initData() {
        setTitleText("核销")
        VerificationManagementActivity.setVisible(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verification_management
    }

    override fun initWidgets() {
        for (i in 0 until tabTitles.size) {
            // One fragment per title, created with the tab index, so the list order matches
            // tabTitles.
            fragments.add(VerificationManagementFragment().newInstance(i))
        }
        findViewById<SlidingTabLayout>(R.id.tabLayout).setTabSpaceEqual(true)
        // Equal to the tab count, so both pages stay loaded while the user swipes instead of being
        // rebuilt.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = tabTitles.size

        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById<ViewPager>(R.id.viewPager), tabTitles.toTypedArray(), this, fragments)

        findViewById<ViewPager>(R.id.viewPager).currentItem = 0

        //一进页面默认选中第一个tab，设置粗体和字体大小
        findViewById<SlidingTabLayout>(R.id.tabLayout).getTitleView(0).typeface = Typeface.DEFAULT_BOLD
        findViewById<SlidingTabLayout>(R.id.tabLayout).getTitleView(0).textSize = 18f

        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Restyles every title on each selection: the chosen one as below, and the rest at
            // 15sp in the normal typeface.
            override fun onPageSelected(position: Int) {

                for (i in 0 until tabTitles.size) {
                    if (i == position) {
                        // The selected tab gets the larger size and the bold typeface.
                        findViewById<SlidingTabLayout>(R.id.tabLayout).getTitleView(position).textSize = 19f
                        findViewById<SlidingTabLayout>(R.id.tabLayout).getTitleView(position).typeface = Typeface.DEFAULT_BOLD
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

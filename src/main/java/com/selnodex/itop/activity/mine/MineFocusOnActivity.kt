/*
 * Hosts four fragments of followed content in a ViewPager linked to a tab strip. The pager adapter
 * and tab titles are built once in initData.
 */
package com.selnodex.itop.activity.mine

import com.selnodex.itop.R
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.fragment.mine.FocusedDesignerFragment
import com.selnodex.itop.fragment.mine.FocusedH5Fragment
import com.selnodex.itop.fragment.mine.FocusedVideoFragment
import com.selnodex.itop.fragment.mine.FocusedZixunFragment
import kotlinx.android.synthetic.main.activity_mine_focuson.*
import kotlin.collections.arrayListOf

class MineFocusOnActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_mine_focuson

    override fun isEventBusEnabled() = false

    /**
     * Titles are matched to pages by index, so their order must follow the order of the
     * addFragment calls below.
     */
    private val tabTitles = arrayListOf("关注", "互动", "资讯", "视频")

    override fun initData() {
        setTitleText("关注")
        val opusDataPagerAdapter = OpusDataListPagerAdapter(supportFragmentManager)
        opusDataPagerAdapter.addFragment(FocusedDesignerFragment(), "关注")
        opusDataPagerAdapter.addFragment(FocusedH5Fragment(), "互动")
        opusDataPagerAdapter.addFragment(FocusedZixunFragment(), "资讯")
        opusDataPagerAdapter.addFragment(FocusedVideoFragment(), "视频")
        viewPager.adapter = opusDataPagerAdapter
        // The limit equals the tab count (4), so every page stays created while the user swipes
        // between tabs.
        viewPager.offscreenPageLimit = tabTitles.size
        tab_layout.setViewPager(viewPager, tabTitles.toTypedArray())
    }

    override fun initWidgets() {}

    override fun initListeners() {}
}

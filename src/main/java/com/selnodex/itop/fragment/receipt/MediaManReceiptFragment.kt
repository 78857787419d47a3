/*
 * Hosts a two-page ViewPager under a row of two TextView tabs and keeps the tab styling in step
 * with the visible page. Page 0 holds a ResourceInterchangeFragment and page 1 a
 * WelfareSquareFragment. A tab click restyles both tabs and then moves the pager. A swipe reaches
 * the same two styling methods through onPageSelected. Each styling method also passes the chosen
 * tab's title to the TextListener from setTabListener, if one has been set.
 */
package com.selnodex.itop.fragment.receipt

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.view.MyViewPagerAdapter
import unnamed.TextListener

class MediaManReceiptFragment : BaseFragment(), View.OnClickListener {

    /**
     * Stays null until setTabListener is called. Until then tab changes are still styled, but no
     * title is sent anywhere.
     */
    private var listener: TextListener? = null

    override fun tryLoadData() = false

    override fun getLayoutId(): Int = R.layout.fragment_media_man_receipt

    /**
     * Reads the ViewPager through this.view rather than the parameter, so it must run only once
     * the fragment's root view is set, or the !! throws.
     */
    override fun initViews(view: View?) {
        // The list order fixes the page indices: 0 is resource interchange and 1 is welfare
        // square. onPageSelected and onClick both rely on this order.
        val fragmentList = arrayListOf<Fragment>(ResourceInterchangeFragment(), WelfareSquareFragment())
        val adapter = MyViewPagerAdapter(childFragmentManager, fragmentList)
        val viewPager = this.view!!.findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = adapter
    }

    override fun onPostViewCreated() {
        view!!.findViewById<TextView>(R.id.tvResourceInterchange).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tvWelfareSquare).setOnClickListener(this)
        view!!.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Handles swipes. The page indices here match the order of fragmentList in initViews.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> recreateActivity()
                    1 -> highlightWelfareTab()
                }
            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        /*资源互换*/
            R.id.tvResourceInterchange -> {
                recreateActivity()
                view!!.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
            }
        /*福利广场*/
            R.id.tvWelfareSquare -> {
                highlightWelfareTab()
                view!!.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
            }
        }
    }

    /**
     * Marks the resource interchange tab as selected, with color_select_text, 19sp text, no
     * background and weight 1. The welfare tab gets color_black_333333, 15sp text, its icon
     * background and weight 1.25.
     */
    private fun recreateActivity() {
        view!!.findViewById<TextView>(R.id.tvResourceInterchange).setTextColor(resources.getColor(R.color.color_select_text))
        view!!.findViewById<TextView>(R.id.tvResourceInterchange).textSize = 19F
        view!!.findViewById<TextView>(R.id.tvResourceInterchange).setBackgroundResource(0)
        // A width of 0 with a weight shares the row by weight. Here 1 against 1.25 gives this tab
        // 1/2.25 of the row, about 44%, and the other tab about 56%.
        var params = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
        view!!.findViewById<TextView>(R.id.tvResourceInterchange).layoutParams = params


        view!!.findViewById<TextView>(R.id.tvWelfareSquare).setTextColor(resources.getColor(R.color.color_black_333333))
        view!!.findViewById<TextView>(R.id.tvWelfareSquare).textSize = 15F
        view!!.findViewById<TextView>(R.id.tvWelfareSquare).setBackgroundResource(R.drawable.icon_welfare_square)
        params = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.25f)
        view!!.findViewById<TextView>(R.id.tvWelfareSquare).layoutParams = params

        if (listener != null) {
            listener!!.onText("资源互换")
        }
    }

    /**
     * Mirrors recreateActivity for page 1. The selected welfare tab gets weight 1.0 and the
     * resource tab 1.25, so the split is again about 44% to 56%.
     */
    private fun highlightWelfareTab() {
        view!!.findViewById<TextView>(R.id.tvResourceInterchange).setTextColor(resources.getColor(R.color.color_black_333333))
        view!!.findViewById<TextView>(R.id.tvResourceInterchange).textSize = 15F
        view!!.findViewById<TextView>(R.id.tvResourceInterchange).setBackgroundResource(R.drawable.icon_resource_interchange)
        var params = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.25f)
        view!!.findViewById<TextView>(R.id.tvResourceInterchange).layoutParams = params


        view!!.findViewById<TextView>(R.id.tvWelfareSquare).setTextColor(resources.getColor(R.color.color_select_text))
        view!!.findViewById<TextView>(R.id.tvWelfareSquare).textSize = 19F
        view!!.findViewById<TextView>(R.id.tvWelfareSquare).setBackgroundResource(0)
        params = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
        view!!.findViewById<TextView>(R.id.tvWelfareSquare).layoutParams = params

        if (listener != null) {
            listener!!.onText("福利广场")
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Replaces any earlier listener. The listener then receives the title text of whichever tab
     * becomes selected.
     */
    fun setTabListener(listener: TextListener) {
        this.listener = listener
    }

}

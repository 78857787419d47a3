/*
 * Lists the user's resources on three swipeable tabs, each a MyResourceFragment, and lets the user
 * filter them by title through a drop-down search popup. initWidgets builds the popup first and
 * then the fragments and tab strip, while initListeners wires the two toolbar icons. Neither icon
 * touches the pages directly; both post a PostResult tagged "my_resource_search" on the default
 * EventBus, carrying an empty keyword for refresh or the trimmed text for search.
 */
package com.selnodex.itop.activity.mine

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.fragment.mine.MyResourceFragment
import com.selnodex.itop.model.PostResult
import kotlinx.android.synthetic.main.activity_base_sliding_tab_layout.*
import unnamed.KeyboardUtils
import unnamed.WindowBrightness
import org.greenrobot.eventbus.EventBus

class MyResourceActivity : BaseActivity() {

    /**
     * Built once in registerMessageReceiver and null until then, so every use goes through a safe
     * call and a tap before it exists does nothing.
     */
    private var searchPopup: PopupWindow? = null

    private val tabTitles = listOf("我发布的", "我联系的", "我收藏的")
    private val fragments = ArrayList<Fragment>()
    override fun isEventBusEnabled(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_base_sliding_tab_layout

    override fun initData() {
    }

    override fun initWidgets() {
        tv_title.text = "我的资源"
        tabLayout.setTabSpaceEqual(true)

        iv_right1.setImageDrawable(resources.getDrawable(R.drawable.icon_refresh))
        iv_right2.setImageDrawable(resources.getDrawable(R.drawable.icon_sousuo))

        registerMessageReceiver()
        for (i in tabTitles.indices) {
            fragments.add(MyResourceFragment().newInstance(i))
        }
        // All three fragments stay alive, so switching tabs never rebuilds one.
        viewPager.offscreenPageLimit = tabTitles.size

        tabLayout.setViewPager(viewPager, tabTitles.toTypedArray(), this, fragments)
        viewPager.currentItem = 0
        tabLayout.getTitleView(0).typeface = Typeface.DEFAULT_BOLD
        tabLayout.getTitleView(0).textSize = 18f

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
        iv_right1.setOnClickListener {
            // Posts the same tag as a search with an empty keyword, so a refresh arrives as a
            // search with no filter.
            EventBus.getDefault().post(PostResult("my_resource_search", ""))
        }
        iv_right2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                searchPopup?.showAsDropDown(rlTitle)
                // Dims the window to 0.9 while the popup is open; the dismiss listener sets it
                // back to 1.
                WindowBrightness.setBrightness(this@MyResourceActivity, 0.9f)
            }
        })
    }

    /*注册点击搜索键的监听*/
    private fun registerMessageReceiver() {
        val view = layoutInflater.inflate(R.layout.pop_window_my_work_screen, null)
        val etSearch = view.findViewById<EditText>(R.id.et_search)!!
        etSearch.hint = "请输入标题"
        view.findViewById<TextView>(R.id.tv_search)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The text is trimmed, so a query of only spaces is posted as an empty keyword,
                // the same as a refresh.
                EventBus.getDefault().post(PostResult("my_resource_search", etSearch.text.toString().trim()))
                KeyboardUtils.hideSoftInput(context, etSearch)
                searchPopup?.dismiss()
                // Clearing after the dismiss means the next opening starts with an empty field.
                etSearch.setText("")
            }
        })
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the popup spans the screen
        // width below the title bar.
        searchPopup = PopupWindow(view, -1, -2)
        searchPopup?.setBackgroundDrawable(ColorDrawable(0x00000000))
        // Focusable lets the EditText take keyboard input, and outside touches close the popup.
        searchPopup?.isFocusable = true
        searchPopup?.isOutsideTouchable = true
        searchPopup?.update()
        // Runs on every dismissal, whether from an outside touch or the search button, so
        // brightness returns to 1 each time the popup closes.
        searchPopup?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                WindowBrightness.setBrightness(this@MyResourceActivity, 1f)
            }
        })
    }

}

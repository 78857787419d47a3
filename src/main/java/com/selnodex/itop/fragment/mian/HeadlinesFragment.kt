/*
 * Builds a headlines screen whose tabs are web-view pages held in a ViewPager. On setup it checks
 * the network and login state: a logged-in user triggers request 55, and a positive total in the
 * reply yields two tabs; otherwise recreateActivity builds a single tab. Page changes post
 * EventBus events, record the selected tab in tabIndex and MainActivity.webViewType, and bold the
 * active title. A follow_show_dot event toggles a dot on the second tab, and the release button
 * opens a bottom dialog with publish actions.
 */
package com.selnodex.itop.fragment.mian

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.selnodex.itop.R
import com.selnodex.itop.activity.MainActivity
import com.selnodex.itop.activity.home.HeadLinesSearchActivity
import com.selnodex.itop.activity.home.IssueHeadlinesActivity
import com.selnodex.itop.activity.mine.LoginActivity
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.fragment.RecommendViewPagerWebViewFragment
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.RecommendViewPagerWebViewBean
import com.selnodex.itop.view.dialogUtil.RxDialog

import kotlinx.android.synthetic.main.fragment_headlines.*

import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import org.greenrobot.eventbus.EventBus
import unnamed.GsonUtil
import unnamed.LoginUtil
import unnamed.NetworkUtils
import unnamed.RequestCallback2
import unnamed.ToastUtils

/**
 * 头条
 */
class HeadlinesFragment : BaseFragment(), RequestCallback2 {

    /**
     * Index of the selected page, starting at 0; it changes only in onPageSelected and decides in
     * onEvent whether the dot is shown or hidden.
     */
    private var tabIndex: Int = 0
    /**
     * Created in initViews; before that, requestData's safe call sends nothing.
     */
    private var presenter: ApiErrorHandler? = null
    /**
     * Created on the first publish click and reused for later clicks.
     */
    private var dialog: RxDialog? = null
    /**
     * Parallel lists: titles[i] labels fragments[i], and both are handed to tabLayout.setViewPager
     * together.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun tryLoadData(): Boolean = true

    override fun onEvent(post: PostResult?) {
        super.onEvent(post)
        when (post?.tag) {
            "follow_show_dot" -> {
                // On tab 0 a logged-in user gets the dot only when a second tab exists (two-tab
                // layout); on tab 1 the dot is cleared instead.
                when (tabIndex) {
                    0 -> {
                        if (LoginUtil.isLoggedIn(activity)) {
                            if (tabLayout.tabCount > 1) {
                                tabLayout.showDot(1)
                                tabLayout.setMsgMargin(1, 0f, 0f)
                            }
                        }
                    }
                    1 -> tabLayout.hideMsg(1)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_headlines

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Posts read_flag on both hide and show, whatever the value of hidden.
        EventBus.getDefault().post(PostResult("read_flag", true))
    }

    override fun initViews(view: View?) {
        presenter = ApiErrorHandler(mContext, this)
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            mRlRool.visibility = View.VISIBLE
            // A logged-out user skips the request and gets the single-tab layout at once.
            if (LoginUtil.isLoggedIn(context)) {
                requestData(55)
            } else {
                recreateActivity()
            }
        } else {
            // Offline state: dismissStatus is the retry path that leaves it.
            mRlRool.visibility = View.GONE
            showRetryText("暂时木有网络,刷新看看?")
        }
        // Registered whatever the network state, so it is ready once tabs are attached.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Only a real change suspends the current web view and asks the page at the new
                // position to play; reselecting the same page skips this, but read_flag and the
                // title styling below still run.
                if (tabIndex != position) {
                    EventBus.getDefault().post(PostResult("suspend_web_view"))
                    EventBus.getDefault().post(PostResult("play_web_view", position))
                    tabIndex = position
                    MainActivity.webViewType = tabIndex
                }
                EventBus.getDefault().post(PostResult("read_flag", true))
                if (position == 0) {
                    tabLayout.getTitleView(0).typeface = Typeface.DEFAULT_BOLD
                    tabLayout.getTitleView(1).typeface = Typeface.DEFAULT
                } else {
                    tabLayout.getTitleView(0).typeface = Typeface.DEFAULT
                    tabLayout.getTitleView(1).typeface = Typeface.DEFAULT_BOLD
                    // Opening the second tab clears its dot.
                    tabLayout.hideMsg(1)
                }
            }
        })
    }

    override fun onPostViewCreated() {
        ivRelease.setOnClickListener {
            showPublishDialog()
        }

        btn_search.setOnClickListener {
            ActivityNavigator.startActivity(mContext, HeadLinesSearchActivity::class.java)
        }
    }

    override fun dismissStatus() {
        // Still offline: only a toast, and the retry state stays up; online, the status is cleared
        // and the same branch as initViews runs.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            if (LoginUtil.isLoggedIn(context)) {
                requestData(55)
            } else {
                recreateActivity()
            }
        }
    }

    override fun requestData(requestCode: Int) {
        when (requestCode) {
            55 -> {
                val map = HashMap<String, String>()
                // All values go as strings: first page, 20 items, with the Follow and Is_H5_Video
                // flags set.
                map["Follow"] = "true"
                map["Is_H5_Video"] = "true"
                map["PageIndex"] = "1"
                map["PageCount"] = 20.toString()
                presenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.L, map)
            }
        }
    }

    override fun onResult(requestCode: Int, result: String?) {
        // An answer that comes after the view is destroyed has no tabs left to build.
        if (view == null) return
        when (requestCode) {
            55 -> {
                // A null data or total falls through to the single-tab branch.
                val get = GsonUtil.fromJson(result, RecommendViewPagerWebViewBean::class.java).data
                val number = get?.total
                // For example, total 3 gives the titles 推荐 and 关注 with fragments built for indexes
                // 0 and 1; total 0 or null gives only 推荐.
                if (number != null && number > 0) {
                    titles.add("推荐")
                    titles.add("关注")
                    for (i in 0 until titles.size) {
                        fragments.add(RecommendViewPagerWebViewFragment().newInstance(i))
                    }
                    // A limit equal to the tab count keeps every page in memory, so web views are
                    // not destroyed when the user swipes.
                    viewPager.offscreenPageLimit = titles.size
                    tabLayout.setViewPager(viewPager, titles.toTypedArray(), activity, fragments)
                    tabLayout.getTitleView(0).typeface = Typeface.DEFAULT_BOLD
                } else {
                    recreateActivity()
                }
            }
        }
    }

    override fun onError(requestCode: Int, errorMessage: String?) {
        // Errors and failures only toast; neither path builds tabs.
        ToastUtils.show(errorMessage)
    }

    override fun onFailure(requestCode: Int, failedMsg: String?) {
        ToastUtils.show(failedMsg)
    }

    override fun onStatus(requestCode: Int, loading: Boolean) {

    }

    /**
     * Single-tab layout, used when logged out or when the follow total is not positive.
     */
    private fun recreateActivity() {
        mRlRool.visibility = View.VISIBLE
        titles.add("推荐")
        fragments.add(RecommendViewPagerWebViewFragment().newInstance(0))
        viewPager.offscreenPageLimit = titles.size
        tabLayout.setViewPager(viewPager, titles.toTypedArray(), activity, fragments)
        tabLayout.getTitleView(0).typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    private fun showPublishDialog() {
        // The dialog is reused, but each time it is not showing, a fresh content view is inflated
        // and its listeners are attached again.
        if (dialog == null) {
            dialog = RxDialog(context, 1.0f, Gravity.BOTTOM, R.style.dialog_animation)
        }
        if (!dialog!!.isShowing) {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_base, null)
            view.findViewById<View>(R.id.tv_1).setOnClickListener {
                // Publishing needs a login: a logged-in user goes to IssueHeadlinesActivity,
                // anyone else to LoginActivity.
                if (LoginUtil.isLoggedIn(context)) {
                    ActivityNavigator.startActivity(context, IssueHeadlinesActivity::class.java)
                } else {
                    ActivityNavigator.startActivity(context, LoginActivity::class.java)
                }
                dialog?.dismiss()
            }
            view.findViewById<View>(R.id.tv_2).setOnClickListener {
                // The template action is handed off through EventBus rather than started here.
                EventBus.getDefault().post(PostResult("make_template"))
                dialog?.dismiss()
            }
            view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
                dialog?.dismiss()
            }
            // Restores the transparent status bar whenever the dialog closes, however it was
            // dismissed.
            dialog?.setOnDismissListener { setupTransparentStatusBar() }
            dialog?.applyLayout()
            dialog?.applyLayout()
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setContentView(view)
            dialog?.show()
        }
    }
}

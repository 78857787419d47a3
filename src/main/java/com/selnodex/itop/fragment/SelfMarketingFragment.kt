/*
 * Hosts a deprecated self-media home page as five tabbed fragments in a ViewPager.
 * dispatchInvisible builds the presenter and the fragment list, then binds them to the tab bar.
 * requestData(130) can submit a content link, but every callback ignores the reply.
 */
package com.selnodex.itop.fragment

import android.support.v4.app.Fragment
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.fragment.hot.HotH5RedesignFragment
import com.selnodex.itop.fragment.hot.HotNewsFragment
import com.selnodex.itop.fragment.hot.LocalFragment
import com.selnodex.itop.fragment.hot.RecomentRedesignFragment
import com.selnodex.itop.fragment.hot.VideoFragment
import kotlinx.android.synthetic.main.fragment_self_mareting.*
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.RequestCallback2
import unnamed.ResultListener

/**
 * 描述：自媒体主页
 */
@Deprecated("")
class SelfMarketingFragment : BaseFragment(), RequestCallback2 {

    private var presenter: ResultListener? = null

    private var userId: String? = null
    private var contentId: String? = null
    private var formLink: String? = null
    private var localLink: String? = null
    /**
     * Index-aligned with the fragments added in dispatchInvisible: recommended, H5, news, video
     * and local.
     */
    private val tabTitles = mutableListOf("推荐", "H5", "资讯", "视频", "本地")
    private val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int
        = R.layout.fragment_self_mareting

    override fun tryLoadData(): Boolean {
        return true
    }

    /**
     * 进行数据的加载
     */
    override fun dispatchInvisible() {
        // Created with this fragment as callback, so replies for id 130 reach the empty callback
        // methods below.
        presenter = ApiErrorHandler(context, this)
        fragments.apply {
            add(RecomentRedesignFragment())
            add(HotH5RedesignFragment())
            add(HotNewsFragment())
            add(VideoFragment())
            add(LocalFragment())
        }
        // With five pages and a limit of five, the ViewPager keeps every tab's fragment alive
        // instead of recreating it on swipe.
        viewPager.offscreenPageLimit = tabTitles.size
        tabLayout.setViewPager(viewPager, tabTitles.toTypedArray(), activity, fragments)

        // Selecting tab 1 and then tab 0 leaves tab 0 as the selected tab after the tab bar has
        // been bound.
        tabLayout.setCurrentTab(1, true)
        tabLayout.setCurrentTab(0, true)
    }

    override fun requestData(id: Int) {
        when (id) {
            // Null link, user and content fields are sent as empty strings, and the type is always
            // "1".
            130 -> {
                val map = HashMap<String, String>()
                map["Os"] = "android"
                map["Form_link"] = formLink ?: ""
                // A null userId falls back to an empty string, like the other fields.
                map["User_id"] = userId ?: ""
                map["type"] = "1"
                map["Content_id"] = contentId ?: ""
                map["Local_link"] = localLink ?: ""
                presenter?.sendParams(id, mContext, ApiConstants.ApiEndpoints.SUBMIT_CONTENT_LINK, map)
            }
        }
    }

    /**
     * The four callbacks below do nothing, so success, error, failure and status for request 130
     * have no visible effect.
     */
    override fun onResult(id: Int, result: String?) {

    }

    override fun onError(id: Int, msg: String?) {

    }

    override fun onFailure(id: Int, msg: String?) {

    }

    override fun onStatus(id: Int, flag: Boolean) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

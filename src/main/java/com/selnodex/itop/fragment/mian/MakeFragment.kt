/*
 * Shows a two-column, paged grid of templates for one product type, with a banner above it and a
 * popup of trade and scene tags for filtering. The product type comes from the fragment argument,
 * a "show_make" event or the title popup. The sort tabs, the price tab and the filter popup change
 * orderBy, isFree and the two tag ids. Each such change ends in reloadData, which asks for page 1
 * and replaces rows in onFirstResult. Scrolling to the bottom calls loadNextPage, which appends
 * later pages in onSecondResult. Banner data (request 229) and tag lists (request 217) arrive
 * through onResult.
 */
package com.selnodex.itop.fragment.mian

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.widget.NestedScrollView
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.home.HeadLinesSearchActivity
import com.selnodex.itop.activity.home.InstructionalVideoActivity
import com.selnodex.itop.activity.home.UserInfoActivity
import com.selnodex.itop.activity.loading.WebViewActivity
import com.selnodex.itop.activity.make.MakeDetailActivity
import com.selnodex.itop.activity.mine.LoginActivity
import com.selnodex.itop.adapter.make.MakeAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.editWebJs.EditWebActivity
import com.selnodex.itop.editWebJs.ValueAddedServiceActivity
import com.selnodex.itop.model.BannerAvdBean
import com.selnodex.itop.model.GetTradeTagListBean
import com.selnodex.itop.model.IndustryBean
import com.selnodex.itop.model.MakeBean
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.view.SpaceItemDecoration
import com.selnodex.itop.view.dialogUtil.RxDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import kotlinx.android.synthetic.main.fragment_make.*
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.AppUtils
import unnamed.ImageLoader
import vip.devkit.view.common.banner.BannerConfig
import unnamed.DefaultLoadMoreView
import unnamed.DensityUtils
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.LoginUtil
import unnamed.NetworkCallback
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import vip.devkit.view.common.banner.listener.OnBannerListener
import unnamed.RequestCallback2
import com.zhy.view.flowlayout.TagAdapter
import unnamed.ToastUtils
import vip.devkit.view.common.banner.BannerV

/**
 * The fragment is the listener for pull-to-refresh, clicks, load-more, both presenter callback
 * interfaces and grid child clicks, so network replies come back into the overrides below, told
 * apart by request code.
 */
class MakeFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LoadMoreListener, RequestCallback2, NetworkCallback, BaseQuickAdapter.OnItemChildClickListener {

    companion object {
        /**
         * Argument key read by readProductTypeArgument; it must be present in the arguments
         * Bundle.
         */
        const val PRODUCT_TYPE_KEY = "product_type"
    }

    override fun tryLoadData(): Boolean {
        return true
    }

    private var filterPopup: PopupWindow? = null
    /**
     * The event result is cast to String, so a "show_make" event with a non-String result throws;
     * other tags are ignored.
     */
    override fun onEvent(postResult: PostResult?) {
        super.onEvent(postResult)
        when (postResult?.tag) {
            "show_make" -> {
                switchProductType(postResult?.result as String)
            }
        }
    }

    private var adapter: MakeAdapter? = null
    override fun getLayoutId() = R.layout.fragment_make
    private var freeAdmissionText: TextView? = null
    private var freeAdmissionIcon: ImageView? = null
    private var payText: TextView? = null
    private var payIcon: ImageView? = null
    private var titlePopupView: View? = null
    private var rxDialog: RxDialog? = null
    private var configPresenter: ApiErrorHandler? = null
    private var listPresenter: NetworkErrorHandler? = null
    private var footerPresenter: DefaultLoadMoreView? = null
    private var footerView: View? = null
    /**
     * Mirrors the latest onStatus value and stops loadNextPage from sending a second page request
     * while one is in flight.
     */
    private var isLoading: Boolean = false
    /**
     * Page number of the last list request: reloadData sets it to 1, loadNextPage raises it before
     * sending, and onError/onFailure lower it again for request code 2.
     */
    private var pageIndex = 1
    /**
     * Filled by request 229; every banner entry adds one image and one link, so a banner position
     * indexes both lists.
     */
    private var bannerImages = ArrayList<String>()
    private var bannerLinks = ArrayList<String>()
    private var serviceTradeLayout: TagFlowLayout? = null
    private var tradeTags = ArrayList<IndustryBean>()
    /**
     * tradeTagPosition (0) and scenePosition (1) are passed to setupTagLayout, and its click
     * handler compares them to tell which tag id to set, so the two values must stay different.
     */
    private var tradeTagPosition = 0
    private var sceneLayout: TagFlowLayout? = null
    private var sceneTags = ArrayList<IndustryBean>()
    private var scenePosition = 1
    private var productType: String? = "0"//产品类型：（1，微场景；2，单屏；3，短视频；5，海报；7，名片；0全部）
    /**
     * "" means no price filter, "true" free only, "false" paid only; the price tab, the filter
     * popup and reloadData all read this field.
     */
    private var isFree: String? = ""
    /**
     * Ids of the selected trade and scene tags as strings, or "" when none is selected; sent as
     * Trade_tag_id and Scene_tag_id.
     */
    private var tradeTagId: String? = ""
    private var sceneTagId: String? = ""
    private var orderBy: String? = "publish_datetime"//排序字段
    override fun dispatchInvisible() {
        // Builds the presenters, then fires the banner (229) and tag (217) requests. listPresenter
        // must exist before reloadData can send anything, because its dispatch call is null-safe
        // and does nothing while the presenter is null.
        configPresenter = ApiErrorHandler(mContext, this)
        requestData(229)
        requestData(217)
        listPresenter = NetworkErrorHandler(mContext, this)
        footerPresenter = DefaultLoadMoreView(mContext, this)
        footerView = footerPresenter?.createView()
        swipe_refresh_layout.setOnRefreshListener(this)
        // Paging is driven by this NestedScrollView listener, since setupRecyclerView turns off
        // nested scrolling on the grid.
        scView.setOnScrollChangeListener(scrollListener)
        setupRecyclerView()
    }

    override fun initViews(view: View?) {
        Logger.d("initView---->:$")
        // The filter popup is built before the product type is applied, because switchProductType
        // fills its tag layouts and clears its free/pay views.
        initFilterPopup()
        readProductTypeArgument()
    }

    private fun readProductTypeArgument() {
        // arguments!! throws if the fragment was created without a Bundle; a missing key gives
        // null, which switchProductType accepts.
        switchProductType(arguments!!.getString(PRODUCT_TYPE_KEY))

    }

    /**
     * Only "1", "2", "3", "5" and "7" change the title; any other value, including "0" or null,
     * leaves the title as it is but is still stored in productType.
     */
    private fun switchProductType(s: String?) {
        s?.let {
            when (s) {
                "1" -> {
                    tvTitle.text = "微场景互动"
                }
                "3" -> {
                    tvTitle.text = "短视频互动"
                }
                "2" -> {
                    tvTitle.text = "单屏叙事互动"
                }
                "5" -> {
                    tvTitle.text = "海报互动"
                }
                "7" -> {
                    tvTitle.text = "名片互动"
                }
            }
        }

        // Unlike setProductType, this also clears the price filter, both tag selections and the
        // sort order, then rebuilds both tag layouts with nothing selected. It resets the price
        // arrow and highlights the newest tab before reloading.
        productType = s
        isFree = ""
        tradeTagId = ""
        sceneTagId = ""
        orderBy = "publish_datetime"
        setupTagLayout(serviceTradeLayout, tradeTags, tradeTagPosition)
        setupTagLayout(sceneLayout, sceneTags, scenePosition)
        freeAdmissionText?.isSelected = false
        freeAdmissionIcon?.visibility = View.GONE
        payText?.isSelected = false
        payIcon?.visibility = View.GONE
        highlightSortTab(tvNewest, viewNewest)
        tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_drop_down), null)
        checkNetworkAndRefresh()
    }

    private fun setupRecyclerView() {
        // The adapter is given the same rows list that resetRows and the result handlers change in
        // place, so adapter data and rows stay one list.
        adapter = MakeAdapter(requireContext(), rows)
        val linearLayoutManager by lazy {
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
        recycler_view.layoutManager = linearLayoutManager
        val itemSpace = DensityUtils.dp2px(mContext, 5f)
        // Two-column staggered grid with 5 dp between items; the footer starts in its "no more"
        // state until a full first page arrives.
        recycler_view.addItemDecoration(SpaceItemDecoration(itemSpace, 2))
        recycler_view.adapter = adapter
        footerPresenter?.showNoMore(footerView)
        adapter?.onItemChildClickListener = this
        linearLayoutManager.isAutoMeasureEnabled = true
        recycler_view.setHasFixedSize(true)
        recycler_view.isNestedScrollingEnabled = false

    }

    override fun onPostViewCreated() {
        tvPrice.setOnClickListener(this)
        tvPopular.setOnClickListener(this)
        tvNewest.setOnClickListener(this)
        tvScreen.setOnClickListener(this)
        tvTitle.setOnClickListener(this)
        ivVideo.setOnClickListener(this)
        mIvSearch.setOnClickListener(this)
        mLlcVip.setOnClickListener(this)
    }


    private fun setupBanner(list: ArrayList<String>) {
        // The style is set twice; the later CIRCLE_INDICATOR call is the one in force when start()
        // runs. The banner auto-plays every 3000 ms.
        banner.setBannerStyle(1)
        banner.setImageLoader(ImageLoader())
        banner.setImages(list)
        banner.isAutoPlay(true)
        banner.setDelayTime(3000)
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        banner.setIndicatorGravity(6)
        banner.start()
        banner.setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                // A banner with an empty link does nothing on click; otherwise its link opens in
                // WebViewActivity.
                if (AppUtils.isNotEmpty(bannerLinks[position])) {
                    val bundle = Bundle()

                    bundle.putString(WebViewActivity.EXTRA_URL, bannerLinks[position])
                    ActivityNavigator.startActivity(mContext, WebViewActivity::class.java, bundle)
                }
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.mLlcVip -> {
                ActivityNavigator.startActivity(mContext, ValueAddedServiceActivity::class.java)
            }
            R.id.mIvSearch -> {
                ActivityNavigator.startActivity(mContext, HeadLinesSearchActivity::class.java)

            }

            R.id.tvPrice -> {
                // The price tab toggles the free filter as well as sorting by price: the first tap
                // (isFree "" or "false") gives "true" with the descending icon, and the next gives
                // "false" with the ascending icon.
                when (isFree) {
                    "", "false" -> {
                        tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_price_desc), null)
                        isFree = "true"
                    }
                    "true" -> {
                        tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_asc), null)
                        isFree = "false"
                    }
                }
                highlightSortTab(tvPrice, viewPrice)
                // Changing the sort order clears the grid and reloads page 1.
                setSortOrder("price")

            }
            R.id.tvPopular -> {
                highlightSortTab(tvPopular, viewPopular)
                setSortOrder("browse_count")
            }
            R.id.tvNewest -> {
                highlightSortTab(tvNewest, viewNewest)
                setSortOrder("publish_datetime")
            }
            R.id.ivVideo -> {
                ActivityNavigator.startActivity(context, InstructionalVideoActivity::class.java)
            }
            R.id.tvTitle -> {
                showTitlePopup()
            }
            R.id.tvScreen -> {
                // Until request 217 has filled both tag lists, tapping the filter tab only
                // requests them again and does not open the popup.
                if (tradeTags.size == 0 || sceneTags.size == 0) {
                    requestData(217)
                } else {
                    // Brings the free/pay checkmarks in line with isFree before showing, since the
                    // price tab can change isFree while the popup is closed.
                    when (isFree) {
                        "" -> {
                            freeAdmissionText?.isSelected = false
                            freeAdmissionIcon?.visibility = View.GONE
                            payText?.isSelected = false
                            payIcon?.visibility = View.GONE
                        }
                        "true" -> {
                            freeAdmissionText?.isSelected = true
                            freeAdmissionIcon?.visibility = View.VISIBLE
                            payText?.isSelected = false
                            payIcon?.visibility = View.GONE
                        }
                        "false" -> {
                            freeAdmissionText?.isSelected = false
                            freeAdmissionIcon?.visibility = View.GONE
                            payText?.isSelected = true
                            payIcon?.visibility = View.VISIBLE
                        }
                    }
                    filterPopup?.showAsDropDown(llSelect)
                }
            }
        }
    }

    /**
     * Puts all three sort tabs back to the plain style (color_333, 15sp, underline hidden), then
     * highlights the given tab at 19sp with its underline shown; mTv and view must be a matching
     * tab and underline.
     */
    private fun highlightSortTab(mTv: TextView, view: View) {
        tvPrice.setTextColor(resources.getColor(R.color.color_333))
        tvPrice.textSize = 15f
        viewPrice.visibility = View.INVISIBLE
        tvPopular.setTextColor(resources.getColor(R.color.color_333))
        tvPopular.textSize = 15f
        viewPopular.visibility = View.INVISIBLE
        tvNewest.setTextColor(resources.getColor(R.color.color_333))
        viewNewest.visibility = View.INVISIBLE
        tvNewest.textSize = 15f
        mTv.setTextColor(resources.getColor(R.color.color_select_text))
        mTv.textSize = 19f
        view.visibility = View.VISIBLE
    }

    @SuppressLint("InflateParams")
    private fun initFilterPopup() {
        // The popup view is built once here and kept for the fragment's life; the fields below
        // point into it so other methods can update its checkmarks.
        val view = requireActivity().layoutInflater.inflate(R.layout.pop_window_screen, null)
        serviceTradeLayout = view.findViewById(R.id.tfl_service_trade)
        sceneLayout = view.findViewById(R.id.tfl_scenario)
        freeAdmissionText = view.findViewById(R.id.tv_free_admission)
        freeAdmissionIcon = view.findViewById(R.id.iv_free_admission)
        payText = view.findViewById(R.id.tv_pay)
        payIcon = view.findViewById(R.id.iv_pay)
        view.findViewById<TextView>(R.id.tv_free_admission).setOnClickListener {
            // Choosing free or paid also sets the price tab arrow to match (descending for free,
            // ascending for paid) and reloads at once, so filters apply without the confirm
            // button.
            freeAdmissionText?.isSelected = true
            freeAdmissionIcon?.visibility = View.VISIBLE
            payText?.isSelected = false
            payIcon?.visibility = View.GONE
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_price_desc), null)
            isFree = "true"
            resetRows()
        }
        view.findViewById<TextView>(R.id.tv_pay).setOnClickListener {
            freeAdmissionText?.isSelected = false
            freeAdmissionIcon?.visibility = View.GONE
            payText?.isSelected = true
            payIcon?.visibility = View.VISIBLE
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_asc), null)
            isFree = "false"
            resetRows()
        }
        view.findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            // Reset clears both tag ids and the price filter, redraws both tag layouts with no
            // selection and restores the neutral price arrow before reloading; orderBy is left
            // unchanged.
            tradeTagId = ""
            sceneTagId = ""
            isFree = ""
            setupTagLayout(serviceTradeLayout, tradeTags, tradeTagPosition)
            setupTagLayout(sceneLayout, sceneTags, scenePosition)
            freeAdmissionText?.isSelected = false
            freeAdmissionIcon?.visibility = View.GONE
            payText?.isSelected = false
            payIcon?.visibility = View.GONE
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.icon_drop_down), null)
            resetRows()
        }
        view.findViewById<TextView>(R.id.tv_determine).setOnClickListener {
            // Confirm only closes the popup, because every option above has already reloaded the
            // list.
            filterPopup?.dismiss()
        }
        filterPopup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        filterPopup?.animationStyle = R.style.style_pop_animation
        filterPopup?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#ffffff")))
        // Focusable plus a background drawable lets a touch outside the window or the back key
        // dismiss it.
        filterPopup?.isFocusable = true
        filterPopup?.isOutsideTouchable = true //设置非popup区域可触摸。
        filterPopup?.update()
    }

    fun onUnReadMsgUpdate() {
        // app_bar must sit directly in a CoordinatorLayout or the cast throws. With an
        // AppBarLayout.Behavior, the app bar is shifted up by the refresh layout's y; for example
        // y = 480 gives an offset of -480.
        val params = app_bar.layoutParams
        val behavior = (params as CoordinatorLayout.LayoutParams).behavior
        if (behavior is AppBarLayout.Behavior) {
            behavior.setTopAndBottomOffset(-this.swipe_refresh_layout.y.toInt())
        }
    }

    /**
     * Clears every isShow flag first, so a rebuilt layout always starts with no tag selected, even
     * if a tag id is still stored.
     */
    private fun setupTagLayout(layout: TagFlowLayout?, list: ArrayList<IndustryBean>, tagPosition: Int) {
        for (bean in list) {
            bean.isShow = false
        }
        val tagAdapter = object : TagAdapter<IndustryBean>(list) {
            override fun getView(parent: FlowLayout, position: Int, bean: IndustryBean): View {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_tag_industry, parent, false)
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                tvContent.text = bean.name
                val ivSelect = view.findViewById<ImageView>(R.id.iv_select)
                if (bean.isShow) {
                    ivSelect.visibility = View.VISIBLE
                    tvContent.isSelected = true
                } else {
                    ivSelect.visibility = View.GONE
                    tvContent.isSelected = false
                }
                return view
            }
        }
        layout?.setAdapter(tagAdapter, 0)
        layout?.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // Tapping the selected tag clears the selection and its id; tapping another tag
                // makes it the only selected one and stores its id. Either way the list reloads
                // and the tags are redrawn.
                if (tagAdapter.getItem(position).isShow) {
                    for (bean in list) {
                        bean.isShow = false
                    }
                    // tagPosition is matched against the current values of the two position
                    // fields, so the layout built with tradeTagPosition writes tradeTagId and the
                    // one built with scenePosition writes sceneTagId.
                    when (tagPosition) {
                        tradeTagPosition -> tradeTagId = ""
                        scenePosition -> sceneTagId = ""
                    }
                } else {
                    for (bean in list) {
                        bean.isShow = false
                    }
                    tagAdapter.getItem(position).isShow = true
                    when (tagPosition) {
                        tradeTagPosition -> tradeTagId = tagAdapter.getItem(position).id.toString()
                        scenePosition -> sceneTagId = tagAdapter.getItem(position).id.toString()
                    }
                }
                resetRows()
                tagAdapter.notifyDataChanged()
                return true
            }
        })
    }

    private fun showTitlePopup() {
        // A new title popup is built only when none exists or the last one is no longer shown, so
        // a second tap while it is open does nothing.
        if (titlePopupView == null || titlePopupView?.isShown == false) {
            titlePopupView = requireActivity().layoutInflater.inflate(R.layout.pop_window_title, null)
            val popupWindow = PopupWindow(titlePopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            popupWindow.animationStyle = R.style.style_pop_animation
            popupWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#ffffff")))
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true //设置非popup区域可触摸。
            popupWindow.update()
            popupWindow.showAsDropDown(rlRoot)
            titlePopupView?.findViewById<View>(R.id.tv_micro_business_card)?.setOnClickListener {
                // setProductType changes only the type and reloads; the price filter, the tag
                // selections and the sort order chosen before are kept.
                setProductType("7")
                tvTitle.text = "名片互动"
                popupWindow.dismiss()
            }
            titlePopupView?.findViewById<View>(R.id.tv_micro_scene)?.setOnClickListener {
                setProductType("1")
                tvTitle.text = "微场景互动"
                popupWindow.dismiss()
            }
            titlePopupView?.findViewById<View>(R.id.tv_single_screen)?.setOnClickListener {
                setProductType("2")
                tvTitle.text = "单屏叙事互动"
                popupWindow.dismiss()
            }
            titlePopupView?.findViewById<View>(R.id.tv_small_video)?.setOnClickListener {
                setProductType("3")
                tvTitle.text = "短视频互动"
                popupWindow.dismiss()
            }
            titlePopupView?.findViewById<View>(R.id.tv_poster)?.setOnClickListener {
                setProductType("5")
                tvTitle.text = "海报互动"
                popupWindow.dismiss()
            }
            titlePopupView?.findViewById<View>(R.id.fl_close)?.setOnClickListener {
                popupWindow.dismiss()
            }
        }
    }

    private fun setProductType(productType: String?) {
        this.productType = productType
        resetRows()
    }

    private fun setSortOrder(orderBy: String?) {
        this.orderBy = orderBy
        resetRows()
    }

    private fun resetRows() {
        // Whenever the grid is reset, it gets a placeholder row with itemType -1 at index 0, ahead
        // of the server rows; onFirstResult keeps the same layout.
        rows.clear()
        val row = MakeBean.Data.Row()
        row.itemType = -1
        rows.add(row)
        adapter?.setNewData(rows)
        reloadData()
    }

    /**
     * The one list the adapter shows: the placeholder row first, then page 1 rows, then rows added
     * by onSecondResult.
     */
    private val rows = ArrayList<MakeBean.Data.Row>()
    private fun checkNetworkAndRefresh() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // Waits 200 ms before showing the wait text and reloading; when offline it disables
            // pull-to-refresh and shows the retry text instead.
            swipe_refresh_layout?.postDelayed({
                showRetryText("请稍等...")
                swipe_refresh_layout.isEnabled = true
                reloadData()
            }, 200)
        } else {
            swipe_refresh_layout.isEnabled = false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        }
    }

    override fun onRefresh() {
        reloadData()
    }

    override fun dismissStatus() {
        // Offline, this only stops the spinner and shows a toast; online, it lets the base class
        // clear its status and then starts a refresh.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            swipe_refresh_layout.isRefreshing = false
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            checkNetworkAndRefresh()
        }
    }

    override fun requestData(requestCode: Int) {
        when (requestCode) {
            217 -> {
                val params = HashMap<String, String>()
                // Request 217 has no parameters; its reply builds both tag lists in onResult.
                configPresenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.ENDPOINT_GET_TRADE_TAGS, params)
            }
            229 -> {
                val params = HashMap<String, String>()
                // Request 229 asks for the advertisement list with position type "12"; its reply
                // feeds the banner.
                params["advertisementPositionType"] = "12"
                configPresenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.ENDPOINT_GET_ADVERTISEMENT_LIST, params)
            }

        }
    }

    override fun onResult(requestCode: Int, response: String?) {
        when (requestCode) {
            217 -> {
                // GsonUtil's result is used without a null check here, unlike the 229 branch.
                val bean = GsonUtil.fromJson(response, GetTradeTagListBean::class.java)
                val dataList = bean.data
                if (dataList != null) {
                    tradeTags.clear()
                    sceneTags.clear()
                    for (data in dataList) {
                        // Each top-level entry with a name becomes a trade tag; a missing id
                        // becomes -1.
                        if (AppUtils.isNotEmpty(data?.name)) {
                            val industryBean = IndustryBean()
                            industryBean.id = data?.id ?: -1
                            industryBean.name = data?.name
                            industryBean.isShow = false
                            // Both tag lists are cleared before a 217 response is read, so a
                            // repeated request does not add duplicates.
                            tradeTags.add(industryBean)
                        }
                        val childrenList = data?.childrenList
                        // Children count as scene tags only when an entry has more than one child.
                        // An entry with 1 child adds no scene tag, while one with 3 named children
                        // adds all 3, in server order after those of earlier entries.
                        if (childrenList != null && childrenList.size > 1) {
                            for (children in childrenList) {
                                if (AppUtils.isNotEmpty(children?.name)) {
                                    val industryBean = IndustryBean()
                                    industryBean.id = children?.id ?: -1
                                    industryBean.name = children?.name
                                    industryBean.isShow = false
                                    sceneTags.add(industryBean)
                                }
                            }
                        }
                    }
                }
                // Both layouts are rebuilt even when data is null, which then shows the lists as
                // they were.
                setupTagLayout(serviceTradeLayout, tradeTags, tradeTagPosition)
                setupTagLayout(sceneLayout, sceneTags, scenePosition)
            }
            229 -> {
                val bean = GsonUtil.fromJson(response, BannerAvdBean::class.java)
                // A null response or null data gives an empty loop, and the banner still starts
                // with the images already held.
                val dataList = bean?.data ?: ArrayList()
                for (data in dataList) {
                    bannerImages.add(data?.cover_url ?: "")
                    if (AppUtils.isNotEmpty(data?.redirection_url)) {
                        bannerLinks.add(data?.redirection_url ?: "")
                    } else {
                        // keep links aligned with the banner images
                        bannerLinks.add("")
                    }
                }
                setupBanner(bannerImages)
            }
        }
    }

    fun reloadData() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            swipe_refresh_layout.isRefreshing = false
        } else {
            // Any reload restarts paging at page 1, whatever page loadNextPage had reached.
            pageIndex = 1
            val params = LinkedHashMap<String, String>()
            params["Product_type"] = productType ?: "0"
            params["Is_free"] = isFree ?: ""
            params["Trade_tag_id"] = tradeTagId ?: ""
            params["Scene_tag_id"] = sceneTagId ?: ""
            // PageIndex is set twice; the later put replaces the value for that key, so the
            // request carries the page number.
            params["PageIndex"] = sceneTagId ?: ""
            params["OrderByValue"] = orderBy ?: ""
            params["PageIndex"] = pageIndex.toString()
            params["PageCount"] = 20.toString()
            // Request code 1 marks the first-page request; its reply comes back to onFirstResult.
            listPresenter?.dispatch(1, mContext,
                    ApiConstants.ApiEndpoints.ENDPOINT_GET_MAKE_LIST,
                    params)
        }
    }

    /**
     * 数据加载完成
     */
    override fun onFirstResult(requestCode: Int, response: String?) {
        swipe_refresh_layout?.isRefreshing = false
        // The grid scrolls back to the top before the new page replaces the old rows.
        val bean = GsonUtil.fromJson(response, MakeBean::class.java)
        recycler_view?.scrollToPosition(0)
        // A null rows list leaves the current grid as it is; otherwise rows are replaced by the
        // placeholder plus the new page, and the adapter is told the current product type.
        bean?.data?.rows?.let {
            rows.clear()
            adapter?.setProductType(productType ?: "")
            val row = MakeBean.Data.Row()
            row.itemType = -1
            rows.add(row)
            rows.addAll(it)
            adapter?.setNewData(rows)
        }
        // The size check counts the placeholder row, so a page with no rows still gives a size of
        // 1.
        if (adapter?.data?.size == 0) {
            showStatusIcon(R.drawable.icon_default_template, "暂无模板哦～")
        } else {
            resetStatus()
        }
        val listSize = adapter?.data?.size ?: 0
        // The footer is added only when the list holds 20 or more items, placeholder included, so
        // 19 server rows plus the placeholder already count as full. The parent check stops it
        // from being added twice.
        if (listSize >= 20) {
            adapter?.loadMoreComplete()
            if (footerView?.parent == null) adapter?.addFooterView(footerView)
        } else {
            adapter?.loadMoreComplete()
        }
    }


    /**
     * 加载更多
     */

    override fun loadNextPage() {
        if (isLoading) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            footerPresenter?.showClickToLoad(footerView)
        } else {
            // The page is raised before sending so that the request asks for the next page;
            // onError and onFailure undo this for request code 2.
            pageIndex++
            footerPresenter?.showLoading(footerView)
            val params = LinkedHashMap<String, String>()
            params["Product_type"] = productType ?: "0"
            params["Is_free"] = isFree ?: ""
            params["Trade_tag_id"] = tradeTagId ?: ""
            params["Scene_tag_id"] = sceneTagId ?: ""
            params["PageIndex"] = sceneTagId ?: ""
            params["OrderByValue"] = orderBy ?: ""
            params["PageIndex"] = pageIndex.toString()
            params["PageCount"] = 20.toString()
            // Request code 2 marks a next-page request; its reply comes back to onSecondResult.
            listPresenter?.dispatch(2, mContext,
                    ApiConstants.ApiEndpoints.ENDPOINT_GET_MAKE_LIST,
                    params)
        }
    }

    override fun onSecondResult(requestCode: Int, response: String?) {

        // A null bean changes nothing, so the footer keeps its loading state.
        val bean = GsonUtil.fromJson(response, MakeBean::class.java)

        if (bean != null) {
            // New rows are added to the shared list and the whole adapter is refreshed; a null
            // rows list or an empty one switches the footer to "no more".
            bean.data?.rows?.let {
                rows.addAll(it)
                adapter?.notifyDataSetChanged()
            } ?: footerPresenter?.showNoMore(footerView)
            bean.data?.rows?.let {
                if (it.size == 0) {
                    footerPresenter?.showNoMore(footerView)
                }
            }
        }
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    override fun onError(requestCode: Int, response: String?) {
        ToastUtils.show(response)
        // Only next-page failures roll the page back, so a retry asks for the same page again; a
        // failed first page keeps pageIndex at 1.
        if (requestCode == 2) pageIndex--
    }

    override fun onFailure(requestCode: Int, msg: String?) {
        ToastUtils.show(msg)
        if (requestCode == 2) pageIndex--
    }

    override fun onStatus(requestCode: Int, isLoading: Boolean) {
        // This also stops the pull-to-refresh spinner whenever any request ends.
        this.isLoading = isLoading
        if (!isLoading) swipe_refresh_layout?.isRefreshing = false
    }

    /**
     * position comes from the adapter, so getItem(position) can be the placeholder row at index 0;
     * a null id or user_id is sent as the text "null".
     */
    override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.iv_designer_head -> {
                val bundle = Bundle()
                bundle.putString("user_id", adapter?.getItem(position)?.user_id.toString())
                ActivityNavigator.startActivity(context, UserInfoActivity::class.java, bundle)

            }
            R.id.cd_make -> {
                val bundle = Bundle()
                bundle.putString("start_activity_type", "IS_NOT_MY")
                bundle.putString("id_key", adapter?.getItem(position)?.id.toString())
                ActivityNavigator.startActivity(context, MakeDetailActivity::class.java, bundle)
            }
            R.id.cv_add_make -> {
                // Without a login, tapping the add card opens LoginActivity. With a login, product
                // types "1", "2", "3", "5" and "7" open the editor with a matching creation key,
                // and any other type, such as "0", does nothing.
                if (LoginUtil.isLoggedIn(context)) {
                    when (productType) {
                        "1" -> {
                            val bundle = Bundle()
                            bundle.putString("specify_type_creation_key", "scene")
                            bundle.putString("start_activity_key", "specify_type_creation")
                            ActivityNavigator.startActivity(mContext, EditWebActivity::class.java, bundle)
                        }

                        "2" -> {
                            val bundle = Bundle()
                            bundle.putString("specify_type_creation_key", "single")
                            bundle.putString("start_activity_key", "specify_type_creation")
                            ActivityNavigator.startActivity(mContext, EditWebActivity::class.java, bundle)
                        }
                        "3" -> {
                            val bundle = Bundle()
                            bundle.putString("specify_type_creation_key", "video")
                            bundle.putString("start_activity_key", "specify_type_creation")
                            ActivityNavigator.startActivity(mContext, EditWebActivity::class.java, bundle)
                        }
                        "5" -> {
                            val bundle = Bundle()
                            bundle.putString("specify_type_creation_key", "poster")
                            bundle.putString("start_activity_key", "specify_type_creation")
                            ActivityNavigator.startActivity(mContext, EditWebActivity::class.java, bundle)
                        }
                        "7" -> {
                            val bundle = Bundle()
                            bundle.putString("specify_type_creation_key", "card")
                            bundle.putString("start_activity_key", "specify_type_creation")
                            ActivityNavigator.startActivity(mContext, EditWebActivity::class.java, bundle)
                        }
                        else -> {

                        }
                    }
                } else {
                    ActivityNavigator.startActivity(context, LoginActivity::class.java)
                }

            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Fires only when scrollY exactly equals the content height minus the viewport height. For
     * example, with 3000 px of content in a 1200 px view, that is at scrollY 1800. loadNextPage
     * itself returns early while a request is loading.
     */
    private val scrollListener = NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
        val childAt = v.getChildAt(0)
        if (scrollY == childAt.measuredHeight - v.measuredHeight
        ) {
            loadNextPage()
        }
    }
}

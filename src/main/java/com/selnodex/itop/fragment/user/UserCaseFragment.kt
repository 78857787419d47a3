/*
 * Shows one user's cases in a three-column grid, loaded page by page from the case-list endpoint
 * for the user id given to newInstance. dispatchInvisible must run first: it builds the request
 * handlers, the load-more footer, the swipe listener, the scroll listener and the adapter that
 * every later method reaches through safe calls. onLazyLoad starts the first fetch. First-page
 * requests use code 1 and their results replace the list in onFirstResult, while next-page
 * requests use code 2 and onSecondResult appends their rows. pageIndex and isLoading are shared by
 * both paths, and onStatus keeps isLoading current so that only one next-page request is sent at a
 * time.
 */
package com.selnodex.itop.fragment.user

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnodex.itop.R
import com.selnodex.itop.activity.mine.opus.PreviewWorkActivity
import com.selnodex.itop.adapter.user.UserCaseAdapter
import com.selnodex.itop.base.BaseFragment
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.CaseBean
import com.selnodex.itop.view.SpaceItemDecoration
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.DefaultLoadMoreView
import unnamed.DensityUtils
import unnamed.ErrorCallback
import unnamed.GsonUtil
import unnamed.LoadMoreListener
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

class UserCaseFragment : BaseFragment(),SwipeRefreshLayout.OnRefreshListener,LoadMoreListener,RequestCallback2, ErrorCallback, BaseQuickAdapter.OnItemClickListener {

    private var casePresenter: ResultListener? = null
    private var caseListPresenter: NetworkErrorHandler? = null
    private var loadMoreHelper: DefaultLoadMoreView? = null
    private var footerView: View? = null
    private var adapter: UserCaseAdapter? = null
    /**
     * Mirrors the latest onStatus report. While it is true, loadNextPage sends nothing, so
     * repeated scroll events cannot stack page requests.
     */
    private var isLoading:Boolean=false
    /**
     * Holds the 1-based number of the last requested page. loadFirstPage resets it to 1,
     * loadNextPage raises it, and a failed code-2 request lowers it again.
     */
    private var pageIndex:Int=1
    private var userId:String?=""


    companion object {
        private const val userIdKey="user_id_key"

        /**
         * The id is stored in the arguments bundle so dispatchInvisible can read it back.
         * arguments!! there throws if the fragment was built without this factory.
         */
        fun newInstance(userId:String?):Fragment{
            val bundle=Bundle()
            val ucf=UserCaseFragment()
            bundle.putString(userIdKey,userId)
            ucf.arguments=bundle
            return ucf
        }
    }


    override fun tryLoadData(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
      return R.layout.base_recycler_view
    }

    override fun initData() {
    }

    override fun dispatchInvisible() {
        casePresenter= ApiErrorHandler(mContext,this)
        caseListPresenter=NetworkErrorHandler(mContext,this)
        loadMoreHelper= DefaultLoadMoreView(mContext,this)
        // A single footer view is reused for the no-more, loading and click-to-load states, and
        // the same view is attached to the adapter as its footer.
        footerView=loadMoreHelper?.createView()
        userId=arguments!!.getString(userIdKey)
        val swipe=requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        swipe.setOnRefreshListener(this)
        val recycle=requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recycle.addOnScrollListener(scrollListener)
        initAdapter()
    }

    private fun initAdapter(){
        adapter= UserCaseAdapter(context)
        // The lazy value is first read on the next line, which creates the three-column grid.
        val linearLayoutManager by lazy {  GridLayoutManager(context, 3)}
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager=linearLayoutManager
        // Converts 10 dp to pixels for the spacing decoration, so the gap keeps the same size
        // across screen densities.
        val param = DensityUtils.dp2px(mContext, 10F)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(SpaceItemDecoration(param, 1))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter=adapter
        // The footer starts in the no-more state. onFirstResult only attaches it once a full first
        // page has arrived.
        loadMoreHelper?.showNoMore(footerView)
        adapter?.onItemClickListener=this
        requireView().findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled=true
    }

    override fun onLazyLoad() {
        refreshData()
    }

    private fun refreshData(){
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // Safe calls skip the delayed start when the view is already gone; the inner block
            // returns early if the view is destroyed during the 200 ms delay.
            view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                ?.postDelayed({
                    if (view == null) return@postDelayed
                    showRetryText("请稍等...")
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = true
                    loadFirstPage()
                }, 200)
        } else {
            // When offline, pulling is turned off so a swipe cannot fire onRefresh without a
            // network, and a retry text is shown instead.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false
            ToastUtils.show("网络不给力")
            showRetryText("暂时木有网络,刷新看看?")
        }
    }

    override fun onRefresh() {
        loadFirstPage()
    }

    /**
     * When offline, this only stops the spinner. When online, it clears the status view and runs
     * the delayed refreshData path again.
     */
    override fun dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                .setRefreshing(false)
            ToastUtils.show("网络不给力")
        } else {
            super.dismissStatus()
            refreshData()
        }
    }

    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show("网络不给力")
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setRefreshing(false)
            return
        }
        pageIndex = 1
        val requestParams = LinkedHashMap<String,String>()
        // The string template turns a null userId into the text "null".
        requestParams["user_id"] = "$userId"
        requestParams["PageIndex"] = pageIndex.toString()
        // A page size of 20 matches the threshold of 20 that onFirstResult uses to decide whether
        // more pages may exist.
        requestParams["PageCount"] = 20.toString()
        // Code 1 marks a first-page request. onError and onFailure leave pageIndex alone for it,
        // because it is already 1.
        caseListPresenter?.dispatch(1, mContext, ApiConstants.ApiEndpoints.CASE_LIST, requestParams)

    }



    override fun onSecondResult(requestCode: Int, response: String?) {

        val model = GsonUtil.fromJson(response,CaseBean::class.java)
        model?.let {
            // The let block returns the non-null list, so the elvis branch runs only when rows is
            // null.
            model.data?.rows?.let {
                adapter?.addData(it as Collection<CaseBean.Data.Row>)
                it
            } ?: loadMoreHelper?.showNoMore(footerView)
            if (model.data?.rows?.size==0){
                loadMoreHelper?.showNoMore(footerView)
            }
        }
    }

    override fun onLoadMore() {
        loadNextPage()
    }

    override fun requestData(requestCode: Int) {

    }

    override fun onResult(requestCode: Int, message: String?) {

    }

    override fun onError(requestCode: Int, message: String?) {
        ToastUtils.show(message)
        // Example: pageIndex goes from 2 to 3 for a request that fails, then drops back to 2, so
        // the next attempt asks for page 3 again.
        if (requestCode == 2) pageIndex--
    }

    override fun onFailure(requestCode: Int, message: String?) {
        ToastUtils.show(message)
        if (requestCode == 2) pageIndex--
    }

    /**
     * This is reported for both codes, so a finished first-page load also releases the guard in
     * loadNextPage.
     */
    override fun onStatus(requestCode: Int, loading: Boolean) {
        isLoading=loading
        // The spinner is stopped at the end of a request.
        if (!loading) view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.setRefreshing(false)
    }

    override fun loadNextPage() {
        if (!isLoading){
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtils.show("网络不给力")
                // No request is sent and pageIndex is unchanged, so a later tap on the footer
                // retries the same page.
                loadMoreHelper?.showClickToLoad(footerView)
                return
            }
            // The page number advances before the request is sent and is rolled back on
            // failure, so a retry after an error asks for the same page again.
            pageIndex++
            loadMoreHelper?.showLoading(footerView)
            val requestParams = LinkedHashMap<String,String>()
            requestParams["user_id"] = "$userId"
            requestParams["PageIndex"] = pageIndex.toString()
            requestParams["PageCount"] = 20.toString()
            caseListPresenter?.dispatch(2, mContext, ApiConstants.ApiEndpoints.CASE_LIST, requestParams)
        }
    }


    override fun onFirstResult(requestCode: Int, response: String?) {
        // The spinner is stopped before parsing, so it also stops when the response cannot be
        // parsed.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.setRefreshing(false)
        val model = GsonUtil.fromJson(response,CaseBean::class.java)
        model?.let {
            it.data?.rows?.let {
                // When rows is null, the previous list is kept and no scroll happens.
                adapter?.setNewData(it)
                view?.findViewById<RecyclerView>(R.id.recycler_view)?.scrollToPosition(0)
            }

        }

        // This checks the adapter's contents rather than the response, so an unparsable reply
        // after an earlier load keeps the old rows and no empty-state icon is shown.
        if (adapter?.getData()?.size==0){
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～")
        }else{
            resetStatus()
        }
        // Existing footers are removed first, so repeated refreshes never stack copies. Example:
        // 20 rows attaches the footer, while 12 rows leaves none, because no further page is
        // expected.
        if ((adapter?.getData()?.size ?: 0) >=20 ) {
            adapter?.removeAllFooterView()
            adapter?.addFooterView(footerView)
        } else {
            adapter?.removeAllFooterView()
        }
    }

    /**
     * Scroll-triggered loads go through the same isLoading and network checks as onLoadMore.
     */
    private val scrollListener = object: MyScrollListener() {
        override fun onLoadMore() {
            loadNextPage()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        val bundle = Bundle()
        bundle.putString("price", "demandcase")
        // If getItem returns null, the templates yield the text "null" for the id and user_id, and
        // the url entry is null.
        bundle.putString("product_id", "${adapter?.getItem(position)?.id}")
        bundle.putString("user_id", "${adapter?.getItem(position)?.user_id}")
        bundle.putString("type", "2")
        bundle.putString("product_url",adapter?.getItem(position)?.url)
        bundle?.let { ActivityNavigator.startActivity(mContext, PreviewWorkActivity::class.java,bundle) }

    }
}

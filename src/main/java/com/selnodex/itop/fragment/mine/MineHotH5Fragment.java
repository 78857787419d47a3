/*
 * Runs one fragment that either lists hot articles in a paged three-column grid or shows a form to
 * add or edit one. The mode comes from the "release" argument and from an articleDetailBean extra
 * on the host activity's intent. Paging goes from loadFirstPage or loadNextPage to
 * listPresenter.dispatch with tag 1 or 2, and then to onFirstResult or onSecondResult. onStatus
 * tracks whether a request is in flight, and onError and onFailure roll pageIndex back. Submitting
 * the form validates the fields, asks for confirmation, and sends tag 73 (add) or tag 74 (update),
 * after which onResult finishes the activity and reopens MineHotActivity. The address picker uses
 * delayed Handler messages to keep the city wheel in step with the province wheel and to record
 * the selected codes.
 */
package com.selnodex.itop.fragment.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.MineHotActivity;
import com.selnodex.itop.activity.mine.opus.OpusNewActivity;
import com.selnodex.itop.adapter.PersonalInfoRecyclerViewAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.ArticleDetailBean;
import com.selnodex.itop.model.MyProductBean;
import com.selnodex.itop.model.PersonalActicleBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.utils.OnRecyclerViewListener;
import com.selnodex.itop.view.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.AddressData;
import unnamed.AppUtils;
import unnamed.ConfirmDialog;
import unnamed.DefaultLoadMoreView;
import unnamed.Dispatcher;
import org.greenrobot.eventbus.EventBus;
import unnamed.GenericJsonParser;
import unnamed.GlideImageUtils;
import com.bumptech.glide.Glide;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PresenterView;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.StringUtil;
import unnamed.ToastUtils;

/**
 * 热点H5列表
 */
public class MineHotH5Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener, RequestCallback2, PresenterView {

    /**
     * Key under which newInstance stores the source value. dispatchInvisible reads the value back
     * under the same key.
     */
    public static String ARG_SOURCE = "???";
    public static String TAG = "MineHotH5Fragment";
    /**
     * onActivityResult compares this value with the result code it receives, not with the request
     * code.
     */
    public static int REQUEST_CODE_SELECT_PRODUCT = 2000;

    /**
     * These fields are package-private, so the generated ViewBinder in the same package can assign
     * them and later null them when unbinding.
     */
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.fragmentcontent)
    LinearLayout fragmentcontent;
    @BindView(R.id.et_product_title)
    EditText etProductTitle;
    @BindView(R.id.title_num_tv)
    TextView titleNumTv;
    @BindView(R.id.comment_btn)
    LinearLayout commentBtn;
    @BindView(R.id.iv_product_img)
    ImageView ivProductImg;
    @BindView(R.id.mine_hot_add)
    ImageView mineHotAdd;
    @BindView(R.id.et_product_msg)
    EditText etProductMsg;
    @BindView(R.id.msg_num_tv)
    TextView msgNumTv;
    @BindView(R.id.mine_hot_h5_scrollview)
    NestedScrollView mineHotH5Scrollview;
    @BindView(R.id.hot_h5_recycler_list)
    RelativeLayout hotH5RecyclerList;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.ruzhu_city_hangye)
    TextView ruzhuCityHangye;
    @BindView(R.id.qiye_city_layout)
    LinearLayout qiyeCityLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    @BindView(R.id.go_top)
    ImageButton goTop;

    /**
     * Loaded once in initViews. It supplies the province and city tables that the picker reads,
     * and the code-to-name lookup used when prefilling an article being edited.
     */
    private AddressData dataHelper;
    Unbinder unbinder;
    private int opusCount = 0;

    private ResultListener hotPresenter;
    private ApiErrorHandler publishPresenter;
    /**
     * listPresenter fetches article pages (tags 1 and 2) and publishPresenter posts add and update
     * requests (tags 73 and 74). Both are built with this fragment as their callback target.
     */
    private Dispatcher listPresenter;
    private Map<String, String> requestParams;
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;
    /**
     * Holds the latest isLoading value passed to onStatus for any tag. loadNextPage does nothing
     * while it is true, so a bottom scroll during a request cannot start a second one.
     */
    private boolean loadingMore = false;
    public static int PAGE_START_INDEX = 1;
    /**
     * 1-based page most recently requested. loadFirstPage resets it to 1, loadNextPage increments
     * it before sending, and a failed tag-2 request decrements it again.
     */
    private int pageIndex = 0;
    /**
     * The same list object is handed to the adapter in onUnReadMsgUpdate. Appending to it and
     * calling notifyDataSetChanged therefore updates the grid in place.
     */
    private List<PersonalActicleBean> articleList = new ArrayList<>();
    private Bundle resultBundle;
    private LoadMoreView loadMoreHelper = null;
    /**
     * Set by onEvent or onActivityResult when a product is picked. An add requires it. On an
     * update, when present, it replaces the stored cover image and URL.
     */
    private MyProductBean selectedProduct;
    private View loadMoreView = null;
    /**
     * The last page_size the server reported, or 0 when absent. Paging itself uses the fixed count
     * of 20.
     */
    int pageSize = 0;
    /**
     * Non-null only when the host intent carries an articleDetailBean. That puts the form into
     * edit mode and makes submit send tag 74.
     */
    private ArticleDetailBean articleDetail;
    private JSONObject jsonData;
    /**
     * Passing "release" makes dispatchInvisible show the form. Any other value, or an empty one,
     * makes it refresh the list instead.
     */
    public static MineHotH5Fragment newInstance(String arg_source) {
        MineHotH5Fragment h5Fragment = new MineHotH5Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_SOURCE, arg_source);
        h5Fragment.setArguments(args);
        return h5Fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_hot_h5;
    }

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    /**
     * Order matters here. The address data must be loaded before the edit branch turns stored
     * codes into names. The load-more view must exist before onUnReadMsgUpdate or loadNextPage use
     * it.
     */
    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        tvTest.setText("资讯");
        dataHelper = new AddressData();
        dataHelper.load(context);
        cityMap = dataHelper.getCities();
        provinceList = dataHelper.getProvinces();
        provinceNames = dataHelper.getProvinceNames();
        listPresenter = new NetworkErrorHandler(context, this);
        publishPresenter = new ApiErrorHandler(context, this);
        // The host intent must carry an extras bundle even when a new article is being added,
        // because getExtras() returning null would throw here.
        articleDetail = (ArticleDetailBean) getActivity().getIntent().getExtras().getSerializable("articleDetailBean");

        // In edit mode the form is shown at once and prefilled. The add image is hidden because
        // the stored cover is loaded into the product image.
        if (articleDetail!=null){
            showEditView();
            etProductTitle.setText(articleDetail.getArticle().getTitle());
            mineHotAdd.setVisibility(View.GONE);
            Glide.with(context).load(articleDetail.getArticle().getCover_img()).centerCrop().into(ivProductImg);
            etProductMsg.setText(articleDetail.getArticle().getContent());
            // A numeric province code is turned into names through dataHelper. A non-numeric one
            // is treated as already readable and shown as "province,city" from the raw values.
            if (!StringUtil.isEmpty(articleDetail.getArticle().getProvince_code())) {
                if (StringUtil.isNumeric(articleDetail.getArticle().getProvince_code())) {
                    ruzhuCityHangye.setText(
                           dataHelper.getDefaultProvince(articleDetail.getArticle().getProvince_code()) + "," + dataHelper.getDefaultCity(
                                    articleDetail.getArticle().getProvince_code(),articleDetail.getArticle().getCity_code()));
                } else {
                    ruzhuCityHangye.setText(articleDetail.getArticle().getProvince_code() + "," + articleDetail.getArticle().getCity_code());
                }
            } else {
                // When the province code is empty, the address text is written only if
                // StringUtil.isNumeric accepts the value. Otherwise it keeps whatever the layout
                // set.
                if (StringUtil.isNumeric(articleDetail.getArticle().getProvince_code())) {
                    ruzhuCityHangye.setText(
                            dataHelper.getDefaultProvince(articleDetail.getArticle().getProvince_code()) + "," + dataHelper.getDefaultCity(
                                    articleDetail.getArticle().getProvince_code(),articleDetail.getArticle().getCity_code()));
                }
            }
        }

        // The footer view built here is reused for every list rebuild and every load-more state
        // change.
        loadMoreHelper = new DefaultLoadMoreView(context, this);
        loadMoreView = loadMoreHelper.createView();

        swipeRefreshLayout.setOnRefreshListener(this);
        // MyScrollListener's onBottom calls loadNextPage when the list is scrolled to its end.
        recyclerView.addOnScrollListener(new MyScrollListener());
    }


    /**
     * Needs the arguments Bundle that newInstance sets. "release" only swaps to the form. Anything
     * else, including a null or empty source, starts a list refresh.
     */
    @Override
    protected void dispatchInvisible() {
        String argSource = getArguments().getString(ARG_SOURCE);
        if (!TextUtils.isEmpty(argSource)) {
            if (argSource.equals("release")) {
                showEditView();
            } else refreshOnStart();

        } else {
            refreshOnStart();
        }
    }

    //回到顶部
    @OnClick(R.id.go_top)
    public void goTop() {
        // Returning to the top is done by reloading page 1, which rebuilds the adapter and layout
        // manager, rather than by scrolling the list.
        refreshOnStart();
        hideGoTop();
    }

    /**
     * Online, it enables the swipe layout, shows its spinner and loads page 1 from a task posted
     * 200 ms later on that layout. Offline, it reports the offline state only when the list is
     * empty, so rows already on screen are left in place.
     */
    private void refreshOnStart() {
        Logger.d("firstRefresh--->:");
        if (NetworkUtils.isNetworkAvailable(context)) {
            // swipeRefreshLayout is null once the view binding has been cleared, and in that case
            // no load is started.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setEnabled(true);
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        }
        else
        {
            if (articleList == null || articleList.size() <= 0)
            {
                Logger.d("firstRefresh--->:");
                // Pull-to-refresh is turned off while the retry text shows. The next online
                // refreshOnStart turns it back on before loading.
                swipeRefreshLayout.setEnabled(false);
                swipeRefreshLayout.setRefreshing(false);
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    /**
     * A list posted under the OpusNewActivity tag gives opusCount its size. The MineHotH5Fragment
     * tag carries the picked MyProductBean, whose cover then takes the place of the add image in
     * the form.
     */
    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        if (postResult.getTag() == "OpusNewActivity") {
            List<Object> list = (List<Object>) postResult.getResult();
            this.opusCount = list.size();
        } else if (postResult.getTag() == "MineHotH5Fragment") {//获取选择的作品
            selectedProduct = (MyProductBean) postResult.getResult();
            //显示作品
            if (selectedProduct != null) {
                mineHotAdd.setVisibility(View.GONE);
                Glide.with(context).load(selectedProduct.getCover_img()).centerCrop().into(ivProductImg);
            }
        }
    }

    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // A refresh always restarts at page 1 with 20 rows, sorted by create_datetime newest
            // first. Tag 1 marks the request as a first page.
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            params.put("Title", "");
            params.put("Article_type", "1");
            params.put("Check_status", "");
            params.put("Show", "");
            params.put("Commend", "");
            params.put("PageIndex", "" + pageIndex);
            params.put("PageCount", "20");
            params.put("OrderByValue", "create_datetime");
            params.put("OrderBy", "desc");//正序asc,倒叙desc

            listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, params);
        }
    }

    @Override
    public void loadNextPage() {
        // Nothing is requested while loadingMore is set.
        if (!loadingMore) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show("网络不给力");
                // Offline, the footer switches to click-to-load so the user can retry.
                loadMoreHelper.showClickToLoad(loadMoreView);
            } else {
                // Fewer than 20 rows means the first page was short, so no next page is requested.
                // Example: 20 rows loaded at pageIndex 1 leads to a request for page 2 with the
                // footer showing loading.
                if (articleList.size() >= 20) {
                    pageIndex = pageIndex + 1;
                    loadMoreHelper.showLoading(loadMoreView);
                    Map<String, String> params = new HashMap<>();
                    params.put("Title", "");
                    params.put("Article_type", "1");
                    params.put("Check_status", "");
                    params.put("Show", "");
                    params.put("Commend", "");
                    params.put("PageIndex", "" + pageIndex);
                    params.put("PageCount", "20");
                    params.put("OrderByValue", "create_datetime");
                    params.put("OrderBy", "desc");//正序asc,倒叙desc
                    listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, params);
                }
            }
        }
    }

    @Override
    public void onFirstResult(int tag, String result) {
        // The list is replaced rather than appended to, then the adapter is rebuilt. A reply that
        // cannot be parsed gives an empty list and the no-data status.
        List<PersonalActicleBean> list = parseArticles(result);
        articleList.clear();
        if (list != null) {
            articleList.addAll(list);
        }
        onUnReadMsgUpdate();
        if (articleList.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
    }

    //更新数据
    @Override
    public void onSecondResult(int tag, String result) {
        // Appends to the current list and notifies the existing adapter, so it depends on
        // onFirstResult having created headerAdapter. An empty page switches the footer to
        // no-more.
        List<PersonalActicleBean> list = parseArticles(result);
        if (list.size() == 0) {
            loadMoreHelper.showNoMore(loadMoreView);
        }
        articleList.addAll(list);
        headerAdapter.notifyDataSetChanged();
    }

    //编辑发布热点信息
    @Override
    public void requestData(int tag) {
        // Both tags build the request from the trimmed form text, with Show set to "true" and
        // Price left empty. String concatenation turns any null value into the text "null".
        switch (tag) {
            case 73:
                //添加热点
                requestParams = new HashMap<>();
                requestParams.put("Article_type", "1");
                requestParams.put("Title", etProductTitle.getText().toString().trim() + "");
                // An add reads selectedProduct without a null check. onClick makes sure a product
                // is picked before it confirms tag 73.
                requestParams.put("Cover_img", selectedProduct.getCover_img() + "");
                requestParams.put("Url", selectedProduct.getUrl() + "");
                requestParams.put("Content", etProductMsg.getText().toString().trim() + "");
                requestParams.put("Price", "");                                                                                             //价格
                requestParams.put("Show", "true");
                // The codes come from the last picker selection and stay empty strings until the
                // picker has run.
                requestParams.put("city_code", selectedCityCode + "");
                requestParams.put("province_code", selectedProvinceCode + "");
                Logger.d("city_code" + selectedCityCode);
                publishPresenter.sendParams(tag, context, ApiConstants.ApiEndpoints.ARTICLE_ADD, requestParams);
                break;
            case 74://修改热点
                requestParams = new HashMap<>();
                requestParams.put("Id", articleDetail.getArticle().getId() + "");
                requestParams.put("Article_type", "1");
                requestParams.put("Title", etProductTitle.getText().toString().trim() + "");
                // On an update, a newly picked product supplies the cover and URL. Without one,
                // the article's stored values are sent again.
                if (selectedProduct != null) {
                    requestParams.put("Cover_img", selectedProduct.getCover_img() + "");
                    requestParams.put("Url", selectedProduct.getUrl() + "");
                    Logger.d(etProductTitle + "Cover_img" + selectedProduct.getCover_img()+"Url"+selectedProduct.getUrl());
                } else {
                    requestParams.put("Cover_img", articleDetail.getArticle().getCover_img() + "");
                    requestParams.put("Url", articleDetail.getArticle().getUrl() + "");
                    Logger.d(etProductTitle + "Cover_img" + articleDetail.getArticle().getCover_img()+"Url"+articleDetail.getArticle().getUrl());
                }
                requestParams.put("Content", etProductMsg.getText().toString().trim() + "");
                requestParams.put("Price", "");                                                                                             //价格
                requestParams.put("Show", "true");
                // Province and city codes are chosen as a pair. The picker's codes are used once a
                // city code exists, otherwise the article's stored codes, so an update never mixes
                // a new province with an old city.
                if (!AppUtils.isBlank(selectedCityCode)) {
                    requestParams.put("province_code", selectedProvinceCode + "");
                    requestParams.put("city_code", selectedCityCode + "");
                } else {
                    requestParams.put("province_code", articleDetail.getArticle().getProvince_code() + "");
                    requestParams.put("city_code", articleDetail.getArticle().getCity_code() + "");
                }
                Logger.d("city_code" + selectedCityCode);
                publishPresenter.sendParams(tag, context, ApiConstants.ApiEndpoints.ARTICLE_UPDATE, requestParams);
            break;
        }
    }

    //处理数据根据tag
    @Override
    public void onResult(int tag, String result) {
        // Both tags finish the current activity and open MineHotActivity with status "1". Add and
        // update post different event tags.
        switch (tag) {
            case 73://发布
                resultBundle = new Bundle();
                resultBundle.putString("status", "1");
                getActivity().finish();
                ActivityNavigator.startActivity(context, MineHotActivity.class, resultBundle);
                EventBus.getDefault().post(new PostResult("ADD_H5"));
                ToastUtils.show("热点添加成功");
                break;
            case 74://修改
                EventBus.getDefault().post(new PostResult("HOT_INFORMATION_TYPE"));
                resultBundle = new Bundle();
                resultBundle.putString("status", "1");
                ActivityNavigator.startActivity(context, MineHotActivity.class, resultBundle);
                getActivity().finish();
                ToastUtils.show("热点修改成功");
                break;
        }
    }

    @Override
    public void onError(int tag, String errorMessage) {
        ToastUtils.show(errorMessage);
        // Tag 30 is left out of the paging rollback and the refresh-spinner handling. A failed
        // load-more (tag 2) steps pageIndex back by one if it is above 1.
        if (30 != tag) {
            // Example: a failed request for page 3 drops pageIndex to 2, so the next loadNextPage
            // asks for page 3 again. At 1 the index stays put.
            if (tag == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (tag == 2) {
                loadMoreHelper.showClickToLoad(loadMoreView);
            }
        }
    }

    @Override
    public void onFailure(int tag, String result) {
        // Only the exact offline message hides the list and shows the retry text. Any other
        // failure makes the list visible again. The paging rollback below matches onError.
        if(result.equals("暂时木有网络,刷新看看?")){
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        }else{
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        ToastUtils.show(result);
        if (30 != tag) {
            if (tag == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (tag == 2) {
                loadMoreHelper.showClickToLoad(loadMoreView);
            }
        }
    }

    @Override
    public void onStatus(int tag, boolean isLoading) {
        // The spinner is stopped when any request other than tag 30 finishes. Every tag writes
        // loadingMore, so an add or update in flight also blocks load-more.
        if (30 != tag && !isLoading) {
            swipeRefreshLayout.setRefreshing(false);
        }
        loadingMore = isLoading;
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    //重建列表适配器
    public void onUnReadMsgUpdate() {
        // Builds a new adapter and grid on each first-page result.
        PersonalInfoRecyclerViewAdapter adapter = new PersonalInfoRecyclerViewAdapter(context, articleList, "0");
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerAdapter);
        // The footer is attached only when rows exist. 20 or more rows leave it ready for
        // load-more, 1 to 19 rows show no-more at once, and 0 rows leave no footer.
        if (articleList.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, loadMoreView);
        } else if (articleList.size() != 0) {
            RecyclerViewUtils.setFooterView(recyclerView, loadMoreView);
            loadMoreHelper.showNoMore(loadMoreView);
        }
        // Three vertical staggered columns. HeaderSpanSizeLookup gets the adapter just set and the
        // 3-column span count.
        ExStaggeredGridLayoutManager gridLayoutManager = new ExStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(),
                gridLayoutManager.getSpanCount()));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * Expects a "data" object holding "rows" and an optional "page_size". rows is read with
     * getString and handed to GenericJsonParser. Any JSONException, including a missing data or
     * rows key, returns an empty list. It also updates pageSize as a side effect.
     */
    public List<PersonalActicleBean> parseArticles(String data) {

        // This local shadows the field of the same name, so the field is not touched here.
        List<PersonalActicleBean> articleList;

        GenericJsonParser<PersonalActicleBean> parser = new GenericJsonParser<>(PersonalActicleBean.class);
        try {
            JSONObject jsonObj = new JSONObject(data);
            JSONObject dataJson = jsonObj.getJSONObject("data");
            String data1 = dataJson.getString("rows");
            pageSize = dataJson.optInt("page_size",0);
            articleList = parser.parseList(data1);
        } catch (JSONException e) {
            e.printStackTrace();
            articleList = new ArrayList<>();
        }
        return articleList;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.et_product_title, R.id.title_num_tv, R.id.comment_btn, R.id.iv_product_img, R.id.mine_hot_add,
            R.id.et_product_msg, R.id.hot_h5_recycler_list, R.id.submit_btn, R.id.ruzhu_city_hangye, R.id.qiye_city_layout})
    public void onClick(View view) {
        // One handler serves every form view bound to onClick. Ids without a case, such as the
        // title and message fields, do nothing.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //选择作品
            case R.id.iv_product_img:
            case R.id.mine_hot_add:
                bundle.putString("user_type", "user_type");
                // Opens the product picker with request code 1000. onActivityResult and onEvent
                // can each set selectedProduct from the pick.
                ActivityNavigator.startActivity(context, OpusNewActivity.class, bundle, 1000, false);
                break;
            case R.id.submit_btn: //发布热点
                // The checks stop at the first failure: a title of 1 to 20 characters after
                // trimming, then an address text, then a non-blank message. Example: a
                // 21-character title is rejected here, while the text watcher only warns.
                if (StringUtil.isEmpty(etProductTitle.getText().toString().trim()) || etProductTitle.getText().toString().trim().length()>20) {
                    ToastUtils.show("标题不能为空或字数大于20");
                } else if (StringUtil.isEmpty(ruzhuCityHangye.getText().toString().trim())) {
                    ToastUtils.show("所属地址不能为空");
                } else if (AppUtils.isBlank(etProductMsg.getText().toString().trim())) {
                    ToastUtils.show("内容说明不能为空");
                } else {
                    // Edit mode needs no new product because requestData(74) falls back to the
                    // stored cover. Add mode requires one.
                    if (articleDetail!=null){
                        new ConfirmDialog.Builder(getActivity())
                                .setTitle("提示")
                                .setMessage("修改热点")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        requestData(74);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }else {
                        if (selectedProduct == null) {
                            ToastUtils.show("请选择作品");
                        } else
                            new ConfirmDialog.Builder(getActivity())
                                    .setTitle("提示")
                                    .setMessage("添加热点")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            requestData(73);
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .show();
                    }
                }
                break;
            case R.id.ruzhu_city_hangye:
            case R.id.qiye_city_layout:
                // showAddressPicker builds a new dialog on each call, so it must run before
                // addressDialog.show().
                showAddressPicker();
                addressDialog.show();
                break;
        }
    }

    //显示编辑布局
    public void showEditView() {
        // Swaps the list container for the form scroll view. Nothing in this class swaps them
        // back.
        hotH5RecyclerList.setVisibility(View.GONE);
        mineHotH5Scrollview.setVisibility(View.VISIBLE);
    }

    //回调作品结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The product is read as a Parcelable under "user_type", so when this result code arrives
        // the intent must be non-null and carry extras.
        if (resultCode == REQUEST_CODE_SELECT_PRODUCT) {
            selectedProduct = (MyProductBean) intent.getExtras().getParcelable("user_type");
            if (selectedProduct != null) {
                mineHotAdd.setVisibility(View.GONE);
                GlideImageUtils.loadImageByUrl(context, selectedProduct.getCover_img(), ivProductImg);
            }
        }
    }

    //刷新
    @Override
    public void dismissStatus() {
        // Offline, the status view stays and only a toast is shown. Online, the base class
        // dismisses the status and the list reloads.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            refreshOnStart();
        }
    }

    //滚动加载
    public class MyScrollListener extends OnRecyclerViewListener {

        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {
            // onBottom and onLoadMore both lead to loadNextPage, whose checks stop duplicate
            // requests and requests after a short first page.
            loadNextPage();
        }

        @Override
        public void onScrolled(int dx, int dy) {
        }

        @Override
        public void onScrollStateChanged(int newState) {
            // getChildAt(0) is null while the list has no rows, and that case is skipped.
            if (recyclerView.getChildAt(0) != null && recyclerView.getChildAt(0).getTop() == 0) {
            }
        }
    }

    //显示回到顶部
    public void showGoTop() {
        // Visibility is changed only between GONE and VISIBLE. An INVISIBLE button is left as it
        // is.
        if (goTop.getVisibility() == View.GONE)
            goTop.setVisibility(View.VISIBLE);
    }

    //隐藏回到顶部
    public void hideGoTop() {
        if (goTop.getVisibility() == View.VISIBLE)
            goTop.setVisibility(View.GONE);
    }

    @Override
    protected void onPostViewCreated() {
        // The watchers show live length counters but never cut text. Only the title length is
        // enforced, in onClick.
        super.onPostViewCreated();
        //标题输入控制

        etProductTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                titleNumTv.setVisibility(View.VISIBLE);
                // Example: typing the 20th character shows "20/20" and a toast, and
                // afterTextChanged toasts again for the same edit.
                if (s.length() >= 20) {
                    ToastUtils.show("作品名称最多20字");
                }
                titleNumTv.setText(s.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 20) {
                    ToastUtils.show("作品名称最多20字");
                }
            }
        });

        //热点说明控制
        etProductMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                msgNumTv.setVisibility(View.VISIBLE);
                // The message counter works the same way with a limit of 80, so "80/80" comes with
                // two toasts for one edit.
                if (s.length() >= 80) {
                    ToastUtils.show("作品描述最多80字");
                }
                msgNumTv.setText(s.length() + "/80");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 80) {
                    ToastUtils.show("作品描述最多80字");
                }
            }
        });
    }


    /**
     * addressDialog is replaced on each showAddressPicker call. The selected codes persist across
     * openings and feed requestData.
     */
    private Dialog addressDialog;
    private ArrayList<String> provinceNames = new ArrayList<>();
    private ArrayList<Map<String, String>> provinceList;
    private Map<String, ArrayList<Map<String, String>>> cityMap = new HashMap<>();
    private Map<String, ArrayList<Map<String, String>>> districtMap = new HashMap<>();
    WheelView provinceWheel, cityWheel;
    /**
     * The names are read from the wheels only on confirm, while the codes are set by selectHandler
     * as the wheels settle. Cancelling therefore still leaves the codes of the last rows the
     * wheels settled on.
     */
    private String selectedProvinceName = "", selectedCityName = "", selectedDistrictName = "";
    private String selectedProvinceCode = "", selectedCityCode = "", selectedDistrictCode = "";
    private boolean firstSelection = true;

    /**
     * Inflates a fresh two-wheel layout, wires confirm and cancel, and sets the province wheel to
     * index 0. A delayed what=0 message then fills the city wheel for that province.
     */
    private void showAddressPicker() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_select_address_two, null);
        provinceWheel = (WheelView) dialogView.findViewById(R.id.select_province_et);
        cityWheel = (WheelView) dialogView.findViewById(R.id.select_city_et);
        View entrTv = dialogView.findViewById(R.id.select_enter_tv);
        View cancelTv = dialogView.findViewById(R.id.select_cancel_tv);
        entrTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedProvinceName = provinceWheel.getSelectedText();
                selectedCityName = cityWheel.getSelectedText();
                // A province or city of "全部" produces "待定".
                if ("全部".equals(selectedProvinceName) || "全部".equals(selectedCityName)) {
                    ruzhuCityHangye.setText("待定");
                } else {
                    ruzhuCityHangye.setText(selectedProvinceName + "," + selectedCityName);
                }
                addressDialog.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDialog.dismiss();
            }
        });
        provinceWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                // Removing any pending what=0 message before queuing a new one 100 ms later means
                // fast scrolling handles only the last province the wheel settled on.
                selectHandler.removeMessages(0);
                Message message = new Message();
                message.what = 0;
                message.arg1 = id;
                selectHandler.sendMessageDelayed(message, 100);
            }

            @Override
            public void onSelecting(int id, String text) {

            }
        });
        cityWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                // The same 100 ms replace-pending step applies to the city wheel, using what=1.
                selectHandler.removeMessages(1);
                Message message = new Message();
                message.what = 1;
                message.arg1 = id;
                selectHandler.sendMessageDelayed(message, 100);
            }

            @Override
            public void onSelecting(int id, String text) {

            }
        });
        provinceWheel.setData(provinceNames);
        provinceWheel.setDefault(0);
        // Loads cities for province index 0 as though the user had picked it, so the city wheel is
        // filled when the dialog opens.
        Message message = new Message();
        message.arg1 = 0;
        message.what = 0;
        selectHandler.sendMessageDelayed(message, 100);

        addressDialog = new Dialog(context, R.style.MaterialDialogSheet);
        addressDialog.setContentView(dialogView);
        addressDialog.setCancelable(true);
        // The dialog window takes the full width and its content height, and is centered.
        addressDialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        addressDialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * The Handler is built with no Looper argument, so it runs on the thread that creates the
     * fragment. what=0 means a province was chosen, what=1 a city was chosen, and what=2 re-reads
     * the city code.
     */
    @SuppressLint("HandlerLeak")
    private Handler selectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {//省选择
                if (!StringUtil.isEmpty(provinceWheel.getSelectedText())) {
                    // msg.arg1 is the province wheel index and is used directly in provinceList,
                    // so provinceNames must stay index-aligned with provinceList.
                    Map<String, String> province = provinceList.get(msg.arg1);
                    String provinceCode = province.get("code");
                    selectedProvinceCode = provinceCode;
                    ArrayList<Map<String, String>> cityList = cityMap.get(provinceCode);
                    ArrayList<String> cityNames = new ArrayList<>();
                    // A province with no cities gives the city wheel an empty list.
                    if (cityList != null && cityList.size() != 0) {
                        for (Map<String, String> city : cityList) {
                            cityNames.add(city.get("address"));
                        }
                        cityWheel.setData(cityNames);
                    } else {
                        cityWheel.setData(cityNames);
                    }
                    cityWheel.setDefault(0);
                }
                // After the city wheel is reset, the first city's code is recorded at once.
                // Example: picking province index 2 sets selectedProvinceCode to its code and
                // selectedCityCode to the code of that province's first city.
                if (!StringUtil.isEmpty(cityWheel.getSelectedText())) {
                    String provinceCode = provinceList.get(msg.arg1).get("code");
                    int selected = cityWheel.getSelected();
                    // -1 means no city row is selected. Returning here also skips clearing
                    // firstSelection.
                    if (selected == -1) return;
                    Map<String, String> city = cityMap.get(provinceCode).get(cityWheel.getSelected());
                    String cityCode = city.get("code");

                    selectedCityCode = cityCode;
                    ArrayList<Map<String, String>> districtList = districtMap.get(cityCode);
                    ArrayList<String> districtNames = new ArrayList<>();
                    if (districtList != null && districtList.size() != 0) {
                        for (Map<String, String> district : districtList) {
                            districtNames.add(district.get("address"));
                        }
                    }
                    if (firstSelection) {
                    }
                    // Queues a what=2 message 100 ms later that re-reads the city code, replacing
                    // any pending one.
                    selectHandler.removeMessages(2);
                    Message message1 = new Message();
                    message1.what = 2;
                    selectHandler.sendMessageDelayed(message1, 100);
                }
                firstSelection = false;
            } else if (msg.what == 1) {//市选择
                // The city list is looked up with selectedProvinceCode from the last province
                // message, so the two wheels must agree.
                if (!StringUtil.isEmpty(cityWheel.getSelectedText())) {
                    int selected = cityWheel.getSelected();
                    if (selected == -1) return;
                    Map<String, String> city = cityMap.get(selectedProvinceCode).get(cityWheel.getSelected());
                    String cityCode = city.get("code");
                    selectedCityCode = cityCode;
                    ArrayList<Map<String, String>> districtList = districtMap.get(cityCode);
                    ArrayList<String> districtNames = new ArrayList<>();
                    if (districtList != null && districtList.size() != 0) {
                        for (Map<String, String> district : districtList) {
                            districtNames.add(district.get("address"));
                        }
                    }
                    selectHandler.removeMessages(2);
                    Message message1 = new Message();
                    message1.what = 2;
                    selectHandler.sendMessageDelayed(message1, 100);
                }
            } else if (msg.what == 2) {
                // Re-derives selectedCityCode from the city wheel's current position, and returns
                // when no row is selected.
                if (cityWheel.getSelected() == -1) return;
                Map<String, String> city = cityMap.get(selectedProvinceCode).get(cityWheel.getSelected());
                String cityCode = city.get("code");
                selectedCityCode = cityCode;
                ArrayList<Map<String, String>> districtList = districtMap.get(cityCode);
            }
        }
    };

}

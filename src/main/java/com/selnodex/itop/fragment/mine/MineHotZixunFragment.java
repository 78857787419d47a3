/*
 * Serves two views: a paged list of the user's own hot-news articles, and a form for writing or
 * editing one. The list sends request 1 for page one and request 2 for later pages, keeps its rows
 * in articles and tracks pageIndex; isLoading blocks overlapping next-page calls. The form
 * collects a title, one or three covers, and a province and city from a wheel dialog. Each picked
 * cover is base64-encoded and uploaded (requests 22, 194–196) before submit checks the stored URLs
 * and opens RichTextActivity. Every network callback switches on the request code to tell these
 * flows apart.
 */
package com.selnodex.itop.fragment.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.MineHotActivity;
import com.selnodex.itop.activity.mine.RichTextActivity;
import com.selnodex.itop.adapter.PersonalZiXunViewAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.ArticleDetailBean;
import com.selnodex.itop.model.PersonalActicleBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.utils.OnRecyclerViewListener;
import com.selnodex.itop.view.PhotoImageDialog;
import com.selnodex.itop.view.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AddressData;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.ConfirmDialog;
import unnamed.DefaultLoadMoreView;
import unnamed.Dispatcher;
import org.greenrobot.eventbus.EventBus;
import unnamed.GenericJsonParser;
import unnamed.GlideImageUtils;
import com.bumptech.glide.Glide;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreTrigger;
import unnamed.LoadMoreView;
import unnamed.NetworkErrorHandler;
import unnamed.NetworkUtils;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.RequestCallback2;
import unnamed.StringUtil;
import unnamed.ToastUtils;

import vip.devkit.view.common.ImgPicker.ImagePicker;
import vip.devkit.view.common.ImgPicker.bean.ImageItem;

/**
 * 个人主页热点资讯
 */
public class MineHotZixunFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, LoadMoreTrigger {
    /**
     * The static field serves as the Bundle key for the arguments that newInstance writes and
     * dispatchInvisible reads.
     */
    public static String source = "???";
    @BindView(R.id.tv_test)
    TextView tvTest;
    /**
     * Loaded once in initViews. It supplies the province list, province names and city map for the
     * wheels, and turns stored numeric codes back into names when an existing article is shown.
     */
    private AddressData addressHelper;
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
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.mine_hot_h5_scrollview)
    NestedScrollView mineHotH5Scrollview;
    /**
     * onUnReadMsgUpdate rebuilds this wrapper around a new PersonalZiXunViewAdapter over articles
     * on every first-page result. onSecondResult appends to articles and only notifies it.
     */
    HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    /**
     * Holds the single-cover source: the local path chosen in the picker, or the server URL when
     * editing. An empty value makes single mode show its add icon and makes both submit paths
     * refuse.
     */
    private String coverUrl = "";
    /**
     * Passed to RichTextActivity under its TAG key by both the new and the edit path.
     */
    public static int TYPE_ADD = 0x0000;
    /**
     * Ties a picker result to the single cover. requestImagePick stores it in PhotoImageDialog,
     * and onActivityResult accepts it only while coverMode is 1.
     */
    public static int REQUEST_COVER = 0x0001;
    @BindView(R.id.ruzhu_city_hangye)
    TextView ruzhuCityHangye;
    @BindView(R.id.qiye_city_layout)
    LinearLayout qiyeCityLayout;
    /**
     * Server value read from the "data" field of the request-22 reply. New single-cover
     * submissions require it, and the edit path prefers it over coverUrl.
     */
    private String uploadedCover;
    /**
     * Rebuilt on every submit and handed to RichTextActivity.
     */
    private Bundle pendingArgs;
    /**
     * Submit clicks return at once while this is false. It is set back to true after the
     * request-22 reply, on the positive button of the add or update dialog, and on errors or
     * failures for requests 73, 74 and 18.
     */
    private boolean canSubmit = true;
    /**
     * The encoded single cover, sent as imageBase64 in request 22.
     */
    private String coverBase64;
    /**
     * Carries the upload and article add/update requests, with this fragment as callback. The list
     * requests go through listPresenter instead.
     */
    private ApiErrorHandler submitPresenter;
    /**
     * Created and shown when request 22 starts. Any status call with start false dismisses it,
     * whichever request ended.
     */
    private MaterialDialog uploadDialog;
    /**
     * Sent as Content by request 73. Request 74 reads the message field instead.
     */
    private String articleContent = "";
    @BindView(R.id.iv_singer_picture)
    ImageView ivSingerPicture;
    @BindView(R.id.singer_picture)
    LinearLayout singerPicture;
    @BindView(R.id.iv_most_picture)
    ImageView ivMostPicture;
    @BindView(R.id.most_picture)
    LinearLayout mostPicture;
    @BindView(R.id.ll_singer_picture_select)
    LinearLayout llSingerPictureSelect;
    @BindView(R.id.ll_most_picture_select)
    LinearLayout llMostPictureSelect;
    // 判断封面图是单封面图还是多封面图 默认单封面
    private int coverMode = 1;
    /**
     * In three-cover mode, each slot ImageView previews a picked or existing cover, and its add
     * icon is hidden once the slot has an image.
     */
    @BindView(R.id.iv_product_img1)
    ImageView mIvProductImg1;
    @BindView(R.id.iv_product_img2)
    ImageView mIvProductImg2;
    @BindView(R.id.iv_product_img3)
    ImageView mIvProductImg3;
    @BindView(R.id.mine_hot_add1)
    ImageView mMineHotAdd1;
    @BindView(R.id.mine_hot_add2)
    ImageView mMineHotAdd2;
    @BindView(R.id.mine_hot_add3)
    ImageView mMineHotAdd3;
    /**
     * Three-cover values in slot order. They are either server URLs from the 194–196 upload
     * replies or the parts of an existing comma-separated cover list. Slot 2 can be picked only
     * after cover1 is set, and slot 3 only after cover1 and cover2.
     */
    private String cover1, cover2, cover3;
    /**
     * Request codes for slots 1 to 3. onActivityResult accepts them only while coverMode is 2.
     */
    public static int REQUEST_COVER_1 = 0x0002;
    public static int REQUEST_COVER_2 = 0x0003;
    public static int REQUEST_COVER_3 = 0x0004;
    /**
     * Encoded images for requests 194, 195 and 196, in that order.
     */
    private String cover1Base64, cover2Base64, cover3Base64;


    //省数据
    private ArrayList<Map<String, String>> provinceList;

    /**
     * 省数据
     */
    private ArrayList<String> provinceNames = new ArrayList<String>();
    /**
     * 市数据
     */
    private Map<String, ArrayList<Map<String, String>>> cityMap = new HashMap<String, ArrayList<Map<String, String>>>();
    /**
     * 区数据
     */
    private Map<String, ArrayList<Map<String, String>>> districtMap = new HashMap<String, ArrayList<Map<String, String>>>();
    /**
     * 选中的省名字
     */
    private String selectedProvince = "";
    /**
     * 选中的市名字
     */
    private String selectedCity = "";
    /**
     * 选中的区名字
     */
    private String selectedRegion = "";
    /**
     * 选中的省id
     */
    private String selectedProvinceCode = "";
    /**
     * 选中的市id
     */
    private String selectedCityCode = "";
    /**
     * 选中的区名字
     */
    private String selectedDistrict = "";
    /**
     * 地址选择
     */
    private Dialog addressDialog;
    /**
     * 省的滚轮
     */
    WheelView provinceWheel;
    /**
     * 城市的滚轮
     */
    WheelView cityWheel;
    /**
     * 是否首次处理省滚轮的选择
     */
    private boolean initialLoad = true;
    /**
     * Debounces the two address wheels on the looper this Handler was created on. Each wheel
     * callback removes any pending message of its kind and posts a new one 100 ms later, so only
     * the last selection in a burst is handled. what 0 refills the city wheel for the province at
     * arg1 and schedules what 2. what 1 takes the new city code and schedules what 2. what 2
     * recomputes selectedCityCode from the current city index.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                //省
                if (!StringUtil.isEmpty(provinceWheel.getSelectedText())) {
                    // arg1 is the province wheel index and is also used as an index into
                    // provinceList, so provinceNames (the wheel's data) and provinceList must be
                    // in the same order. For example, arg1 = 2 picks the third province's code.
                    String provinceCode = provinceList.get(msg.arg1).get("code");
                    selectedProvinceCode = provinceCode;
                    ArrayList<Map<String, String>> cityList = cityMap.get(provinceCode);
                    ArrayList<String> cityNames = new ArrayList<>();

                    // A province with no cities clears the city wheel by giving it an empty list.
                    if (cityList == null || cityList.size() == 0) {
                        cityWheel.setData(cityNames);
                    } else {
                        for (Map<String, String> city : cityList) {
                            cityNames.add(city.get("address"));
                        }
                        cityWheel.setData(cityNames);
                    }
                    // Selecting the first city gives the block below a concrete city index for the
                    // new province.
                    cityWheel.setDefault(0);
                }
                if (!StringUtil.isEmpty(cityWheel.getSelectedText())) {
                    String provinceCode = provinceList.get(msg.arg1).get("code");
                    // -1 means the city wheel has no selection. Returning here also skips the line
                    // that clears initialLoad, so initialLoad stays true for the next province
                    // message.
                    if (cityWheel.getSelected() == -1) {
                        return;
                    }
                    // The city index picks a map inside this province's list. For example, the
                    // province code from arg1 plus city index 1 gives the second city's "code".
                    String targetCityId = cityMap.get(provinceCode).get(cityWheel.getSelected()).get("code");
                    selectedCityCode = targetCityId;
                    ArrayList<Map<String, String>> districtList = districtMap.get(targetCityId);
                    ArrayList<String> disctrictNames = new ArrayList<>();
                    if (districtList != null && districtList.size() != 0) {
                        for (Map<String, String> district : districtList) {
                            disctrictNames.add(district.get("address"));
                        }
                    }
                    if (initialLoad) {
                    }
                    // Removing first keeps at most one what-2 message queued, whichever branch
                    // posted it.
                    handler.removeMessages(2);
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessageDelayed(message, 100);
                }
                initialLoad = false;
            } else if (msg.what == 1) {
                //市
                if (StringUtil.isEmpty(cityWheel.getSelectedText()) || cityWheel.getSelected() == -1) {
                    return;
                }
                // Uses the province code stored by the last what-0 message, not arg1, so it
                // depends on a province message having run since the dialog opened.
                String targetCityId = cityMap.get(selectedProvinceCode).get(cityWheel.getSelected()).get("code");
                selectedCityCode = targetCityId;
                ArrayList<Map<String, String>> districtList = districtMap.get(targetCityId);
                ArrayList<String> disctrictNames = new ArrayList<>();
                if (districtList != null && districtList.size() != 0) {
                    for (Map<String, String> district : districtList) {
                        disctrictNames.add(district.get("address"));
                    }
                }
                handler.removeMessages(2);

                Message message = new Message();
                message.what = 2;
                handler.sendMessageDelayed(message, 100);


            } else if (msg.what == 2) {

                //地区
                if (cityWheel.getSelected() == -1) {
                    return;
                }
                // Final step of both chains: sets selectedCityCode from whichever city is selected
                // when the delayed message runs.
                selectedCityCode = cityMap.get(selectedProvinceCode).get(cityWheel.getSelected()).get("code");
            }
        }

    };
    /**
     * The arguments carry only the source string; dispatchInvisible decides what it means.
     */
    public static MineHotZixunFragment newInstance(String source) {
        MineHotZixunFragment newFragment  = new MineHotZixunFragment();
        Bundle args = new Bundle();
        args.putString(MineHotZixunFragment.source,source);
        newFragment.setArguments(args);
        return newFragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_hot_zixun;
    }

    /**
     * Sets up the address data and both request handlers, then reads the "articleDetailBean" extra
     * from the host activity's intent, which must carry extras. A non-null bean switches to the
     * form and fills it for editing with the title, covers, message text and region. The load-more
     * footer and scroll listener are set up in either case.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        tvTest.setText("资讯");
        addressHelper = new AddressData();
        addressHelper.load(context);
        cityMap = addressHelper.getCities();
        provinceList = addressHelper.getProvinces();
        provinceNames = addressHelper.getProvinceNames();
        listPresenter = new NetworkErrorHandler(context, this);
        submitPresenter = new ApiErrorHandler(context, this);
        articleDetail = (ArticleDetailBean) getActivity().getIntent().getExtras().getSerializable("articleDetailBean");
        if (articleDetail != null) {
            showDetailView();
            etProductTitle.setText(articleDetail.getArticle().getTitle());
            mineHotAdd.setVisibility(View.GONE);
            // A comma in cover_img marks a multi-cover article. The split parts fill cover1,
            // cover2 and cover3 in order, and every part after the second lands in cover3, so
            // "a,b,c,d" leaves cover3 = "d".
            if (articleDetail.getArticle().getCover_img().contains(",")) {
                coverMode = 2;
                ivMostPicture.setImageResource(R.drawable.icon_selection_hook_select);
                ivSingerPicture.setImageResource(R.drawable.icon_selection_hook_normal);
                llMostPictureSelect.setVisibility(View.VISIBLE);
                llSingerPictureSelect.setVisibility(View.GONE);
                String coverUrls[] = articleDetail.getArticle().getCover_img().split(",");
                for (int i = 0; i < coverUrls.length; i++) {
                    if (i == 0) {
                        cover1 = coverUrls[i];
                        GlideImageUtils.loadImageByUrl(context, cover1, mIvProductImg1);
                        mMineHotAdd1.setVisibility(View.GONE);
                    } else if (i == 1) {
                        cover2 = coverUrls[i];
                        GlideImageUtils.loadImageByUrl(context, cover2, mIvProductImg2);
                        mMineHotAdd2.setVisibility(View.GONE);
                    } else {
                        cover3 = coverUrls[i];
                        GlideImageUtils.loadImageByUrl(context, cover3, mIvProductImg3);
                        mMineHotAdd3.setVisibility(View.GONE);
                    }
                }
            } else {
                coverMode = 1;
                ivSingerPicture.setImageResource(R.drawable.icon_selection_hook_select);
                ivMostPicture.setImageResource(R.drawable.icon_selection_hook_normal);
                llSingerPictureSelect.setVisibility(View.VISIBLE);
                llMostPictureSelect.setVisibility(View.GONE);

                // Here coverUrl is already a server URL and uploadedCover stays unset.
                // goToRichText sends coverUrl whenever uploadedCover is empty.
                coverUrl = articleDetail.getArticle().getCover_img();
                Glide.with(context).load(coverUrl).into(ivProductImg);
            }
            etProductMsg.setText(articleDetail.getArticle().getContent());
            // A numeric province code is turned into names through addressHelper and shown as
            // "province,city". Any other non-empty value is shown as stored, joined to the city
            // code by a comma.
            if (!StringUtil.isEmpty(articleDetail.getArticle().getProvince_code())) {
                if (StringUtil.isNumeric(articleDetail.getArticle().getProvince_code())) {
                    ruzhuCityHangye.setText(addressHelper.getDefaultProvince(articleDetail.getArticle().getProvince_code()) + "," + addressHelper.getDefaultCity(articleDetail.getArticle().getProvince_code(), articleDetail.getArticle().getCity_code()));
                } else {
                    ruzhuCityHangye.setText(articleDetail.getArticle().getProvince_code() + "," + articleDetail.getArticle().getCity_code());
                }
            } else {
                if (StringUtil.isNumeric(articleDetail.getArticle().getProvince_code())) {
                    ruzhuCityHangye.setText(addressHelper.getDefaultProvince(articleDetail.getArticle().getProvince_code()) + "," + addressHelper.getDefaultCity(articleDetail.getArticle().getProvince_code(), articleDetail.getArticle().getCity_code()));
                }
            }
        }

        /*
         * 加载更多 视图,加载更多业务逻辑类
         * */
        footerHelper = new DefaultLoadMoreView(context, this);
        // One footer view is created here and reused; onUnReadMsgUpdate reattaches it to each new
        // adapter.
        footerView = footerHelper.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Reaching the bottom of the list calls loadNextPage through MyScrollListener.onBottom.
        recyclerView.addOnScrollListener(new MyScrollListener());

    }

    /**
     * Called through BaseFragment. getArguments must be set, which newInstance does. Only the
     * "release" source shows the form without loading; any other source, including an empty one,
     * triggers autoRefresh.
     */
    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        String source = getArguments().getString(MineHotZixunFragment.source);
        if (!TextUtils.isEmpty(source)) {
            if (source.equals("release")) {
                showDetailView();
            } else {
                autoRefresh();
            }
        } else {
            autoRefresh();
        }
    }
    @OnClick(R.id.go_top)
    public void goTop() {

    }
    private Dispatcher listPresenter;

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    /**
     * Adds the title watcher once the views exist. The counter shows the current length over 20;
     * for example, typing the twentieth character gives "20/20". From 20 characters on, both
     * onTextChanged and afterTextChanged show the 20-character toast. The length is not capped
     * here; validateAndGoRichText rejects titles longer than 20.
     */
    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();
        etProductTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

    }

    private static final int PAGE_FOR_PERSONAL_Z_COUNT = 20;//个人中心资讯列表接口限制条数
    /**
     * Offline, the retry text appears only when no articles are loaded, so an earlier list stays
     * visible. Online, the spinner and the first-page load are posted 200 ms later on
     * swipeRefreshLayout's queue. A null layout means the views are not bound, and nothing is
     * loaded.
     */
    private void autoRefresh() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        loadFirstPage();
                    }
                }, 200);
            }
        } else {
            if (articles == null || articles.size() <= 0) {
                showRetryText("暂时木有网络,刷新看看?");
            }
        }
    }

    @Override
    public void onEvent(PostResult e) {
        super.onEvent(e);
    }

    /**
     * Resets pageIndex to 1 and sends request 1 with fixed filters: type "0", newest
     * create_datetime first, 20 per page. Offline it only toasts and stops the spinner, leaving
     * pageIndex and articles unchanged.
     */
    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            params.put("Title", "");
            params.put("Article_type", "0");
            params.put("Check_status", "");
            params.put("Show", "");
            params.put("Commend", "");
            params.put("PageIndex", "" + pageIndex);
            params.put("PageCount", "" + PAGE_FOR_PERSONAL_Z_COUNT);
            params.put("OrderByValue", "create_datetime");
            params.put("OrderBy", "desc");
            listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.PERSONAL_ARTICLE_LIST, params);
        }
    }

    @Override
    public void loadNextPage() {
        // isLoading holds the start flag of the last onStatus call, so no next page is requested
        // while that call reports a request as running.
        if (isLoading) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            footerHelper.showClickToLoad(footerView);
        } else {
            // Asks for more only when at least 20 articles are loaded, so a first page shorter
            // than PAGE_FOR_PERSONAL_Z_COUNT never pages. pageIndex is raised before the call; for
            // example, 20 loaded rows send PageIndex 2. onError and onFailure step it back if
            // request 2 fails.
            if (articles.size() >= 20) {
                pageIndex++;
                footerHelper.showLoading(footerView);//开始加载更多
                Map<String, String> params = new HashMap<>();
                params.put("Title", "");
                params.put("Article_type", "0");
                params.put("Check_status", "");
                params.put("Show", "");
                params.put("Commend", "");
                params.put("PageIndex", "" + pageIndex);
                params.put("PageCount", "" + PAGE_FOR_PERSONAL_Z_COUNT);
                params.put("OrderByValue", "create_datetime");
                params.put("OrderBy", "desc");
                listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.PERSONAL_ARTICLE_LIST, params);
            }
        }
    }

    /**
     * Replaces the whole list with page one and rebuilds the adapter and footer. It then shows the
     * empty-state icon for zero rows, or clears the status view otherwise. A parse failure yields
     * an empty list and so the empty state.
     */
    @Override
    public void onFirstResult(int requestCode, String response) {
        List<PersonalActicleBean> articleList = parseArticles(response);
        articles.clear();
        if (articleList != null) {
            articles.addAll(articleList);
        }
        onUnReadMsgUpdate();

        if (articles.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }
    }

    /**
     * An empty page switches the footer to no-more. Rows are appended to the existing list, and
     * the wrapper adapter is notified.
     */
    @Override
    public void onSecondResult(int requestCode, String response) {
        List<PersonalActicleBean> articleList = parseArticles(response);
        if (articleList.size() == 0) {
            footerHelper.showNoMore(footerView);
        }
        articles.addAll(articleList);
        headerFooterAdapter.notifyDataSetChanged();//需要调用，否则不刷新
    }

    /**
     * Builds and sends one submit-side request: 22 uploads the single cover, 194–196 upload the
     * three cover slots, 73 adds an article from the form and 74 updates articleDetail. Uploads
     * send the base64 string with fileName ".png". The region fields take the codes set by the
     * address Handler.
     */
    @Override
    public void requestData(int requestCode) {
        Map<String, String> params = new HashMap<>();
        switch (requestCode) {
            case 22://上传封面
                params.put("imageBase64", coverBase64);
                params.put("fileName", ".png");
                Logger.d("base64 Min= " + coverBase64);
                submitPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, params);
                break;
            case 73://添加热点
                params = new HashMap<>();
                params.put("Article_type", "0");
                params.put("Title", etProductTitle.getText().toString().trim());
                params.put("Cover_img", uploadedCover);
                params.put("Url", "");
                params.put("Content", "" + articleContent);
                params.put("Price", "");
                params.put("Show", "true");
                params.put("province_code", ""+selectedProvinceCode);
                params.put("city_code", ""+selectedCityCode);
                submitPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.ADD_ARTICLE, params);
                break;
            case 74://修改热点
                params = new HashMap<>();
                // The update keeps the article's existing Cover_img and Url and takes Content from
                // the message field, so covers picked in this form are not part of request 74.
                params.put("Id", "" + articleDetail.getArticle().getId());
                params.put("Article_type", "0");
                params.put("Title", "" + etProductTitle.getText().toString().trim());
                params.put("Cover_img", "" + articleDetail.getArticle().getCover_img());
                params.put("Url", "" + articleDetail.getArticle().getUrl());
                params.put("Content", "" + etProductMsg.getText().toString().trim());
                params.put("Price", "");
                params.put("Show", "true");
                params.put("province_code", ""+selectedProvinceCode);
                params.put("city_code", ""+selectedCityCode);
                submitPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.UPDATE_ARTICLE, params);
                break;
            case 194://上传封面
                params.put("imageBase64", cover1Base64);
                params.put("fileName", ".png");
                submitPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, params);
                break;
            case 195://上传封面
                params.put("imageBase64", cover2Base64);
                params.put("fileName", ".png");
                submitPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, params);
                break;
            case 196://上传封面
                params.put("imageBase64", cover3Base64);
                params.put("fileName", ".png");
                submitPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, params);
                break;
        }
    }

    /**
     * Upload replies store the "data" string as the cover URL. optString gives "" when the key is
     * absent, which later checks treat as no cover. Add and update replies open a confirmation
     * dialog whose positive button opens MineHotActivity with status "2" and finishes the host
     * activity. A reply that is not valid JSON only has its stack trace printed.
     */
    @Override
    public void onResult(int requestCode, String response) {
        try {
            switch (requestCode) {
                case 22://上传作品封面
                    uploadedCover = new JSONObject(response).optString("data");
                    canSubmit = true;
                    break;
                case 194:
                    cover1 = new JSONObject(response).optString("data");
                    break;
                case 195:
                    cover2 = new JSONObject(response).optString("data");
                    break;
                case 196:
                    cover3 = new JSONObject(response).optString("data");
                    break;
                case 73:
                    new ConfirmDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("热点添加成功")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    canSubmit = true;
                                    Bundle bun = new Bundle();
                                    bun.putString("status", "2");
                                    ActivityNavigator.startActivity(context, MineHotActivity.class, bun);
                                    getActivity().finish();
                                }
                            }).setNegativeButton("取消", null).show();
                    // Posted as soon as the dialog is shown, whether or not the user confirms.
                    EventBus.getDefault().post(new PostResult("ADD"));

                    break;
                case 74:
                    new ConfirmDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("热点修改成功")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    canSubmit = true;
                                    Bundle bun = new Bundle();
                                    bun.putString("status", "2");
                                    ActivityNavigator.startActivity(context, MineHotActivity.class, bun);
                                    getActivity().finish();
                                }
                            }).setNegativeButton("取消", null).show();

                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 30 is ignored entirely. For 73, 74 and 18, the server message is toasted and submit is
     * enabled again.
     */
    @Override
    public void onError(int requestCode, String errorMsg) {
        if (requestCode == 30) {
            return;
        }
        switch (requestCode) {
            case 73:
                ToastUtils.show(errorMsg);
                canSubmit = true;
                break;
            case 74:
                ToastUtils.show(errorMsg);
                canSubmit = true;
                break;

            case 18:
                ToastUtils.show(errorMsg);
                canSubmit = true;
                break;
        }
        // This rollback undoes the increment made in loadNextPage, so the failed page is requested
        // again next time. Upload and submit failures leave the page number alone.
        if (requestCode == 2 && pageIndex > 1) {
            pageIndex--;
        }
        if (requestCode == 2) {
            footerHelper.showClickToLoad(footerView);
        }
    }

    /**
     * errorMsg must be non-null. The offline message hides the list and shows the retry text; any
     * other failure makes the list visible again. Requests 73, 74 and 18 also re-enable submit,
     * and a failed request 2 rolls back its page and offers click-to-load, as in onError.
     */
    @Override
    public void onFailure(int requestCode, String errorMsg) {
        if(errorMsg.equals("暂时木有网络,刷新看看?")){
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        }else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        switch (requestCode) {
            case 73:
                ToastUtils.show(errorMsg);
                canSubmit = true;
                break;
            case 74:
                ToastUtils.show(errorMsg);
                canSubmit = true;
                break;
            case 18:
                ToastUtils.show(errorMsg);
                canSubmit = true;
                break;
        }
        if (30 != requestCode) {
            if (requestCode == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (requestCode == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    /**
     * isLoading mirrors start for every request code. When a request other than 30 ends, the
     * refresh spinner stops. Only request 22 opens the non-cancelable upload dialog, and any end
     * event dismisses it if it is showing.
     */
    @Override
    public void onStatus(int requestCode, boolean start) {
        isLoading = start;
        if (30 != requestCode) {
            if (!start) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
        if (start) {
            switch (requestCode) {
                case 22:
                    uploadDialog = new MaterialDialog.Builder(context)
                            .content("图片上传中...")
                            .cancelable(false)
                            .progress(true, 0)
                            .progressIndeterminateStyle(false)
                            .build();
                    uploadDialog.show();
                    break;
            }
        } else {
            if (uploadDialog != null && uploadDialog.isShowing()) {
                uploadDialog.dismiss();
            }
        }
    }

    /**
     * Pull-to-refresh always reloads from page one.
     */
    @Override
    public void onRefresh() {
        loadFirstPage();
    }


    /**
     * 重建列表适配器及底部加载视图
     */
    public void onUnReadMsgUpdate() {
        PersonalZiXunViewAdapter delegatesAdapter = new PersonalZiXunViewAdapter(context, articles);
        headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(delegatesAdapter);
        recyclerView.setAdapter(headerFooterAdapter);

        // A full page (20 or more rows) gets the footer in its default state so more can be
        // loaded. One to 19 rows get the footer showing no-more, and an empty list gets no footer.
        if (articles.size() >= PAGE_FOR_PERSONAL_Z_COUNT) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else if (articles.size() != 0) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            footerHelper.showNoMore(footerView);
        }

        // A single span column; HeaderSpanSizeLookup works from the wrapper adapter and the span
        // count, so the footer spans the row.
        ExStaggeredGridLayoutManager gridLayoutManager = new ExStaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), gridLayoutManager.getSpanCount()));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * The footer trigger goes through the same guarded loadNextPage as scrolling to the bottom.
     */
    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * Only onBottom does anything. It calls loadNextPage, whose checks stop repeated or
     * overlapping requests.
     */
    public class MyScrollListener extends OnRecyclerViewListener {
        @Override
        public void onScrollUp() {

        }

        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {
            loadNextPage();
        }

        @Override
        public void onScrolled(int recyclerViewState, int lastVisibleItem) {

        }

        @Override
        public void onScrollStateChanged(int dy) {

        }
    }

    // 加载状态
    private boolean isLoading = false;
    /**
     * Stays 0 until the first loadFirstPage sets it to 1. loadNextPage increments it, and a failed
     * request 2 steps it back, never below 1.
     */
    private int pageIndex = 0;
    List<PersonalActicleBean> articles = new ArrayList<>();
    private LoadMoreView footerHelper = null;
    private View footerView = null;

    /**
     * Expects {"data": {"rows": ..., "page_size": n}}. rows is read as a string and parsed into
     * beans, and page_size is stored in pageSize (0 when absent). A JSON error prints the trace
     * and returns an empty list instead of null.
     */
    public List<PersonalActicleBean> parseArticles(String json) {
        GenericJsonParser<PersonalActicleBean> parser = new GenericJsonParser<>(PersonalActicleBean.class);
        List<PersonalActicleBean> articleList = null;
        try {
            JSONObject data = new JSONObject(json).getJSONObject("data");
            String rows = data.getString("rows");
            pageSize = data.optInt("page_size", 0);
            articleList = parser.parseList(rows);
        } catch (JSONException e) {
            e.printStackTrace();
            articleList = new ArrayList<>();
        }
        return articleList;

    }

    int pageSize = 0;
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
    @BindView(R.id.hot_h5_recycler_list)
    RelativeLayout hotH5RecyclerList;
    @BindView(R.id.fragmentcontent)
    LinearLayout fragmentcontent;
    private ArticleDetailBean articleDetail;
    /**
     * Hides the list container and shows the form's scroll view; this method never switches back.
     */
    public void showDetailView() {
        hotH5RecyclerList.setVisibility(View.GONE);
        mineHotH5Scrollview.setVisibility(View.VISIBLE);
    }

    /**
     * Handles only picker results carrying ImagePicker.RESULT_CODE_ITEMS, and only the codes for
     * the current coverMode, so a slot result that arrives in single mode is ignored. The first
     * picked image is previewed and its add icon hidden. The file is then decoded and
     * base64-encoded, and the matching upload starts: 22 for the single cover, 194–196 for slots 1
     * to 3.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (coverMode == 1) {
                if (data != null && requestCode == REQUEST_COVER) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    coverUrl = images.get(0).path;
                    Logger.d("onActivityResult--->:" + coverUrl);
                    GlideImageUtils.loadImageByUrl(context, coverUrl, ivProductImg);
                    mineHotAdd.setVisibility(View.GONE);
                    Uri localFile = Uri.fromFile(new File(coverUrl));
                    Bitmap fitBitmap = localFile != null ? AppUtils.getBitmapFromUri(context, localFile) : null;
                    coverBase64 = AppUtils.bitmapToBase64(fitBitmap);
                    requestData(22);
                }
            } else if (coverMode == 2) {
                if (data != null && requestCode == REQUEST_COVER_1) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    String cover1Url = images.get(0).path;
                    GlideImageUtils.loadImageByUrl(context, cover1Url, mIvProductImg1);
                    mMineHotAdd1.setVisibility(View.GONE);
                    Uri localFile = Uri.fromFile(new File(cover1Url));
                    Bitmap fitBitmap = localFile != null ? AppUtils.getBitmapFromUri(context, localFile) : null;
                    cover1Base64 = AppUtils.bitmapToBase64(fitBitmap);
                    requestData(194);
                }
                if (data != null && requestCode == REQUEST_COVER_2) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    String cover2Url = images.get(0).path;
                    GlideImageUtils.loadImageByUrl(context, cover2Url, mIvProductImg2);
                    mMineHotAdd2.setVisibility(View.GONE);
                    Uri localFile = Uri.fromFile(new File(cover2Url));
                    Bitmap fitBitmap = localFile != null ? AppUtils.getBitmapFromUri(context, localFile) : null;
                    cover2Base64 = AppUtils.bitmapToBase64(fitBitmap);
                    requestData(195);
                }
                if (data != null && requestCode == REQUEST_COVER_3) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    String cover3Url = images.get(0).path;
                    GlideImageUtils.loadImageByUrl(context, cover3Url, mIvProductImg3);
                    mMineHotAdd3.setVisibility(View.GONE);
                    Uri localFile = Uri.fromFile(new File(cover3Url));
                    Bitmap fitBitmap = localFile != null ? AppUtils.getBitmapFromUri(context, localFile) : null;
                    cover3Base64 = AppUtils.bitmapToBase64(fitBitmap);
                    requestData(196);
                }
            }

        }
    }

    /**
     * Routes every form click. Cover images and add icons open the picker for their slot, and
     * submit chooses the edit or new flow. The region row and layout open the address dialog, and
     * the two mode rows switch between one cover and three.
     */
    @OnClick({R.id.qiye_city_layout, R.id.ruzhu_city_hangye,R.id.iv_product_img, R.id.mine_hot_add, R.id.et_product_msg, R.id.submit_btn, R.id.iv_product_img1, R.id.mine_hot_add1, R.id.iv_product_img2, R.id.mine_hot_add2, R.id.iv_product_img3, R.id.mine_hot_add3,R.id.singer_picture,R.id.most_picture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_product_img:
            case R.id.mine_hot_add:
                requestImagePick(REQUEST_COVER);
                break;
            case R.id.submit_btn:
                if (!canSubmit) {
                    return;
                }
                if (articleDetail != null) {
                    //编辑跳转
                    goToRichText();
                } else {
                    validateAndGoRichText();
                }
                break;
            case R.id.ruzhu_city_hangye:
            case R.id.qiye_city_layout:
                // A new dialog and new wheels are built on each tap, so addressDialog is set
                // before show is called.
                showAddressPicker();
                addressDialog.show();
                break;
            case R.id.singer_picture://单封面
                coverMode = 1;
                ivSingerPicture.setImageResource(R.drawable.icon_selection_hook_select);
                ivMostPicture.setImageResource(R.drawable.icon_selection_hook_normal);
                // Switching back to one cover shows the add icon only if no single cover is set
                // yet. The three-cover values are kept.
                if (TextUtils.isEmpty(coverUrl)) {
                    mineHotAdd.setVisibility(View.VISIBLE);
                } else {
                    mineHotAdd.setVisibility(View.GONE);
                }
                llSingerPictureSelect.setVisibility(View.VISIBLE);
                llMostPictureSelect.setVisibility(View.GONE);
                break;
            case R.id.most_picture://多封面
                coverMode = 2;
                ivMostPicture.setImageResource(R.drawable.icon_selection_hook_select);
                ivSingerPicture.setImageResource(R.drawable.icon_selection_hook_normal);
                // The single-cover add icon is hidden in three-cover mode; the slot icons keep
                // their own visibility.
                mineHotAdd.setVisibility(View.GONE);
                llMostPictureSelect.setVisibility(View.VISIBLE);
                llSingerPictureSelect.setVisibility(View.GONE);
                break;
            case R.id.iv_product_img1:
            case R.id.mine_hot_add1:
                requestImagePick(REQUEST_COVER_1);
                break;
            case R.id.iv_product_img2:
            case R.id.mine_hot_add2:
                /*
                 * 个人中心 发布热点图文 封面，先选第一张图片，再选第二张图片
                 * */
                if (!TextUtils.isEmpty(cover1)) {
                    requestImagePick(REQUEST_COVER_2);
                } else {
                    ToastUtils.show("请选择第一张图片");
                }
                break;
            case R.id.iv_product_img3:
            case R.id.mine_hot_add3:
                if (!TextUtils.isEmpty(cover1) && !TextUtils.isEmpty(cover2)) {
                    requestImagePick(REQUEST_COVER_3);
                } else {
                    ToastUtils.show("请选择第二张图片");
                }
                break;
        }
    }
    /**
     * Edit path: checks the covers for the current mode, then passes articleDetail and the form
     * fields to RichTextActivity. Unlike the new path, it does not check the title or region. When
     * no city was picked, it forwards the article's stored province and city codes.
     */
    private void goToRichText() {
        switch (coverMode) {
            case 1:
                if (StringUtil.isEmpty(coverUrl)) {
                    ToastUtils.show("请选择作品封面");
                    return;
                }
                break;

            case 2:
                if (TextUtils.isEmpty(cover1)) {
                    ToastUtils.show("请选择第1张作品封面");
                    return;
                }
                if (TextUtils.isEmpty(cover2)) {
                    ToastUtils.show("请选择第2张作品封面");
                    return;
                }
                if (TextUtils.isEmpty(cover3)) {
                    ToastUtils.show("请选择第3张作品封面");
                    return;
                }
                break;
        }
        switch (coverMode) {
            case 1:
                pendingArgs = new Bundle();
                pendingArgs.putSerializable("articleDetailBean", articleDetail);
                pendingArgs.putInt(RichTextActivity.TAG, TYPE_ADD);
                pendingArgs.putString("Title", "" + etProductTitle.getText().toString().trim());
                // Prefers a freshly uploaded URL. Otherwise it sends coverUrl, which may be the
                // article's stored URL.
                pendingArgs.putString("Cover_img", "" + (TextUtils.isEmpty(uploadedCover) ? coverUrl : uploadedCover));
                    if(!AppUtils.isBlank(selectedCityCode)){
                        pendingArgs.putString("province_code", ""+selectedProvinceCode);
                        pendingArgs.putString("city_code", ""+selectedCityCode);
                    }else {
                        pendingArgs.putString("province_code", ""+articleDetail.getArticle().getProvince_code());
                        pendingArgs.putString("city_code", ""+articleDetail.getArticle().getCity_code());
                    }

                ActivityNavigator.startActivity(context, RichTextActivity.class, pendingArgs, 1, false);
                break;
            case 2:
                StringBuilder cover = new StringBuilder();
                // Covers are joined with commas in slot order, for example "a,b,c", the same form
                // initViews splits.
                cover.append(cover1).append(",").append(cover2).append(",").append(cover3);
                pendingArgs = new Bundle();
                pendingArgs.putSerializable("articleDetailBean", articleDetail);
                pendingArgs.putInt(RichTextActivity.TAG, TYPE_ADD);
                pendingArgs.putString("Title", "" + etProductTitle.getText().toString().trim());
                pendingArgs.putString("Cover_img", cover.toString());
                if(!AppUtils.isBlank(selectedCityCode)){
                    pendingArgs.putString("province_code", ""+selectedProvinceCode);
                    pendingArgs.putString("city_code", ""+selectedCityCode);
                }else {
                    pendingArgs.putString("province_code", ""+articleDetail.getArticle().getProvince_code());
                    pendingArgs.putString("city_code", ""+articleDetail.getArticle().getCity_code());
                }
                ActivityNavigator.startActivity(context, RichTextActivity.class, pendingArgs, 1, false);
                break;
        }
    }

    /**
     * New-article path. Checks run in order: a title of 1 to 20 characters after trimming, a
     * chosen city code, then the covers; the first failure toasts and stops. Single mode requires
     * both coverUrl and uploadedCover, so submit waits until upload 22 has replied. In three-cover
     * mode the slot values are set only by upload replies, so submit likewise waits for 194–196.
     */
    private void validateAndGoRichText() {
        if (StringUtil.isEmpty(etProductTitle.getText().toString().trim()) || etProductTitle.getText().toString().trim().length() > 20) {
            ToastUtils.show("标题不能为空或者标题字数不得超过20字");
        }else if (AppUtils.isBlank(selectedCityCode)) {
            ToastUtils.show("请选择所属地区");
        }
        else {
            switch (coverMode) {
                case 1:
                    if (StringUtil.isEmpty(coverUrl) || StringUtil.isEmpty(uploadedCover)) {
                        ToastUtils.show("请选择作品封面");
                        return;
                    }
                    pendingArgs = new Bundle();
                    pendingArgs.putInt(RichTextActivity.TAG, TYPE_ADD);
                    pendingArgs.putString("Title", "" + etProductTitle.getText().toString().trim());
                    pendingArgs.putString("Cover_img", "" + uploadedCover);
                    if(!AppUtils.isBlank(selectedCityCode)){
                        pendingArgs.putString("province_code", ""+selectedProvinceCode);
                        pendingArgs.putString("city_code", ""+selectedCityCode);
                    }
                    ActivityNavigator.startActivity(context, RichTextActivity.class, pendingArgs, 1, false);
                    break;
                case 2:
                    if (TextUtils.isEmpty(cover1)) {
                        ToastUtils.show("请选择第1张作品封面");
                        return;
                    }
                    if (TextUtils.isEmpty(cover2)) {
                        ToastUtils.show("请选择第2张作品封面");
                        return;
                    }
                    if (TextUtils.isEmpty(cover3)) {
                        ToastUtils.show("请选择第3张作品封面");
                        return;
                    }
                    StringBuilder add = new StringBuilder();
                    add.append(cover1).append(",").append(cover2).append(",").append(cover3);
                    Logger.d("add---->:" + add.toString());
                    pendingArgs = new Bundle();
                    pendingArgs.putInt(RichTextActivity.TAG, TYPE_ADD);
                    pendingArgs.putString("Title", "" + etProductTitle.getText().toString().trim());
                    pendingArgs.putString("Cover_img", add.toString());

                    if(!AppUtils.isBlank(selectedCityCode)){
                        pendingArgs.putString("province_code", ""+selectedProvinceCode);
                        pendingArgs.putString("city_code", ""+selectedCityCode);
                    }
                    ActivityNavigator.startActivity(context, RichTextActivity.class, pendingArgs, 1, false);
                    break;
            }
        }
    }

    /**
     * Requests storage and camera permissions with the given explanation dialog. On grant, it
     * stores the slot's code in the static PhotoImageDialog.REQUEST_CODE and opens the dialog,
     * with one pair of numeric arguments for single mode and another for three-cover mode.
     * onActivityResult compares results against these same codes.
     */
    private void requestImagePick(final int code) {
        PermissionRequester.PermissionDialogBuilder builder = new PermissionRequester.PermissionDialogBuilder(
                "提示", "当前应用缺少读取相机权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n",
                "取消", "打开权限"
        );
        PermissionRequester.request(getContext(), new PermissionCallback() {
            @Override
            public void onGranted(@NonNull String[] permissions) {
                PhotoImageDialog.REQUEST_CODE = code;
                if (coverMode == 1) {
                    new PhotoImageDialog(getContext(), true, 780, 330).show();

                } else {
                    new PhotoImageDialog(getContext(), true, 250, 220).show();

                }

            }

            @Override
            public void onDenied(@NonNull String[] permissions) {
                ToastUtils.show("用户拒绝开启相机权限");
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, true, builder);
    }

    /**
     * Offline, it only toasts and keeps the status view. Online, it clears the status and reloads
     * page one.
     */
    @Override
    public void dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            autoRefresh();
        }
    }

    /**
     * Any exception from the content resolver is printed and yields null.
     */
    public Bitmap uriToBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 图片转换为字符串
     */
    @SuppressLint("NewApi")
    public static String bitmapToBase64(Bitmap bitmap) {

        // Compresses to JPEG at quality 30 and encodes with Base64.DEFAULT, which breaks the
        // output into lines. A null bitmap or an IOException gives null. Closing a
        // ByteArrayOutputStream has no effect, so its bytes can still be read after close.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    //显示地区选择器
    private void showAddressPicker() {
        // Builds a new two-wheel dialog on each call and reassigns provinceWheel and cityWheel,
        // which the Handler reads. The province wheel starts at index 0, and a what-0 message for
        // index 0 is posted so the city wheel fills for the first province. The dialog is built
        // but not shown here; onClick shows it.
        View villageView = LayoutInflater.from(context).inflate(R.layout.layout_select_address_two, null);

        provinceWheel = (WheelView) villageView.findViewById(R.id.select_province_et);
        cityWheel = (WheelView) villageView.findViewById(R.id.select_city_et);
        villageView.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm stores only the displayed names; the Handler has already set the codes.
                selectedProvince = provinceWheel.getSelectedText();
                selectedCity = cityWheel.getSelectedText();
                // A province or city of "全部" produces "待定".
                if ("全部".equals(selectedProvince) || "全部".equals(selectedCity)) {
                    ruzhuCityHangye.setText("待定");
                } else {
                    ruzhuCityHangye.setText(selectedProvince + "," + selectedCity);
                }
                addressDialog.dismiss();
            }
        });

        villageView.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDialog.dismiss();
            }
        });


        // Only completed selections post messages. onSelecting does nothing, so positions reported
        // while scrolling queue nothing.
        provinceWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int index, String text) {
                handler.removeMessages(0);
                Message msg = new Message();
                msg.what = 0;
                msg.arg1 = index;
                handler.sendMessageDelayed(msg, 100);
            }

            @Override
            public void onSelecting(int index, String text) {

            }
        });
        cityWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int index, String text) {
                handler.removeMessages(1);
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = index;
                handler.sendMessageDelayed(msg, 100);
            }

            @Override
            public void onSelecting(int index, String text) {

            }
        });
        provinceWheel.setData(provinceNames);
        provinceWheel.setDefault(0);

        Message msg = new Message();
        msg.arg1 = 0;
        msg.what = 0;
        handler.sendMessageDelayed(msg, 100);

        addressDialog = new Dialog(context, R.style.MaterialDialogSheet);
        addressDialog.setContentView(villageView);
        addressDialog.setCancelable(true);
        addressDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        addressDialog.getWindow().setGravity(Gravity.CENTER);
    }


}

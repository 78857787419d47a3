/*
 * Provides a screen for creating or editing a video article: a title, a cover image, one video and
 * a province/city, plus a paged article list used when the form is not shown. If the host
 * activity's intent carries an "articleDetailBean", the fragment edits that article with request
 * 74; otherwise it creates one with request 73. Picking a cover uploads it at once (request 22),
 * and its result fills coverImgUrl. Submitting hands the chosen video to a MediaUploader, which
 * calls back into uploadVideo to start request 125, and that result stores videoUrl and then fires
 * 73 or 74. The list uses request codes 1 and 2, and a two-wheel address dialog driven by
 * linkageHandler messages sets provinceCode and cityCode.
 */
package com.selnodex.itop.fragment.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jph.takephoto.model.InvokeParam;
import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.MineHotActivity;
import com.selnodex.itop.adapter.PersonalVideoActicleAdapter;
import com.selnodex.itop.adapter.video.FullyGridLayoutManager;
import com.selnodex.itop.adapter.video.GridImageAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.ArticleDetailBean;
import com.selnodex.itop.model.PersonalActicleBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.VideoBean;
import com.selnodex.itop.utils.OnRecyclerViewListener;
import com.selnodex.itop.view.PhotoImageDialog;
import com.selnodex.itop.view.WheelView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.LoadMoreView;
import unnamed.DefaultLoadMoreView;
import unnamed.ApiConstants;
import unnamed.ListCallback;
import unnamed.LoadMoreListener;
import unnamed.ResultListener;
import unnamed.Dispatcher;
import unnamed.ApiErrorHandler;
import unnamed.NetworkErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.PriceFormatter;
import unnamed.AddressData;
import unnamed.GenericJsonParser;
import unnamed.NetworkUtils;
import unnamed.ClickGuard;
import unnamed.StringUtil;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import unnamed.MediaUploader;
import unnamed.GlideImageUtils;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.RequestCallback2;
import unnamed.VideoCallback;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;

import vip.devkit.view.common.ImgPicker.ImagePicker;
import vip.devkit.view.common.ImgPicker.bean.ImageItem;

public class MineHotVedioFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ListCallback, LoadMoreListener, RequestCallback2, VideoCallback {

    /**
     * This field is static, so newInstance sets it for every instance. In dispatchInvisible, the
     * value "release" shows the form, and any other value loads the list.
     */
    public static String sourceType = "???";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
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
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    Unbinder unbinder4;
    @BindView(R.id.et_product_title)
    EditText etProductTitle;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.title_num_tv)
    TextView titleNumTv;
    @BindView(R.id.comment_btn)
    LinearLayout commentBtn;
    @BindView(R.id.iv_product_img)
    ImageView ivProductImg;
    @BindView(R.id.mine_hot_add)
    ImageView mineHotAdd;
    @BindView(R.id.btn_action_1)
    ImageView btnAction1;
    @BindView(R.id.btn_action_2)
    ImageView btnAction2;
    @BindView(R.id.btn_action_3)
    ImageView btnAction3;
    @BindView(R.id.btn_action_4)
    TextView btnAction4;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.mine_hot_h5_scrollview)
    NestedScrollView mineHotH5Scrollview;
    @BindView(R.id.hot_h5_recycler_list)
    RelativeLayout hotH5RecyclerList;
    @BindView(R.id.fragmentcontent)
    LinearLayout fragmentcontent;
    @BindView(R.id.ruzhu_city_hangye)
    TextView ruzhuCityHangye;
    @BindView(R.id.qiye_city_layout)
    LinearLayout qiyeCityLayout;
    @BindView(R.id.hot_vedio_tv)
    TextView hotVedioTv;
    @BindView(R.id.hot_vedio_ll)
    LinearLayout hotVedioLl;

    /**
     * Sends the upload and article requests (codes 22, 73, 74 and 125) and reports back through
     * onResult, onStatus, onError and onFailure.
     */
    ResultListener submitPresenter;
    /**
     * Sends the list requests: code 1 for the first page and code 2 for later pages, which are
     * answered through onFirstResult and onSecondResult.
     */
    Dispatcher listPresenter;
    /**
     * Holds the server URL parsed from the request-125 response. Requests 73 and 74 send it as
     * "Url".
     */
    private String videoUrl;
    private String imagePath = "";
    WheelView provincePicker;
    WheelView cityPicker;
    /**
     * Holds at most one video, because setupImageGrid caps selection at 1. The result for picker
     * request 188 replaces the whole list.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private GridImageAdapter imageAdapter;
    /**
     * Local path of the chosen video, set by checkVideoSizes and cleared when the item is removed.
     * An empty value means no new video was picked, which validateAndSubmit treats as "nothing to
     * upload".
     */
    private String videoPath = "";
    /**
     * The file that request 125 actually sends. initViews creates its parent folder.
     */
    private String defaultVideoPath = "/mnt/sdcard/i-TOP/out.mp4";
    /**
     * Formatted size string of the picked cover. Its last two characters are dropped before the
     * rest is parsed as a number of megabytes.
     */
    private String pictureSize;
    private boolean isUpdateImg = false;
    private boolean isUpdateVideo = false;
    private ArrayList<String> provinceNames = new ArrayList<>();
    /**
     * Parallel to provinceNames: province wheel index i maps to provinceList.get(i).get("code").
     */
    private ArrayList<Map<String, String>> provinceList;
    /**
     * Keyed by province code. Each value is that province's cities, in the order shown on the city
     * wheel, as maps holding "code" and "address".
     */
    private Map<String, ArrayList<Map<String, String>>> cityMap = new HashMap<>();
    /**
     * Keyed by city code, in the same shape as cityMap.
     */
    private Map<String, ArrayList<Map<String, String>>> districtMap = new HashMap<>();
    /**
     * Mirrors the latest onStatus call. It stops loadNextPage from starting a second page request
     * while one is in flight.
     */
    private boolean isLoading = false;
    private int totalPages;


    private Dialog addressDialog;
    private InvokeParam invokeParam;
    private String imageBase64;
    private String coverImgUrl;
    private AddressData dataManager;
    private ArticleDetailBean articleDetail;
    private VideoBean videoBean;
    /**
     * Set to 1 by loadFirstPage and raised by one for each next-page request. onError and
     * onFailure lower it again when request 2 fails.
     */
    private int pageIndex = 0;
    List<PersonalActicleBean> articleList = new ArrayList<>();
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    /**
     * Taken from "page_size" in each list response, with 0 when that field is absent.
     */
    int pageSize = 0;
    HeaderAndFooterRecyclerViewAdapter headerAdapter;
    /**
     * A value of 1 means the single compression retry has not been used yet. onCompressFailed
     * raises it to 2 when it retries.
     */
    int compressRetry = 1;

    /**
     * The type is stored in the static sourceType, not in an arguments bundle, so the most recent
     * call decides the mode for every instance.
     */
    public static MineHotVedioFragment newInstance(String type) {
        MineHotVedioFragment f = new MineHotVedioFragment();
        sourceType = type;
        return f;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_hot_vedio;
    }

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        tvTest.setText("资讯");


        // Creates the folder that contains defaultVideoPath.
        File file = new File("/mnt/sdcard/i-TOP");
        if (!file.exists()) {
            file.mkdirs();
        }

        // Loads address data once here. provinceList, provinceNames and cityMap must be filled
        // before showAddressDialog indexes into them.
        dataManager = new AddressData();
        dataManager.load(context);
        cityMap = dataManager.getCities();
        provinceList = dataManager.getProvinces();
        provinceNames = dataManager.getProvinceNames();


        // Both presenters receive this fragment as their callback target. footerHelper is built
        // once and reused by every adapter that onUnReadMsgUpdate creates.
        listPresenter = new NetworkErrorHandler(context, this);
        submitPresenter = new ApiErrorHandler(context, this);
        footerHelper = new DefaultLoadMoreView(context, this);
        footerView = footerHelper.createView();
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new MyScrollListener());

        // Assumes the intent has extras. A non-null "articleDetailBean" switches the whole
        // fragment into edit mode, which later affects validateAndSubmit, requestData and
        // onResult.
        articleDetail = (ArticleDetailBean) getActivity().getIntent().getExtras().getSerializable("articleDetailBean");
        if (articleDetail != null) {
            isUpdateVideo = true;
            showScrollView();
            etProductTitle.setText(articleDetail.getArticle().getTitle());
            // The existing cover is loaded straight into ivProductImg, so the "add" placeholder is
            // hidden.
            mineHotAdd.setVisibility(View.GONE);
            Glide.with(context)
                    .load(articleDetail.getArticle().getCover_img()).centerCrop().into(ivProductImg);
            hotVedioLl.setVisibility(View.VISIBLE);
            hotVedioTv.setText(articleDetail.getArticle().getUrl());
            // A numeric province code is turned into names through dataManager. For example, code
            // "44" with a city code shows getDefaultProvince("44") + "," + getDefaultCity("44",
            // cityCode). Non-numeric values are shown exactly as stored.
            if (!StringUtil.isEmpty(articleDetail.getArticle().getProvince_code())) {
                if (StringUtil.isNumeric(articleDetail.getArticle().getProvince_code())) {
                    ruzhuCityHangye.setText(dataManager.getDefaultProvince(articleDetail.getArticle().getProvince_code()) + "," + dataManager.getDefaultCity(articleDetail.getArticle().getProvince_code(), articleDetail.getArticle().getCity_code()));
                } else {
                    ruzhuCityHangye.setText(articleDetail.getArticle().getProvince_code() + "," + articleDetail.getArticle().getCity_code());
                }
            } else {
                if (StringUtil.isNumeric(articleDetail.getArticle().getProvince_code())) {
                    ruzhuCityHangye.setText(dataManager.getDefaultProvince(articleDetail.getArticle().getProvince_code()) + "," + dataManager.getDefaultCity(articleDetail.getArticle().getProvince_code(), articleDetail.getArticle().getCity_code()));
                }
            }
        }

        // setupImageGrid runs only once these permissions are granted, so the video grid stays
        // unset until then.
        requestCameraPermission();

    }

    /**
     * Requests storage and camera access together. When granted, it builds the single-video grid;
     * when denied, it only shows a toast. The same strings fill the explanation dialog built by
     * PermissionDialogBuilder.
     */
    private void requestCameraPermission() {
        String dialogTitle = "提示";
        String dialogContent = "当前应用缺少读取相机权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n";
        String dialogPositiveBtn = "取消";
        String dialogNegativeBtn = "打开权限";
        PermissionRequester.PermissionDialogBuilder dialogBuilder = new PermissionRequester.PermissionDialogBuilder(dialogTitle, dialogContent, dialogPositiveBtn, dialogNegativeBtn);
        PermissionRequester.request(getContext(), new PermissionCallback() {
                    @Override
                    public void onGranted(@NonNull String[] grantedPermissions) {
                        setupImageGrid();
                    }

                    @Override
                    public void onDenied(@NonNull String[] deniedPermissions) {
                        ToastUtils.show("用户拒绝开启相机权限");
                    }
                },
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                true, dialogBuilder);
    }

    /**
     * Uses the same permission pair as requestCameraPermission, but on grant it opens the
     * cover-image dialog instead of building the video grid.
     */
    private void requestPhotoPermission() {
        String dialogTitle = "提示";
        String dialogContent = "当前应用缺少读取相机权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n";
        String dialogPositiveBtn = "取消";
        String dialogNegativeBtn = "打开权限";
        PermissionRequester.PermissionDialogBuilder dialogBuilder = new PermissionRequester.PermissionDialogBuilder(dialogTitle, dialogContent, dialogPositiveBtn, dialogNegativeBtn);
        PermissionRequester.request(getContext(), new PermissionCallback() {
                    @Override
                    public void onGranted(@NonNull String[] grantedPermissions) {
                        PhotoImageDialog dialog = new PhotoImageDialog(getContext(), true,  780, 330);
                        // REQUEST_CODE is a static field. onActivityResult compares the cover
                        // result against it, so it must be set before the dialog starts the
                        // picker.
                        PhotoImageDialog.REQUEST_CODE = 100;
                        dialog.show();

                    }

                    @Override
                    public void onDenied(@NonNull String[] deniedPermissions) {
                        ToastUtils.show("用户拒绝开启相机权限");
                    }
                },
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                true, dialogBuilder);
    }

    /**
     * Besides switching between form and list by sourceType, this reloads dataManager each time it
     * runs.
     */
    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        if (sourceType.equals("release")) {
            showScrollView();
        } else {
            loadDataIfNetwork();
        }
        dataManager = new AddressData();
        dataManager.load(context);
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();

        // Updates the counter on every change, so 21 characters show as "21/20". Reaching 20
        // characters shows a warning toast, but this watcher does not cut the text;
        // validateAndSubmit rejects titles over 20 characters.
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

    /**
     * Reloads the first page and hides the button.
     */
    @OnClick(R.id.go_top)
    public void goTop() {
        loadDataIfNetwork();
        hideGoTop();
    }


    /**
     * When online, it waits 200 ms, turns on the refresh spinner, and then loads the first page.
     * When offline, the retry text appears only if no articles are shown, so an existing list
     * stays visible.
     */
    private void loadDataIfNetwork() {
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
        } else if(articleList==null||articleList.size()<=0){
            showRetryText("暂时木有网络,刷新看看?");
        }
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);
    }


    // 刷新列表数据
    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
        } else {
            // Resetting to page 1 makes every refresh restart the list. Request code 1 sends the
            // answer to onFirstResult.
            pageIndex = 1;
            Map<String, String> params = new HashMap<>();
            params.put("Title", "");
            params.put("Article_type", "2");
            params.put("Check_status", "");
            params.put("Show", "");
            params.put("Commend", "");
            params.put("PageIndex", "" + pageIndex);
            // PageCount 20 matches the full-page checks in loadNextPage and onUnReadMsgUpdate.
            params.put("PageCount", "20");
            params.put("OrderByValue", "create_datetime");
            params.put("OrderBy", "desc");
            listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, params);
        }
    }

    // 加载更多数据
    @Override
    public void loadNextPage() {
        // onBottom can fire several times while one request is pending, and isLoading drops those
        // repeat calls.
        if (isLoading) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            footerHelper.showClickToLoad(footerView);
        } else {
            // More pages are requested only after at least one full page of 20 items has loaded. A
            // list of 12 items means the last page is already shown, so nothing is requested.
            // pageIndex rises before the response arrives and is lowered again on failure.
            if (articleList.size() >= 20) {
                pageIndex++;
                footerHelper.showLoading(footerView);
                Map<String, String> params = new HashMap<>();
                params.put("Title", "");
                params.put("Article_type", "2");
                params.put("Check_status", "");
                params.put("Show", "");
                params.put("Commend", "");
                params.put("PageIndex", "" + pageIndex);
                params.put("PageCount", "20");
                params.put("OrderByValue", "create_datetime");
                params.put("OrderBy", "desc");
                // Request code 2 sends the answer to onSecondResult and tells the error handlers
                // to roll back pageIndex.
                listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.ARTICLE_LIST, params);
            }
        }
    }

    @Override
    public void onFirstResult(int requestCode, String response) {
        // parseArticleList returns an empty list on malformed JSON. The null check also covers a
        // null list returned by the parser itself.
        List<PersonalActicleBean> attentionlist = parseArticleList(response);
        articleList.clear();
        if (attentionlist != null) {
            articleList.addAll(attentionlist);
        }
        // Rebuilds the adapter and layout manager from articleList, so every first-page result
        // replaces the previous adapter.
        onUnReadMsgUpdate();
        if (articleList.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            resetStatus();
        }

    }

    @Override
    public void onSecondResult(int requestCode, String response) {
        // Appends to the list held by headerAdapter, which exists only after onFirstResult has
        // run. An empty page switches the footer to its "no more" state.
        List<PersonalActicleBean> attentionlist = parseArticleList(response);
        if (attentionlist.size() == 0) {
            footerHelper.showNoMore(footerView);
        }
        articleList.addAll(attentionlist);
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the parameters for one request code and sends it through submitPresenter: 22 uploads
     * the cover, 73 adds an article, 74 updates one, and 125 uploads the video. onResult and
     * onStatus branch on the same codes.
     */
    @Override
    public void requestData(int requestCode) {
        Map<String, String> params;
        switch (requestCode) {
            case 22://上传封面图片
                params = new HashMap<>();
                // imageBase64 is filled in onActivityResult just before requestData(22) is called.
                params.put("imageBase64", imageBase64);
                params.put("fileName", ".png");
                Logger.d("eventTag===" + imageBase64);
                submitPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, params);
                break;
            case 73://添加文章
                params = new HashMap<>();
                params.put("Article_type", "2");
                params.put("Title", etProductTitle.getText().toString().trim());
                // coverImgUrl comes from the request-22 result. provinceCode and cityCode come
                // from linkageHandler, so they stay empty if the address dialog was never used.
                params.put("Cover_img", coverImgUrl);
                params.put("province_code", "" + provinceCode);
                params.put("city_code", "" + cityCode);
                params.put("Show", "true");
                // Url and duration are sent only after a request-125 result has produced
                // videoBean.
                if (videoBean != null) {
                    params.put("Url", videoUrl);
                    params.put("duration", "" + videoBean.getEntity().getDuration());
                }
                submitPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.ADD_ARTICLE, params);
                break;
            case 74://修改文章
                params = new HashMap<>();
                // Each update field falls back to the stored article value when nothing new was
                // chosen. For example, a blank coverImgUrl sends the existing Cover_img, and a
                // blank cityCode sends the stored province and city codes.
                params.put("Id", "" + articleDetail.getArticle().getId());
                params.put("Article_type", "2");
                params.put("Title", "" + etProductTitle.getText().toString().trim());
                if (!AppUtils.isBlank(coverImgUrl)) {
                    params.put("Cover_img", "" + coverImgUrl);
                } else {
                    params.put("Cover_img", "" + articleDetail.getArticle().getCover_img());
                }
                if (!AppUtils.isBlank(videoUrl)) {
                    params.put("Url", videoUrl);
                } else {
                    params.put("Url", "" + articleDetail.getArticle().getUrl());
                }
                params.put("Price", "");
                params.put("Show", "true");
                if (!AppUtils.isBlank(cityCode)) {
                    params.put("province_code", "" + provinceCode);
                    params.put("city_code", "" + cityCode);
                } else {
                    params.put("province_code", "" + articleDetail.getArticle().getProvince_code());
                    params.put("city_code", "" + articleDetail.getArticle().getCity_code());
                }
                if (videoBean != null) {
                    params.put("duration", "" + videoBean.getEntity().getDuration());
                } else {
                    params.put("duration", "" + articleDetail.getArticle().getDuration());
                }
                submitPresenter.sendParams(requestCode, context, ApiConstants.ApiEndpoints.UPDATE_ARTICLE, params);
                break;
            case 125://上传视频
                Logger.d("eventTag===" + videoPath);
                // Uploads defaultVideoPath. videoPath is only logged here.
                submitPresenter.sendText(requestCode, context, ApiConstants.ApiEndpoints.UPLOAD_VIDEO, defaultVideoPath);
                break;
        }
    }

    @Override
    public void onResult(int requestType, String getRequestData) {
        Logger.d("getRequestData:----->" + getRequestData.toString());
        // Handles results by mode. In edit mode the chain is 22 → cover URL and 125 → 74. In
        // create mode it is 22 → cover URL and 125 → 73.
        if (articleDetail != null) {
            switch (requestType) {
                case 22:
                    try {
                        JSONObject json = new JSONObject(getRequestData);
                        // optString returns an empty string when "data" is missing, and
                        // validateAndSubmit then treats the cover as not uploaded.
                        coverImgUrl = json.optString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 74:
                    // The event is posted before navigation and finish, so listeners see the
                    // change while this activity is still open.
                    EventBus.getDefault().post(new PostResult("HOT_VIDEO_TYPE"));
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("status", "3");
                    ActivityNavigator.startActivity(context, MineHotActivity.class, bundle1);
                    getActivity().finish();
                    ToastUtils.show("热点修改成功");

                    break;
                case 125:
                    try {
                        // If parsing or the entity lookup throws, the exception is printed and
                        // request 74 is not sent.
                        videoBean = new GenericJsonParser<VideoBean>(VideoBean.class).parseObject(getRequestData, "data");
                        videoUrl = videoBean.getEntity().getUrl();
                        Logger.d("eventTag===" + videoUrl);
                        requestData(74);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }

        } else {
            switch (requestType) {
                case 22:
                    try {
                        JSONObject json = new JSONObject(getRequestData);
                        coverImgUrl = json.optString("data");
                        Logger.d("eventTag===" + coverImgUrl);
                        Logger.d("eventTag===" + defaultVideoPath);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 73:
                    Bundle bundle = new Bundle();
                    bundle.putString("status", "3");
                    getActivity().finish();
                    ActivityNavigator.startActivity(context, MineHotActivity.class, bundle);
                    EventBus.getDefault().post(new PostResult("ADD_Video"));
                    ToastUtils.show("热点添加成功");
                    break;
                case 125:
                    try {
                        videoBean = new GenericJsonParser<VideoBean>(VideoBean.class).parseObject(getRequestData, "data");
                        videoUrl = videoBean.getEntity().getUrl();
                        Logger.d("eventTag===" + videoUrl);
                        requestData(73);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }

        }
    }

    /**
     * In edit mode, sends the update only when an uploaded videoUrl is already known.
     */
    private void submitUpdateIfNeeded() {
        Logger.d("isUpdataVedio=" + isUpdateVideo + ",isUpdataImg=" + isUpdateImg + ",mVideoUrl=" + videoUrl + ",newHeadImgUrl=" + coverImgUrl);
        if (isUpdateVideo) {
            if (!AppUtils.isBlank(videoUrl)) {
                requestData(74);
            }
        } else if (isUpdateVideo && !AppUtils.isBlank(videoUrl)) {
            requestData(74);
        }
    }

    /**
     * Request 30 is excluded from the list handling. For request 2, pageIndex drops by one but
     * never below 1; for example, a failed page 3 returns to 2, so the next attempt asks for page
     * 3 again. The footer then offers click-to-load.
     */
    @Override
    public void onError(int requestType, String errorMsg) {
        Logger.d("eventTag===" + requestType + ",msg===" + errorMsg);
        ToastUtils.show(errorMsg);
        if (30 != requestType) {
            if (requestType == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (requestType == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }

    }

    /**
     * Uses the same rollback as onError. In addition, the no-network message hides the refresh
     * layout and shows the retry text, while any other message keeps the list visible.
     */
    @Override
    public void onFailure(int requestType, String errorMsg) {
        Logger.d("eventTag===" + requestType + ",msg===" + errorMsg);
        if (errorMsg.equals("暂时木有网络,刷新看看?")) {
            swipeRefreshLayout.setVisibility(View.GONE);
            showRetryText("暂时木有网络,刷新看看?");
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        ToastUtils.show(errorMsg);
        if (30 != requestType) {
            if (requestType == 2 && pageIndex > 1) {
                pageIndex--;
            }
            if (requestType == 2) {
                footerHelper.showClickToLoad(footerView);
            }
        }
    }

    /**
     * Every start and end of a request updates isLoading. The end of any request other than 30
     * stops the refresh spinner. Only uploads 22 and 125 show a blocking loading dialog, and the
     * end of any request dismisses it.
     */
    @Override
    public void onStatus(int requestType, boolean loading) {
        isLoading = loading;
        if (30 != requestType && !loading) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (loading) {
            switch (requestType) {
                case 22:
                    showLoadingDialog("图片上传中...", false);
                    break;
                case 125:
                    showLoadingDialog("视频上传中...", false);
                    break;
                default:
                    break;
            }
        } else {
            dismissLoadingDialog();
        }

    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }


    /**
     * The footer is added only for a non-empty list. With 20 or more items it stays ready to load
     * more; with 1 to 19 items it shows "no more"; with 0 items it is not added. The one-column
     * staggered layout uses HeaderSpanSizeLookup, so header and footer rows take the full width.
     */
    public void onUnReadMsgUpdate() {
        PersonalVideoActicleAdapter newsListAdapter = new PersonalVideoActicleAdapter(context, articleList, "0");
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(newsListAdapter);
        recyclerView.setAdapter(headerAdapter);
        if (articleList.size() >= 20) {//填满一页要添加底部布局
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else if(articleList.size()!=0)  {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            footerHelper.showNoMore(footerView);
        }
        ExStaggeredGridLayoutManager layoutManager = new ExStaggeredGridLayoutManager(1, ExStaggeredGridLayoutManager.VERTICAL);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(),
                layoutManager.getSpanCount()));
        recyclerView.setLayoutManager(layoutManager);


    }


    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /**
     * Of these callbacks, only onBottom acts, by starting the next-page load.
     */
    public class MyScrollListener extends OnRecyclerViewListener {
        @Override
        public void onScrollDown() {

        }

        @Override
        public void onBottom() {
            loadNextPage();
        }

        @Override
        public void onScrolled(int state, int itemPosition) {

        }

        @Override
        public void onScrollStateChanged(int dy) {
            // An empty list has no first child, and that case is skipped.
            if (recyclerView.getChildAt(0) != null && recyclerView.getChildAt(0).getTop() == 0) {
            }
        }

        @Override
        public void onScrollUp() {

        }
    }

    /**
     * Expects a "data" object holding "rows" and an optional "page_size". It sets the pageSize
     * field as a side effect, and any JSONException produces an empty list instead of an
     * exception.
     */
    public List<PersonalActicleBean> parseArticleList(String response) {
        GenericJsonParser<PersonalActicleBean> parser = new GenericJsonParser<PersonalActicleBean>(PersonalActicleBean.class);
        List<PersonalActicleBean> photos = null;
        try {
            JSONObject result = new JSONObject(response);
            JSONObject data = result.getJSONObject("data");
            String rowsContent = data.getString("rows");
            pageSize = data.optInt("page_size", 0);
            photos = parser.parseList(rowsContent);
        } catch (JSONException e) {
            e.printStackTrace();
            photos = new ArrayList<>();
        }
        return photos;
    }

    /**
     * Shows the edit form and hides the list container.
     */
    public void showScrollView() {
        mineHotH5Scrollview.setVisibility(View.VISIBLE);
        hotH5RecyclerList.setVisibility(View.GONE);
    }


    /**
     * Only the cover, add, submit, video-grid and address ids act. Every other bound id falls
     * through to default and does nothing.
     */
    @OnClick({R.id.tv_test, R.id.et_product_title, R.id.title_num_tv, R.id.comment_btn, R.id.iv_product_img, R.id.mine_hot_add, R.id.btn_action_1, R.id.btn_action_2, R.id.btn_action_3, R.id.btn_action_4, R.id.submit_btn, R.id.mine_hot_h5_scrollview, R.id.mRecyclerview, R.id.ruzhu_city_hangye, R.id.qiye_city_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_product_img:
            case R.id.mine_hot_add:
                requestPhotoPermission();
                break;
            case R.id.submit_btn:
                // ClickGuard can refuse a submit, and the check happens before any validation or
                // upload.
                if (ClickGuard.allowClickWithToast()) {
                    validateAndSubmit();
                }
                break;
            case R.id.mRecyclerview:
                requestCameraPermission();
                break;
            case R.id.qiye_city_layout:
            case R.id.ruzhu_city_hangye:
                // showAddressDialog builds a new dialog on every click, and the new one is then
                // shown.
                showAddressDialog();
                addressDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure. The trimmed title must have 1–20
     * characters, and the address text must not be empty, so "待定" passes. In edit mode, the stored
     * article needs a video URL and there must be some cover. A newly picked video goes through
     * MediaUploader (125 then 74); otherwise update 74 is sent at once. Create mode requires an
     * uploaded cover, a size of at most 2, and a picked video.
     */
    private void validateAndSubmit() {
        if (StringUtil.isEmpty(etProductTitle.getText().toString().trim())||etProductTitle.getText().toString().trim().length()>20) {
            ToastUtils.show("标题不能为空或者标题字数不得超过20字");
            return;
        }

        if (StringUtil.isEmpty(ruzhuCityHangye.getText().toString().trim())) {
            ToastUtils.show("所属地址不能为空");
            return;
        }

        if (articleDetail != null) {
            if (AppUtils.isBlank(articleDetail.getArticle().getUrl())) {
                ToastUtils.show("请选择视频");
                return;
            }
            if (AppUtils.isBlank(coverImgUrl) && AppUtils.isBlank(articleDetail.getArticle().getCover_img())) {
                ToastUtils.show("请选择作品封面");
                return;
            }

            // a newly picked video is compressed and uploaded before the update is submitted
            if (!StringUtil.isEmpty(videoPath)) {
                new MediaUploader(getActivity(), videoPath, MineHotVedioFragment.this).start();
                return;
            }

            requestData(74);

        } else {
            if (StringUtil.isEmpty(coverImgUrl)) {
                ToastUtils.show("请选择作品封面");
                return;
            }
            // pictureSize is set by checkPictureSize before the cover upload that fills
            // coverImgUrl. For example, a string whose numeric part is 2.5 is rejected here.
            float mbSize = Float.valueOf(pictureSize.substring(0, pictureSize.length() - 2));
            if (mbSize > 2) {
                ToastUtils.show("图片大小不能超不过2M,当前图片大小:" + pictureSize);
                return;
            }
            if (StringUtil.isEmpty(videoPath)) {
                ToastUtils.show("请选择视频");
                return;
            }
            // MediaUploader receives this fragment as its VideoCallback. It reports back through
            // uploadVideo or onCompressFailed.
            new MediaUploader(getActivity(), videoPath, MineHotVedioFragment.this).start();

        }

    }

    /**
     * Creates a one-column grid limited to one video. Clicking the item plays it, and removing it
     * clears videoPath, so a later submit asks for a video again.
     */
    private void setupImageGrid() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(manager);
        imageAdapter = new GridImageAdapter(getContext(), addVideoListener);
        imageAdapter.setMedias(selectedMedia);
        imageAdapter.setMaxSelectNum(1);
        mRecyclerview.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Without this guard, clicking the grid before any video is chosen would index an
                // empty list.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    PictureSelector.create(MineHotVedioFragment.this).externalPictureVideo(media.getPath());
                }
            }
        });
        imageAdapter.setOnRemovItemClickListener(new GridImageAdapter.OnRemoveListener() {
            @Override
            public void onRemove() {
                videoPath = "";
            }
        });

    }

    /**
     * Opens the gallery for exactly one video. The result returns to onActivityResult under
     * request code 188. The 50 MB cap matches the warning threshold in checkVideoSizes.
     */
    private GridImageAdapter.OnAddClickListener addVideoListener = new GridImageAdapter.OnAddClickListener() {
        @Override
        public void onAddClick() {
            PictureSelector.create(MineHotVedioFragment.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .minSelectNum(1)
                    .maxSelectNum(1)
                    .imageSpanCount(4)
                    .previewVideo(true)
                    .enablePreviewAudio(true)
                    .compressGrade(3)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .setOutputCameraPath("/i-TOP/Videos/")
                    .compress(true)
                    .glideOverride(160, 160)
                    .openClickSound(true)
                    .videoQuality(1)
                    .recordVideoSecond(7200)
                    .setSelectMaxSizeMb(50)
                    .forResult(188);
        }
    };

    /**
     * Two separate checks run here: RESULT_OK with request 188 for the picked video, and
     * ImagePicker.RESULT_CODE_ITEMS with PhotoImageDialog.REQUEST_CODE for the cover.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Activity activity = getActivity();
        if (resultCode == activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Replaces the list so the adapter and checkVideoSizes both see the new
                    // selection. checkVideoSizes also sets videoPath.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setMedias(selectedMedia);
                    imageAdapter.notifyDataSetChanged();
                    checkVideoSizes();

                    break;
            }
        }

        // cover image picked through PhotoImageDialog
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == PhotoImageDialog.REQUEST_CODE) {
            // Only the first picked image is used. Its size is checked but not enforced here. It
            // is then shown, converted to Base64, and uploaded straight away through request 22.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            imagePath = images.get(0).path;
            checkPictureSize();
            Logger.d("onActivityResult--->:" + imagePath);
            GlideImageUtils.loadImageByUrl(context, imagePath, ivProductImg);
            mineHotAdd.setVisibility(View.GONE);
            File cameraFile = new File(imagePath);
            Bitmap myBmp = null;
            Uri mUpUri = null;
            if (cameraFile != null) {
                mUpUri = Uri.fromFile(cameraFile);
                myBmp = AppUtils.getBitmapFromUri(context, mUpUri);
            }
            imageBase64 = AppUtils.bitmapToBase64(myBmp);
            requestData(22);
        }

    }

    /**
     * MediaUploader calls this. It starts upload 125 unless defaultVideoPath is empty.
     */
    @Override
    public void uploadVideo() {
        if (!StringUtil.isEmpty(defaultVideoPath)) {
            requestData(125);
        }
    }

    /**
     * The first failure sets compressRetry to 2 and starts one more MediaUploader on the same
     * videoPath. Any later failure only shows the error.
     */
    @Override
    public void onCompressFailed(String errorMsg) {
        Logger.d("视频压缩失败：" + errorMsg);
        // retry the compression once
        if (compressRetry == 1) {
            compressRetry++;
            new MediaUploader(getActivity(), videoPath, MineHotVedioFragment.this).start();
        } else {
            ToastUtils.show("视频压缩失败：" + errorMsg);
        }

    }

    /**
     * When offline, only a toast is shown. Otherwise the base class clears the status view and the
     * list reloads.
     */
    @Override
    public void dismissStatus() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
        } else {
            super.dismissStatus();
            loadDataIfNetwork();
        }
    }

    /**
     * Changes visibility only when it differs, so repeated calls do nothing.
     */
    public void showGoTop() {
        if (goTop.getVisibility() == View.GONE) {
            goTop.setVisibility(View.VISIBLE);
        }
    }

    public void hideGoTop() {
        if (goTop.getVisibility() == View.VISIBLE) {
            goTop.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the two-character suffix from formatSize's result and parses the rest as megabytes.
     * A value over 2 only triggers a warning; validateAndSubmit is where the upload is blocked.
     */
    private void checkPictureSize() {
        pictureSize = PriceFormatter.formatSize(imagePath);
        int showEnd = pictureSize.length() - 2;
        String picSize = pictureSize.substring(0, showEnd);
        float mbSize = Float.valueOf(picSize);
        Logger.d("pictureSize:----->" + pictureSize);
        if (mbSize > 2) {
            ToastUtils.show("图片大小不能超不过2M,当前图片大小:" + pictureSize);
        }
    }

    /**
     * Looks at each selected item. videoPath ends up as the path of the last item, which is the
     * only one because of the one-item cap. An item over 50 triggers a warning but still becomes
     * videoPath.
     */
    private void checkVideoSizes() {
        String tempPath;
        String videoSize;
        int showEnd;
        String sizeStr;
        float mbSize = 0;
        int size = selectedMedia.size();
        for (int i = 0; i < size; i++) {
            tempPath = selectedMedia.get(i).getPath();
            videoSize = PriceFormatter.formatSize(tempPath);
            showEnd = videoSize.length() - 2;
            sizeStr = videoSize.substring(0, showEnd);
            mbSize = Float.valueOf(sizeStr);
            videoPath = tempPath;
            if (mbSize > 50) {
                ToastUtils.show("视频大小不超不过50M,当前视频大小:" + videoSize);

            }

        }


    }

    private String selectedProvinceName = "";
    private String selectedCityName = "";
    private String draftTitle = "";
    /**
     * Set by linkageHandler from the wheel positions. Requests 73 and 74 send them.
     */
    private String provinceCode = "";
    private String cityCode = "";
    private String draftCoverUrl = "";

    /**
     * Inflates a fresh layout each time. Confirm writes "province,city" into ruzhuCityHangye, or
     * "待定" when either wheel shows "全部". Wheel selections reach linkageHandler as delayed
     * messages, and the first province is loaded right away so the city wheel is never empty at
     * open.
     */
    private void showAddressDialog() {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_address_two, null);
        provincePicker = (WheelView) view.findViewById(R.id.select_province_et);
        cityPicker = (WheelView) view.findViewById(R.id.select_city_et);
        view.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedProvinceName = provincePicker.getSelectedText();
                selectedCityName = cityPicker.getSelectedText();
                // A province or city of "全部" produces "待定".
                if (!"全部".equals(selectedProvinceName) && !"全部".equals(selectedCityName)) {
                    ruzhuCityHangye.setText(selectedProvinceName + "," + selectedCityName);
                } else {
                    ruzhuCityHangye.setText("待定");
                }
                addressDialog.dismiss();
            }
        });
        view.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDialog.dismiss();
            }
        });

        provincePicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                // Removing the pending message first means fast scrolling leaves only the latest
                // selection, handled 100 ms after the wheel stops.
                linkageHandler.removeMessages(0);
                Message message = new Message();
                message.what = 0;
                message.arg1 = id;
                linkageHandler.sendMessageDelayed(message, 100);
            }

            @Override
            public void onSelecting(int distance, String text) {

            }
        });

        cityPicker.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                linkageHandler.removeMessages(1);
                Message message = new Message();
                message.what = 1;
                message.arg1 = id;
                linkageHandler.sendMessageDelayed(message, 100);
            }

            @Override
            public void onSelecting(int distance, String text) {

            }
        });

        // Wheel indices follow provinceNames, which must stay in the same order as provinceList
        // for linkageHandler's lookups.
        provincePicker.setData(provinceNames);
        provincePicker.setDefault(0);
        Message message = new Message();
        message.arg1 = 0;
        message.what = 0;
        // Sends message 0 with index 0 so the city wheel and provinceCode reflect the default
        // province.
        linkageHandler.sendMessageDelayed(message, 100);

        addressDialog = new Dialog(context, R.style.MaterialDialogSheet);
        addressDialog.setContentView(view);
        addressDialog.setCancelable(true);
        addressDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        addressDialog.getWindow().setGravity(Gravity.CENTER);
    }


    // 0: province changed, 1: city changed, 2: refresh the selected city code
    @SuppressLint("HandlerLeak")
    private Handler linkageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (!StringUtil.isEmpty(provincePicker.getSelectedText())) {
                    // arg1 is a province wheel index, looked up in provinceList in the same order.
                    String provinceCode = provinceList.get(msg.arg1).get("code");
                    MineHotVedioFragment.this.provinceCode = provinceCode;
                    ArrayList<Map<String, String>> cityDatas = cityMap.get(provinceCode);
                    ArrayList<String> cityNames = new ArrayList<>();
                    // A province missing from cityMap, or one with no cities, gets an empty city
                    // wheel.
                    if (cityDatas == null || cityDatas.size() == 0) {
                        cityPicker.setData(cityNames);
                    } else {
                        for (Map<String, String> map : cityDatas) {
                            cityNames.add(map.get("address"));
                        }
                        cityPicker.setData(cityNames);
                    }
                    cityPicker.setDefault(0);
                }

                if (!StringUtil.isEmpty(cityPicker.getSelectedText())) {
                    String provinceCode = provinceList.get(msg.arg1).get("code");
                    // -1 means nothing is selected on the city wheel. The handler stops and keeps
                    // the previous cityCode.
                    if (cityPicker.getSelected() == -1) {
                        return;
                    }
                    // The selected position indexes the province's city list directly, in the
                    // order the wheel was filled.
                    String cityCode = cityMap.get(provinceCode).get(cityPicker.getSelected()).get("code");
                    MineHotVedioFragment.this.cityCode = cityCode;
                    ArrayList<Map<String, String>> districtDatas = districtMap.get(cityCode);
                    ArrayList<String> districtNames = new ArrayList<>();
                    if (districtDatas != null && districtDatas.size() != 0) {
                        for (Map<String, String> map : districtDatas) {
                            districtNames.add(map.get("address"));
                        }
                    }
                    if (isFirstSelect) {
                    }
                    // Queues message 2 so cityCode is read again once the city wheel has settled
                    // after being refilled.
                    linkageHandler.removeMessages(2);
                    Message message = new Message();
                    message.what = 2;
                    linkageHandler.sendMessageDelayed(message, 100);
                }
                isFirstSelect = false;
            } else if (msg.what == 1) {
                if (!StringUtil.isEmpty(cityPicker.getSelectedText())) {
                    if (cityPicker.getSelected() == -1) {
                        return;
                    }
                    // Uses the provinceCode field from the last message 0, because message 1
                    // carries only the city index.
                    String code = cityMap.get(provinceCode).get(cityPicker.getSelected()).get("code");
                    cityCode = code;
                    ArrayList<Map<String, String>> districtDatas = districtMap.get(code);
                    ArrayList<String> districtNames = new ArrayList<>();
                    if (districtDatas != null && districtDatas.size() != 0) {
                        for (Map<String, String> map : districtDatas) {
                            districtNames.add(map.get("address"));
                        }
                    }
                    linkageHandler.removeMessages(2);
                    Message message = new Message();
                    message.what = 2;
                    linkageHandler.sendMessageDelayed(message, 100);
                }
            } else if (msg.what == 2) {
                // Stops when nothing is selected, as in the other branches.
                if (cityPicker.getSelected() == -1) {
                    return;
                }
                String code = cityMap.get(provinceCode).get(cityPicker.getSelected()).get("code");
                cityCode = code;
                ArrayList<Map<String, String>> districtDatas = districtMap.get(code);
            }
        }
    };
    /**
     * Stays true until the first province message has been handled.
     */
    private boolean isFirstSelect = true;


}

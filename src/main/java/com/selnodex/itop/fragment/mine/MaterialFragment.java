/*
 * Shows the user's own materials, either images or animations depending on the start type
 * argument, in a three-column grid with pull-to-refresh, paging and long-press deletion.
 * onLazyLoad wires the request handlers, footer and scroll listener, builds the adapter and grid,
 * then schedules the first page load 200 ms later. List requests use code 1 for the first page and
 * 2 for further pages, and their callbacks update materialList, the adapter, the footer and the
 * swipe spinner. Delete requests use 149 for images and 150 for animations, and remove the
 * selected row on success. pageIndex, selectedPosition, materialId and isLoading are shared
 * between these paths.
 */
package com.selnodex.itop.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.activity.mine.MaterialDetailsActivity;
import com.selnodex.itop.activity.mine.opus.OpusDialogMenu;
import com.selnodex.itop.adapter.my.MaterialAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.listener.MyScrollListener;
import com.selnodex.itop.model.MaterialBean;
import com.selnodex.itop.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ActivityNavigator;
import unnamed.DefaultLoadMoreView;
import unnamed.ApiErrorHandler;
import unnamed.NetworkErrorHandler;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.LoadMoreListener;
import unnamed.NetworkUtils;
import unnamed.RequestCallback;
import unnamed.RequestCallback2;
import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.DensityUtils;
import unnamed.ToastUtils;

public class MaterialFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, RequestCallback2, RequestCallback, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, OpusDialogMenu.OnDeleteListener {


    /**
     * Argument key read in onLazyLoad; the same string is used as the type key in the bundle sent
     * to the details screen.
     */
    public static final String startTypeKey = "start_type";

    /**
     * Start type values: 0 loads image materials and 1 animation materials; any other value leaves
     * the list and delete requests unsent.
     */
    public static final int TYPE_IMAGE = 0, TYPE_ANIMATION = 1;

    @BindView(R.id.recyclerview_fragment)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds the first page's rows and is the list handed to the adapter, so its size is what the
     * empty and paging checks read.
     */
    private List<MaterialBean.DataBean.RowsBean> materialList = new ArrayList<>();

    private Dialog deleteDialog;

    /**
     * Read from the arguments in onLazyLoad, defaulting to TYPE_IMAGE, and used to pick both the
     * list endpoint and the delete code.
     */
    private int startType;

    private ApiErrorHandler deletePresenter;

    private NetworkErrorHandler listPresenter;

    private MaterialAdapter adapter;

    private View footerView;

    private DefaultLoadMoreView footerHelper;

    /**
     * Set through onStatus while a request is in flight, so loadNextPage does not start a second
     * one.
     */
    private boolean isLoading = false;

    /**
     * materialId is the item a delete targets and selectedPosition its adapter row; both are set
     * on long press before the dialog opens. pageIndex is the last page requested.
     */
    private int materialId, pageIndex, selectedPosition;

    /**
     * Page size sent with every list request, and the row count the first page must reach before
     * another page is asked for.
     */
    private static final int DEFAULT_PAGE_COUNT = 20;

    /**
     * Scroll-driven paging goes through the same loadNextPage as the LoadMoreListener callback.
     */
    MyScrollListener scrollListener = new MyScrollListener() {
        @Override
        public void onLoadMore() {
            loadNextPage();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meter;
    }

    @Override
    protected void initViews(final View view) {
        super.initViews(view);
        Logger.d("initView--->:");
    }

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    /**
     * Order matters: onUnReadMsgUpdate builds the adapter before any page can come back, because
     * checkNetworkAndRefresh only posts the load with a 200 ms delay and onFirstResult calls into
     * the adapter.
     */
    @Override
    public void onLazyLoad() {
        startType = getArguments().getInt(startTypeKey, 0);
        Logger.d("lazyLoad--->:" + startType);
        deletePresenter = new ApiErrorHandler(context, this);
        listPresenter = new NetworkErrorHandler(context, this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The footer helper is given this fragment as its LoadMoreListener.
        footerHelper = new DefaultLoadMoreView(context, this);
        footerView = footerHelper.createView();
        mRecyclerView.addOnScrollListener(scrollListener);
        checkNetworkAndRefresh();
        onUnReadMsgUpdate();
    }


    /**
     * Pass TYPE_IMAGE or TYPE_ANIMATION; the value is stored under startTypeKey and read back in
     * onLazyLoad.
     */
    public static Fragment newInstance(int mType) {
        MaterialFragment materialFragment = new MaterialFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putInt(startTypeKey, mType);
        materialFragment.setArguments(fragmentArgs);
        return materialFragment;
    }

    /**
     * Sends a delete for materialId: code 149 goes to the image endpoint and 150 to the animation
     * endpoint, and any other code sends nothing. Without network it shows a toast and calls
     * setRefreshing(false); when the user is logged out it opens the login screen instead.
     */
    @Override
    public void requestData(int id) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
            return;
        }
        if (!LoginUtil.isLoggedIn(getContext())) {
            openActivity(LoginActivity.class);
            ToastUtils.show("请先登录");
            return;
        }
        switch (id) {
            case 149://删除图片素材
                Map<String, String> paramsDeleteImage = new HashMap<>();
                paramsDeleteImage.put("id", String.valueOf(materialId));
                deletePresenter.sendParams(id, context, ApiConstants.ApiEndpoints.DELETE_IMAGE, paramsDeleteImage);
                break;
            case 150://删除动画素材
                Map<String, String> paramsDeleteAnimation = new HashMap<>();
                paramsDeleteAnimation.put("id", String.valueOf(materialId));
                deletePresenter.sendParams(id, context, ApiConstants.ApiEndpoints.DELETE_ANIMATION, paramsDeleteAnimation);
                break;
            default:
                break;
        }
    }

    /**
     * Handles a finished delete. Both codes remove the row at selectedPosition, then reset the
     * status view, or show the no-data status when no rows are left. The network and login checks
     * run again here, so a result that arrives while offline or logged out is not applied.
     */
    @Override
    public void onResult(int requestCode, String result) {

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
            return;
        }
        if (!LoginUtil.isLoggedIn(getContext())) {
            openActivity(LoginActivity.class);
            ToastUtils.show("请先登录");
            return;
        }
        switch (requestCode) {
            case 149://删除图片素材
                Logger.d("删除素材--->:" + result);
                ToastUtils.show("删除成功");
                // selectedPosition was set by the long press that opened the dialog, so the
                // removed row is the one the user confirmed.
                adapter.remove(selectedPosition);
                if (materialList.size() > 0) {
                    resetStatus();
                } else {
                    showStatusIcon(R.drawable.icon_default_no_data, "暂无素材记录哦～");
                }

                break;
            case 150://删除动画素材
                Logger.d("删除素材--->:" + result);
                ToastUtils.show("删除成功");
                adapter.remove(selectedPosition);
                if (materialList.size() > 0) {
                    resetStatus();
                } else {
                    showStatusIcon(R.drawable.icon_default_no_data, "暂无素材记录哦～");
                }
                break;
            default:
                break;
        }

    }


    /**
     * Resets to page 1 and requests 20 rows with dataType 0 under code 1 from the endpoint that
     * matches startType. Unlike the delete path, a logged-out user also has the host activity
     * finished.
     */
    @Override
    public void loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            swipeRefreshLayout.setRefreshing(false);
            Logger.d("没有网络--->:");
            return;
        }
        if (!LoginUtil.isLoggedIn(getContext())) {
            openActivity(LoginActivity.class);
            ToastUtils.show("请先登录");
            activity.finish();
            return;
        }
        pageIndex = 1;
        Map<String, String> paramsList = new HashMap<>();
        paramsList.put("PageIndex", String.valueOf(pageIndex));
        paramsList.put("PageCount", String.valueOf(DEFAULT_PAGE_COUNT));
        paramsList.put("dataType", String.valueOf(0));
        switch (startType) {
            case TYPE_IMAGE://素材中的图片列表
                listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.MATERIAL_IMAGE_LIST, paramsList);
                break;
            case TYPE_ANIMATION://素材中的动画列表
                listPresenter.dispatch(1, context, ApiConstants.ApiEndpoints.MATERIAL_ANIMATION_LIST, paramsList);
                break;
            default:
                break;
        }

    }

    /**
     * Replaces materialList with the first page's rows and hands it to the adapter. When the
     * response has no data object the list stays empty and the no-data status is shown; for
     * example, 7 rows fill the grid and reset the status view.
     */
    @Override
    public void onFirstResult(int requestCode, String result) {
        Logger.d("getRefreshData--->:" + result);
        mSwipeRefreshLayout.setRefreshing(false);
        // Clearing first means a refresh never leaves rows from an earlier load behind.
        materialList.clear();
        MaterialBean materialBean = GsonUtil.fromJson(result, MaterialBean.class);
        MaterialBean.DataBean dataBean = materialBean.getData();
        if (dataBean != null) {
            List<MaterialBean.DataBean.RowsBean> mRows = dataBean.getRows();
            for (
                    int i = 0, size = mRows.size();
                    i < size; i++) {
                materialList.add(mRows.get(i));
            }
        }
        adapter.setNewData(materialList);
        if (materialList.size() == 0) {
            showStatusIcon(R.drawable.icon_default_no_data, "暂无素材记录哦～");
        } else {
            resetStatus();
        }
    }

    /**
     * 初始化列表的footer、适配器和布局
     */
    private void onUnReadMsgUpdate() {
        // The footer is attached only when rows are already held: more than 20 leaves it ready for
        // loading, 1 to 20 marks it as no-more, and none adds no footer.
        if (materialList.size() > DEFAULT_PAGE_COUNT) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
        } else if (materialList.size() != 0) {
            RecyclerViewUtils.setFooterView(mRecyclerView, footerView);
            footerHelper.showNoMore(footerView);
        }
        // The adapter is created once and kept, so repeat calls reuse the same data list.
        if (adapter == null) {
            adapter = new MaterialAdapter(materialList);
        }
        mRecyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        // The spacing is 15 dp converted to pixels for this screen's density.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(context, 15), 1));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
    }


    /**
     * Offline, the footer switches to click-to-load; while a request is in flight nothing happens.
     * A first page shorter than 20 rows means there is nothing more, so 13 rows shows no-more,
     * while exactly 20 moves pageIndex from 1 to 2 and requests that page under code 2.
     */
    @Override
    public void loadNextPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力");
            footerHelper.showClickToLoad(footerView);
            return;
        }
        if (isLoading) {
            return;
        }
        if (materialList.size() < DEFAULT_PAGE_COUNT) {
            footerHelper.showNoMore(footerView);
        } else {
            // pageIndex is advanced before the request and stepped back if the request fails, so a
            // retry asks for the same page.
            pageIndex++;
            footerHelper.showLoading(footerView);
            Map<String, String> paramsList = new HashMap<>();
            paramsList.put("PageIndex", String.valueOf(pageIndex));
            paramsList.put("PageCount", String.valueOf(DEFAULT_PAGE_COUNT));
            paramsList.put("dataType", String.valueOf(0));
            switch (startType) {
                case TYPE_IMAGE://素材中的图片列表
                    listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.MATERIAL_IMAGE_LIST, paramsList);
                    break;
                case TYPE_ANIMATION://素材中的动画列表
                    listPresenter.dispatch(2, context, ApiConstants.ApiEndpoints.MATERIAL_ANIMATION_LIST, paramsList);
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * Parses a further page and appends its rows to the adapter; an empty page marks the footer
     * no-more instead. When the response has no data object, nothing is changed.
     */
    @Override
    public void onSecondResult(int requestCode, String result) {

        ArrayList<MaterialBean.DataBean.RowsBean> newMaterialList = new ArrayList();
        MaterialBean materialBean = GsonUtil.fromJson(result, MaterialBean.class);
        MaterialBean.DataBean dataBean = materialBean.getData();
        if (dataBean != null) {
            List<MaterialBean.DataBean.RowsBean> mRows = dataBean.getRows();
            for (
                    int i = 0, size = mRows.size();
                    i < size; i++) {
                newMaterialList.add(mRows.get(i));
            }
            int beforeSize = 0;
            int afterSize = newMaterialList.size();
            // beforeSize is fixed at 0, so any non-empty page is appended.
            if (afterSize > beforeSize) {
                adapter.addData(newMaterialList);
            } else {
                footerHelper.showNoMore(footerView);
            }
        }


    }

    /**
     * Shows the message; only a first-page error stops the refresh spinner, and pageIndex is left
     * unchanged.
     */
    @Override
    public void onError(int requestCode, String msg) {
        ToastUtils.show(msg);
        if (requestCode == 1)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailure(int requestCode, String msg) {
        ToastUtils.show(msg);
        // Load-more failures (code 2) step the page back and change the footer; refresh failures
        // stop the spinner.
        if (requestCode == 1)
            mSwipeRefreshLayout.setRefreshing(false);
        if (requestCode == 2) {
            pageIndex--;
            footerHelper.showClickToLoad(footerView);
        }
    }

    /**
     * Request handlers report their in-flight state here, and the one flag is shared by every
     * request code.
     */
    @Override
    public void onStatus(int requestCode, boolean isLoading) {
        this.isLoading = isLoading;
    }


    /**
     * Leaving the status view triggers a fresh network check and first-page load.
     */
    @Override
    public void dismissStatus() {
        super.dismissStatus();
        checkNetworkAndRefresh();
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }



    /**
     * With network, the spinner is turned on and the first page is loaded after 200 ms on the
     * refresh layout's queue. Without network, only an empty list switches to the retry text and
     * disables pull-to-refresh; rows already shown stay as they are.
     */
    private void checkNetworkAndRefresh() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(true);
                        mSwipeRefreshLayout.setEnabled(true);
                        loadFirstPage();
                    }
                }, 200L);
            }
        } else if (materialList == null || materialList.size() <= 0) {
            mSwipeRefreshLayout.setEnabled(false);
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtils.show("网络不给力");
            showRetryText("暂时木有网络,刷新看看?");
        }
    }

    /**
     * Opens the details screen with the id as a string, the type, and one image URL: the data
     * field for images or the cover image for animations. For any other start type only the id is
     * passed.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        Bundle mBundle = new Bundle();
        mBundle.putString("material_id", String.valueOf(this.adapter.getItem(position).getId()));
        switch (startType) {
            case TYPE_IMAGE:
                mBundle.putInt("start_type", TYPE_IMAGE);
                mBundle.putString("material_image_url", this.adapter.getItem(position).getData());
                Logger.d("图片素材标识--->:");
                break;
            case TYPE_ANIMATION:
                Logger.d("动画素材标识--->:");
                mBundle.putString("material_image_url", this.adapter.getItem(position).getCoverImg());
                mBundle.putInt("start_type", TYPE_ANIMATION);
                break;
            default:
                break;
        }
        ActivityNavigator.startActivity(context, MaterialDetailsActivity.class, mBundle);
    }

    /**
     * Deletes by a given id using the same codes as the dialog. selectedPosition is not changed
     * here, so onResult removes whichever row was selected last.
     */
    @Override
    public void onDelete(int id) {
        this.materialId = id;
        switch (startType) {
            case TYPE_IMAGE:
                requestData(149);
                break;
            case TYPE_ANIMATION:
                requestData(150);
                break;
            default:
                break;
        }
    }

    /**
     * Records the row and its id, then asks for confirmation; returning true consumes the long
     * press.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        materialId = this.adapter.getItem(position).getId();
        showDeleteDialog();
        return true;
    }


    /**
     * 展示删除素材的dialog
     */
    private void showDeleteDialog() {
        // A new dialog is built on every long press and stored in deleteDialog, which both buttons
        // dismiss.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_works_delete, null);

        view.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends the delete for the materialId set by the long press, then
                // closes the dialog without waiting for the result.
                switch (startType) {
                    case TYPE_IMAGE:
                        requestData(149);
                        break;
                    case TYPE_ANIMATION:
                        requestData(150);
                        break;
                    default:
                        break;
                }
                deleteDialog.dismiss();
            }
        });
        view.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        deleteDialog = new Dialog(context, R.style.MaterialDialogSheet);
        deleteDialog.setContentView(view);
        deleteDialog.setCancelable(true);
        // The window layout is set after setContentView, which gives a full-width sheet centred on
        // the screen.
        deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.getWindow().setGravity(Gravity.CENTER);
        deleteDialog.show();
    }

}

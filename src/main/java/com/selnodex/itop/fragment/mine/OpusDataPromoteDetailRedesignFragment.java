/*
 * Shows one of three promotion detail tables, chosen by the position argument: real-name forwards
 * (4), anonymous forwards (5) or reads (6). newInstance stores the position, and dispatchInvisible
 * reads it and builds the adapter and single-column layout through onUnReadMsgUpdate. That must
 * happen before onEvent delivers the detail bean, because onEvent fills that adapter and sets the
 * column headings. parseRows is a separate helper that turns a paged response into rows and
 * records the reported total.
 */
package com.selnodex.itop.fragment.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.PromotionDataParticularsListAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.HotPageModel;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.PromotionDataCountBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.liucanwen.app.headerfooterrecyclerview.RecyclerViewUtils;
import unnamed.LoadMoreView;
import unnamed.Dispatcher;
import unnamed.GenericJsonParser;

@Deprecated
public class OpusDataPromoteDetailRedesignFragment extends BaseFragment {


    @BindView(R.id.tv_nick_name)
    @Nullable
    TextView tvNickName;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;

    Dispatcher presenter;
    HeaderAndFooterRecyclerViewAdapter headerAdapter;

    private PromotionDataParticularsListAdapter detailAdapter;

    private boolean isLoading = false;
    private int pageIndex = 0;
    private LoadMoreView footerHelper = null;
    private View footerView = null;
    /**
     * Total from the last parseRows call; it stays 0 until a response with a total is read.
     */
    int totalCount = 0;

    List<HotPageModel.RowsData> rowsData = new ArrayList<>();

    private PromotionDataCountBean.DetailListBean detailBean;

    /**
     * Table selector from the arguments; only 4, 5 and 6 change the table in onEvent.
     */
    private int position = 0;

    private List<PromotionDataCountBean.DetailListBean.AnonymousDetailListBean> detailList = new ArrayList<>();


    public static Fragment newInstance(int mPosition) {

        Bundle fragmentArgs = new Bundle();
        OpusDataPromoteDetailRedesignFragment fragment = new OpusDataPromoteDetailRedesignFragment();
        fragmentArgs.putInt("position", mPosition);
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        // Only the statistical detail tag is handled. For any other tag detailList keeps its
        // previous contents, and the empty check below still runs on them.
        switch (result.getTag()) {
            case "statistical_details_mass_promotion_data":
                detailBean = (PromotionDataCountBean.DetailListBean) result.getResult();
                new PromotionDataCountBean.DetailListBean.AnonymousDetailListBean();
                switch (position) {
                    case 4:
                        //实名信息
                        detailList = detailBean.getReal_name_detail_list();
                        tvNickName.setText("用户名");
                        tvChannel.setText("手机号码");
                        tvTime.setText("转发时间");
                        detailAdapter.setItems(detailList);
                        break;
                    case 5:
                        //匿名信息
                        detailList = detailBean.getAnonymous_detail_list();
                        tvNickName.setText("用户名");
                        tvChannel.setText("转发渠道");
                        tvTime.setText("转发时间");
                        detailAdapter.setItems(detailList);
                        break;
                    case 6:
                        //具体阅读信息
                        detailList = detailBean.getRead_detail_list();
                        tvNickName.setText("用户名");
                        // The read table has no channel column, so the middle heading is hidden
                        // rather than relabelled.
                        tvChannel.setVisibility(View.GONE);
                        tvTime.setText("阅读时间");
                        detailAdapter.setItems(detailList);
                        break;
                    default:
                        break;
                }

                break;
        }
        Logger.d("onEvent---->:" + detailList.size());
        // An empty list hides the heading row and shows the no-data status; otherwise the status
        // view is reset.
        if (detailList.size() == 0) {
            llTitle.setVisibility(View.GONE);
            showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
        } else {
            llTitle.setVisibility(View.VISIBLE);
            resetStatus();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.promotion_data_particulars_layout;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
    }

    @Override
    protected void dispatchInvisible() {
        // The position is read before the list is built, because the adapter is created with it.
        position = getArguments().getInt("position");
        onUnReadMsgUpdate();
    }


    /**
     * 初始化明细列表的适配器、footer和布局
     */
    public void onUnReadMsgUpdate() {
        Logger.d("refreshListView---->:");
        // A new adapter and wrapper are built on every call, so items set earlier are not carried
        // over.
        detailAdapter = new PromotionDataParticularsListAdapter(context, position + "");
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(detailAdapter);
        recyclerView.setAdapter(headerAdapter);
        // A footer is attached only when rows are held: 20 or more leaves it as it is, 1 to 19
        // marks it no-more, and none adds no footer.
        if (rowsData.size() >= 20) {
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
        } else if (rowsData.size() != 0) {
            //已经没有更多的item，提示用户
            RecyclerViewUtils.setFooterView(recyclerView, footerView);
            footerHelper.showNoMore(footerView);
        }
        ExStaggeredGridLayoutManager staggeredGridLayoutManager = new ExStaggeredGridLayoutManager(1, 1);
        // The cast reads back the wrapper set just above, so this must follow setAdapter. The
        // lookup lets header and footer positions span the single column.
        staggeredGridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(),
                staggeredGridLayoutManager.getSpanCount()));
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }


    /**
     * Reads data.rows as a string and data.total into totalCount; a response with total 35 sets
     * totalCount to 35, and a missing total gives 0. Any JSON error, such as a missing data
     * object, yields an empty list, and totalCount keeps its old value when the error comes before
     * the total is read.
     */
    public List<HotPageModel.RowsData> parseRows(String rp) {
        GenericJsonParser parser = new GenericJsonParser<>(HotPageModel.RowsData.class);
        List<HotPageModel.RowsData> result;
        try {
            JSONObject obj = new JSONObject(rp).getJSONObject("data");
            String rows = obj.getString("rows");
            totalCount = obj.optInt("total", 0);
            result = parser.parseList(rows);
        } catch (JSONException e) {
            e.printStackTrace();
            result = new ArrayList<>();
        }
        return result;
    }
}

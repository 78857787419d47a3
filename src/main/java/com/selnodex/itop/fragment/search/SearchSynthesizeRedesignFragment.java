/*
 * Shows the combined search result page for one keyword, with horizontal or vertical sections for
 * companies, marketing people, templates, posts, designers, cases, customization and materials.
 * dispatchInvisible builds the ApiErrorHandler presenter and then checks the network. When the
 * network is up it sends request 134, and onResult parses the response, hides each empty section
 * and fills the others through bindRecyclerView. Follow callbacks from the list adapters send
 * request 17 or 28, and a success re-runs the search. A statistics event received by onEvent sends
 * request 130. "More" headers post a PostResult with a section number over EventBus. The presenter
 * must exist before requestData runs, because every branch of requestData sends through it.
 */
package com.selnodex.itop.fragment.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.SearchCaseListAdapter;
import com.selnodex.itop.adapter.SearchDemandListAdapter;
import com.selnodex.itop.adapter.SearchMaterialAdapter;
import com.selnodex.itop.adapter.SearchPeopleRecyclerViewAdapter;
import com.selnodex.itop.adapter.SearchProductListAdapter;
import com.selnodex.itop.adapter.SearchRecomentRecyclerViewAdapter;
import com.selnodex.itop.adapter.SearchUserDesignerListAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.MaterialGetPageListBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.SearchGetpageBean;
import com.selnodex.itop.model.UserCardBean;
import com.selnodex.itop.view.PagingScrollHelper;
import com.selnodex.itop.view.TopCountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ClickGuard;
import org.greenrobot.eventbus.EventBus;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

/**
 * 搜索结果页 综合
 */

public class SearchSynthesizeRedesignFragment extends BaseFragment implements RequestCallback2,
        SearchPeopleRecyclerViewAdapter.FollowListener, SearchUserDesignerListAdapter.DesignerActionListener{
    @BindView(R.id.tip_view)
    TopCountView tipView;
    @BindView(R.id.rl_more_Case)
    RelativeLayout rlMoreCase;
    @BindView(R.id.rv_case)
    RecyclerView rvCase;
    @BindView(R.id.rl_more_material)
    RelativeLayout rlMoreMateial;
    @BindView(R.id.rv_material)
    RecyclerView rvMaterialRecyclerView;
    @BindView(R.id.rl_more_template)
    RelativeLayout rlMoreTemplate;
    @BindView(R.id.rv_template)
    RecyclerView rvTemplate;
    @BindView(R.id.rl_more_customization)
    RelativeLayout rlMoreCustomization;
    @BindView(R.id.rv_customization)
    RecyclerView rvCustomization;
    @BindView(R.id.rl_more_designer)
    RelativeLayout rlMoreDesigner;
    @BindView(R.id.rv_designer)
    RecyclerView rvDesigner;
    @BindView(R.id.rl_more_hot)
    RelativeLayout rlMoreHot;
    @BindView(R.id.rv_hot)//帖子
    RecyclerView rvHot;
    @BindView(R.id.page_status_icon_iv)
    ImageView pageStatusIconIv;
    @BindView(R.id.page_status_text_tv)
    TextView pageStatusTextTv;
    @BindView(R.id.refresh_again_tv)
    TextView refreshAgainTv;
    @BindView(R.id.refresh_again_btn)
    CardView refreshAgainBtn;
    @BindView(R.id.sc_view)
    NestedScrollView scView;
    @BindView(R.id.ll_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.rl_more_Company)
    RelativeLayout rlMoreCompany;
    @BindView(R.id.rv_Company)
    RecyclerView rvCompany;
    @BindView(R.id.rl_more_marketing_people)
    RelativeLayout rlMoreMarketingPeople;
    @BindView(R.id.rv_marketing_people)
    RecyclerView rvMarketingPeople;
    /**
     * position and keyword are read back from the arguments that newInstance wrote. keyword is
     * later sent with every search and handed to each adapter.
     */
    private int position;
    private String keyword;
    /**
     * The section lists stay null until the first successful 134 response. Each later search
     * replaces them.
     */
    private List<SearchGetpageBean.DataBean.DesignerPageListBean.UseDesignerListBean> designerList = null;
    private List<SearchGetpageBean.DataBean.ProductPageListBean.ProductBean> productList = null;
    private List<SearchGetpageBean.DataBean.ArticlePageListBean.HotPageListBean> hotList = null;
    private List<SearchGetpageBean.DataBean.DemandPageListBean.DemandGetpageListBean> demandList = null;
    private List<SearchGetpageBean.DataBean.CasePageListBean.CaseGetPageListBean> caseList = null;
    private List<SearchGetpageBean.DataBean.MaterialPageListBean.MateriaBean> materialList = null;
    /**
     * Starts empty and is reused: each search clears it and refills it with converted material
     * rows.
     */
    private List<MaterialGetPageListBean.DataBean.RowsBean> materialRows = new ArrayList<>();
    private List<UserCardBean> companyList;
    private List<UserCardBean> marketingList;
    private PagingScrollHelper pagingHelper = null;
    private ApiErrorHandler presenter;
    private HeaderAndFooterRecyclerViewAdapter hotAdapter;
    private SearchPeopleRecyclerViewAdapter peopleAdapter;
    private HeaderAndFooterRecyclerViewAdapter dataAdapter;
    private HeaderAndFooterRecyclerViewAdapter listAdapter;
    private LinearLayoutManager layoutManager8;
    private SearchGetpageBean searchResult;
    /**
     * Set by both follow callbacks just before requestData(17) or requestData(28), which read it
     * when building the request.
     */
    private int targetId;
    private boolean followState;
    private UserCardBean selectedUser;
    /**
     * userId, contentId, localLink and contentType are filled by onEvent just before the
     * statistics request 130 reads them.
     */
    private String contentId;//唯一标识符
    private String localLink;
    private String userId;
    private String contentType;

    @Override
    protected int getLayoutId() {
        return R.layout.search_synthesize_redesign_fragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        position = getArguments().getInt("position");
        // The keyword sits under the key "SearchResultRedesignActivity", the same key newInstance
        // writes. A change to either key must be made in both places.
        keyword = getArguments().getString("SearchResultRedesignActivity");
    }

    public static Fragment newInstance(int position,String keyword){
        Bundle bundle = new Bundle();
        SearchSynthesizeRedesignFragment f = new SearchSynthesizeRedesignFragment();
        bundle.putInt("position",position);
        bundle.putString("SearchResultRedesignActivity",keyword);
        Logger.d("搜索关键字="+keyword);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected boolean tryLoadData() {
        return true;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // A new presenter is built on each call before the search runs. Requests always go through
        // the most recent handler, and results come back to this fragment's callbacks.
        presenter = new ApiErrorHandler(context, this);
        onUnReadMsgUpdate();
    }

    /**
     * 有网络时请求搜索数据，否则隐藏内容并提示刷新
     */
    private void onUnReadMsgUpdate() {
        // The scroll view is made visible first, so content that an earlier offline or failed
        // attempt hid comes back when the network returns.
        scView.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(context)) {
            recreateActivity();
        } else {
            scView.setVisibility(View.GONE);
            // Without a network no request is sent. The content is hidden and the retry text is
            // shown.
            showRetryText("暂时木有网络,刷新看看?");
        }
    }

    private void recreateActivity() {
        requestData(134);
    }

    @Override
    public void requestData(int requestType) {
        Map<String, String> map;
        switch (requestType) {
            // "" + targetId turns the int into request text. For example, 42 becomes "42". Follow
            // (17) and unfollow (28) send the same single id field to different endpoints.
            case 17://关注
                map = new HashMap<>();
                map.put("id", "" + targetId);
                presenter.sendParams(requestType, context, ApiConstants.ApiEndpoints.FOLLOW, map);
                break;
            case 28://取消关注
                map = new HashMap<>();
                map.put("id", "" + targetId);
                presenter.sendParams(requestType, context, ApiConstants.ApiEndpoints.UNFOLLOW, map);
                break;
            case 130://埋点
                Logger.d("toRequest--->:埋点");
                map = new HashMap<>();
                map.put("Os", "android");
                // These four values are whatever onEvent last stored. If no event has arrived yet,
                // they are still null.
                map.put("User_id", userId);
                map.put("type", contentType);
                map.put("Content_id", contentId);//唯一标识符
                map.put("Local_link", localLink);
                presenter.sendParams(requestType, context, ApiConstants.ApiEndpoints.STATISTICS, map);
                break;
            case 134://综合搜索
                map = new HashMap<>();
                // Example: keyword "chair" sends Keyword "chair" with PageIndex "1" and PageCount
                // "3", asking for the first page of three rows per section, newest id first.
                // Because of the string concatenation, a null keyword would be sent as the text
                // "null".
                map.put("Keyword", "" + keyword);
                map.put("PageIndex", "1");
                map.put("City_code", "");
                map.put("PageCount", "3");
                map.put("OrderByValue", "id");
                map.put("OrderBy", "desc");
                presenter.sendParams(requestType, context, ApiConstants.ApiEndpoints.SEARCH_SYNTHESIZE, map);//请求网络
                break;
        }
    }

    /**
     * 请求成功数据处理
     *
     * @param requestType 请求码
     * @param response    请求返回所有的数据
     */
    @Override
    public void onResult(int requestType, final String response) {

        // Failures are handled in onError and onFailure. A failed search shows the retry view,
        // and a failed follow shows a short message.
        switch (requestType) {
            // After a successful follow or unfollow, the whole search is re-run so the lists
            // rebuild with the new follow state.
            case 17:
                requestData(134);
                ToastUtils.show("已关注");
                break;
            case 28:
                ToastUtils.show("取消关注");
                requestData(134);
                break;
            case 130:
                Logger.d("退出埋点成功:----->" + response.toString());
                break;
            case 134:
                // The content container is made visible before parsing, so a section that is bound
                // below is never inside a hidden parent.
                mLinearLayout.setVisibility(View.VISIBLE);
                searchResult = GsonUtil.fromJson(response, SearchGetpageBean.class);
                productList = searchResult.getData().getProductPageList().getRows();
                designerList = searchResult.getData().getDesignerPageList().getRows();
                hotList = searchResult.getData().getArticlePageList().getRows();
                demandList = searchResult.getData().getDemandPageList().getRows();
                caseList = searchResult.getData().getCasePageList().getRows();
                materialList = searchResult.getData().getMaterialPageList().getRows();

                companyList = searchResult.getData().getEnterprisePageList().getRows();
                marketingList = searchResult.getData().getMarketingPageList().getRows();

                // A total of 0 shows the no-data icon, but the section checks below still run and
                // hide every empty section. For example, a total of 12 instead shows the tip
                // "为您找到相关结果约12个".
                if (searchResult.getData().getSearchTotal() == 0) {
                    showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
                } else {
                    tipView.showTip("为您找到相关结果约" + searchResult.getData().getSearchTotal() + "个");
                }
                // Each section has the same shape. An empty row list hides both its "more" header
                // and its list, and a non-empty one binds the list through bindRecyclerView with
                // that section's type key.
                if (companyList.size() == 0) {
                    rlMoreCompany.setVisibility(View.GONE);
                    rvCompany.setVisibility(View.GONE);
                } else {
                    bindRecyclerView(5);
                }
                if (marketingList.size() == 0) {
                    rlMoreMarketingPeople.setVisibility(View.GONE);
                    rvMarketingPeople.setVisibility(View.GONE);
                } else {
                    bindRecyclerView(6);
                }
                if (productList.size() == 0) {
                    rlMoreTemplate.setVisibility(View.GONE);
                    rvTemplate.setVisibility(View.GONE);
                } else {
                    bindRecyclerView(41);
                }
                if (hotList.size() == 0) {
                    rlMoreHot.setVisibility(View.GONE);
                    rvHot.setVisibility(View.GONE);
                } else {
                    bindRecyclerView(55);
                }
                if (designerList.size() == 0) {
                    rlMoreDesigner.setVisibility(View.GONE);
                    rvDesigner.setVisibility(View.GONE);
                } else {
                    bindRecyclerView(16);
                }
                if (caseList.size() == 0) {
                    rlMoreCase.setVisibility(View.GONE);
                    rvCase.setVisibility(View.GONE);
                } else {
                    bindRecyclerView(82);
                }
                if (demandList.size() == 0) {
                    rlMoreCustomization.setVisibility(View.GONE);
                    rvCustomization.setVisibility(View.GONE);
                } else {
                    bindRecyclerView(93);
                }
                if (materialList.size() == 0) {
                    rlMoreMateial.setVisibility(View.GONE);
                    rvMaterialRecyclerView.setVisibility(View.GONE);
                } else {
                    // The list is cleared first because the same list is reused. Without the
                    // clear, a search repeated after a follow would add the rows a second time.
                    materialRows.clear();
                    for (int i = 0; i < materialList.size(); i++) {
                        // SearchMaterialAdapter takes MaterialGetPageListBean rows, so each search
                        // MateriaBean is copied field by field into a new RowsBean. A field the
                        // loop leaves out stays unset in the adapter's data.
                        MaterialGetPageListBean.DataBean.RowsBean bean = new MaterialGetPageListBean.DataBean.RowsBean();
                        SearchGetpageBean.DataBean.MaterialPageListBean.MateriaBean beans = materialList.get(i);
                        bean.setId(beans.getId());
                        bean.setTitle(beans.getTitle());
                        bean.setMaterialType(beans.getMaterialType());
                        bean.setCoverImg(beans.getCoverImg());
                        bean.setBrowseCount(beans.getBrowseCount());//浏览数
                        bean.setPrice(beans.getPrice());
                        bean.setUserId(beans.getUserId());
                        bean.setCreateDatetime(beans.getCreateDatetime());
                        bean.setNickname(beans.getNickname());
                        bean.setUrl(beans.getUrl());
                        bean.setHead_img(beans.getHead_img());
                        materialRows.add(bean);
                    }
                    bindRecyclerView(156);
                }
                break;
        }
    }
    /**
     * 按类型为对应的recyclerView绑定数据
     *
     * @param type 列表类型
     */
    private void bindRecyclerView(int type) {
        // Type keys match the calls in onResult. For example, 5 binds companies, 93 binds
        // demandList into rvCustomization and 156 binds materials. Unknown keys do nothing.
        switch (type) {
            case 5://公司
                // Every horizontal section gets a new PagingScrollHelper and a new horizontal
                // LinearLayoutManager. The pagingHelper and layoutManager8 fields keep only the
                // most recently bound section's objects.
                pagingHelper = new PagingScrollHelper();
                layoutManager8 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                final LinearLayoutManager finalLayoutManager8 = layoutManager8;
                // The people adapter gets this fragment as its FollowListener, so a follow tap in
                // a company card comes back to onFollowClick. The same applies to the marketing
                // list below.
                peopleAdapter = new SearchPeopleRecyclerViewAdapter(context, companyList, 3, keyword, this);
                rvCompany.setAdapter(peopleAdapter);
                pagingHelper.attachToRecyclerView(rvCompany);
                rvCompany.setLayoutManager(finalLayoutManager8);
                pagingHelper.updateOrientation();
                break;
            case 6://营销
                pagingHelper = new PagingScrollHelper();
                layoutManager8 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                final LinearLayoutManager finalLayoutManager9 = layoutManager8;
                peopleAdapter = new SearchPeopleRecyclerViewAdapter(context, marketingList, 4, keyword, this);
                rvMarketingPeople.setAdapter(peopleAdapter);
                pagingHelper.attachToRecyclerView(rvMarketingPeople);
                rvMarketingPeople.setLayoutManager(finalLayoutManager9);
                pagingHelper.updateOrientation();
                break;
            case 55://论坛
                SearchRecomentRecyclerViewAdapter adapter10 = new SearchRecomentRecyclerViewAdapter(context, hotList, "价格：", keyword);
                hotAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter10);
                rvHot.setAdapter(hotAdapter);
                final ExStaggeredGridLayoutManager layoutManager10 = new ExStaggeredGridLayoutManager(1, ExStaggeredGridLayoutManager.VERTICAL);
                // rvHot.getAdapter() returns hotAdapter only because setAdapter ran just above.
                // The span lookup is built from that header-and-footer wrapper with a span count
                // of 1, so the staggered grid lays posts out in a single column.
                layoutManager10.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) rvHot.getAdapter(), layoutManager10.getSpanCount()));
                rvHot.setLayoutManager(layoutManager10);
                break;
            case 16://设计师
                pagingHelper = new PagingScrollHelper();
                layoutManager8 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                final LinearLayoutManager finalLayoutManager11 = layoutManager8;
                // The designer adapter receives this fragment as its DesignerActionListener, so
                // onFollowToggled handles follow taps from designer cards.
                SearchUserDesignerListAdapter designerListAdapter = new SearchUserDesignerListAdapter(context, designerList, SearchSynthesizeRedesignFragment.this, 3, keyword);
                rvDesigner.setAdapter(designerListAdapter);
                pagingHelper.attachToRecyclerView(rvDesigner);
                rvDesigner.setLayoutManager(finalLayoutManager11);
                pagingHelper.updateOrientation();
                break;
            case 41://模板
                pagingHelper = new PagingScrollHelper();
                layoutManager8 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                final LinearLayoutManager finalLayoutManager8Template = layoutManager8;
                SearchProductListAdapter adapter8 = new SearchProductListAdapter(context, productList, "redesign", keyword);
                rvTemplate.setAdapter(adapter8);
                pagingHelper.attachToRecyclerView(rvTemplate);
                rvTemplate.setLayoutManager(finalLayoutManager8Template);
                pagingHelper.updateOrientation();
                break;
            case 82://案例
                pagingHelper = new PagingScrollHelper();
                layoutManager8 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                final LinearLayoutManager finalLayoutManager89 = layoutManager8;
                SearchCaseListAdapter adapter1 = new SearchCaseListAdapter(context, caseList, "redesign_demandcase", keyword);
                rvCase.setAdapter(adapter1);
                pagingHelper.attachToRecyclerView(rvCase);
                rvCase.setLayoutManager(finalLayoutManager89);
                pagingHelper.updateOrientation();
                break;
            case 93:
                pagingHelper = new PagingScrollHelper();
                layoutManager8 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                final LinearLayoutManager finalLayoutManager91 = layoutManager8;
                SearchDemandListAdapter adapter88 = new SearchDemandListAdapter(context, demandList, "product", keyword);
                rvCustomization.setAdapter(adapter88);
                pagingHelper.attachToRecyclerView(rvCustomization);
                rvCustomization.setLayoutManager(finalLayoutManager91);
                pagingHelper.updateOrientation();
                break;
            case 156://物料adapter
                SearchMaterialAdapter searchMaterialAdapter = new SearchMaterialAdapter(materialRows, keyword);
                // A GridLayoutManager with span count 1 gives the material list a single vertical
                // column. Unlike the horizontal sections, no paging helper is attached.
                rvMaterialRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                rvMaterialRecyclerView.setAdapter(searchMaterialAdapter);
                break;
        }
    }

    @Override
    public void onError(int requestType, String response) {
        Logger.d(response);
        showRequestFailure(requestType);
    }

    @Override
    public void onFailure(int requestType, String response) {
        Logger.d(response);
        showRequestFailure(requestType);
    }

    /**
     * Only the main search (134) hides the content and offers a retry. A failed follow (17) or
     * unfollow (28) only shows a short message. Any other request type, such as statistics 130, is
     * only logged by the callers.
     */
    private void showRequestFailure(int requestType) {
        if (requestType == 134) {
            scView.setVisibility(View.GONE);
            showRetryText("加载失败,刷新看看?");
        } else if (requestType == 17 || requestType == 28) {
            ToastUtils.show("操作失败,请重试");
        }
    }

    @Override
    public void onStatus(int position, boolean followState) {


    }

    @Override
    public void onFollowClick(int Id, boolean follow) {
        // The id and flag are stored before any check. The id is what requestData(17) or
        // requestData(28) sends.
        targetId = Id;
        followState = follow;
        Logger.d("Id=" + Id);
        if (follow) {
            if (LoginUtil.isLoggedIn(context)) {
                // Following yourself is refused locally by comparing the logged-in user id with
                // the tapped id. For example, when both are 42, only the toast appears and nothing
                // is sent.
                if (LoginUtil.getLoginMessage(context).getUser_info().getUser_id() == Id) {
                    ToastUtils.show("自己不能关注自己");
                } else {
                    requestData(17);
                }
            } else {
                // A user who is not logged in is sent to the login screen instead of sending the
                // follow or unfollow request.
                ActivityNavigator.startActivity(context, LoginActivity.class);
            }
        } else {
            if (LoginUtil.isLoggedIn(context)) {
                requestData(28);
            } else {
                ActivityNavigator.startActivity(context, LoginActivity.class);
            }
        }
    }

    @Override
    public void onFollowStateChanged(View view, int position, UserCardBean userInfo, int followState) {

    }
    @Override
    public void onFollowToggled(View view, int position, UserCardBean item, boolean followState) {
        selectedUser = item;
        targetId = item.getUser_id();
        Logger.d("Id=" + targetId);
        if (followState) {
            // This path compares the tapped item with the logged-in user only when following. An
            // unfollow sends request 28 directly.
            if (LoginUtil.getLoginMessage(context).getUser_info().getUser_id() == item.getUser_id()) {
                ToastUtils.show("自己不能关注自己");
            } else {
                requestData(17);
            }
        } else {
            requestData(28);
        }
    }

    @OnClick({R.id.rl_more_Company, R.id.rv_Company, R.id.rl_more_marketing_people, R.id.rv_marketing_people, R.id.rl_more_designer, R.id.rl_more_hot, R.id.rl_more_Case, R.id.rl_more_material, R.id.rl_more_template, R.id.rl_more_customization})
    public void onViewClicked(View view) {
        // When ClickGuard rejects the click, nothing is posted.
        if (!ClickGuard.allowClickWithToast()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_more_designer://设计师
                // Each "more" header posts a PostResult tagged "SEARCH_SYNTHESIZE_TYPE" with its
                // own number. Here the designer header posts 5, posts 6, companies 7, marketing 8,
                // cases 1, material 2, template 3 and customization 4. The rv_Company and
                // rv_marketing_people ids reach this method but match no case, so they post
                // nothing.
                EventBus.getDefault().post(new PostResult("SEARCH_SYNTHESIZE_TYPE", 5));
                break;
            case R.id.rl_more_hot://动态
                EventBus.getDefault().post(new PostResult("SEARCH_SYNTHESIZE_TYPE", 6));
                break;
            case R.id.rl_more_Company://公司
                EventBus.getDefault().post(new PostResult("SEARCH_SYNTHESIZE_TYPE", 7));
                break;
            case R.id.rl_more_marketing_people://营销
                EventBus.getDefault().post(new PostResult("SEARCH_SYNTHESIZE_TYPE", 8));
                break;
            case R.id.rl_more_Case://案例
                EventBus.getDefault().post(new PostResult("SEARCH_SYNTHESIZE_TYPE", 1));
                break;
            case R.id.rl_more_material://物料
                EventBus.getDefault().post(new PostResult("SEARCH_SYNTHESIZE_TYPE", 2));
                break;
            case R.id.rl_more_template:
                EventBus.getDefault().post(new PostResult("SEARCH_SYNTHESIZE_TYPE", 3));
                break;
            case R.id.rl_more_customization:
                EventBus.getDefault().post(new PostResult("SEARCH_SYNTHESIZE_TYPE", 4));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering more events to onEvent once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        // Only the statistics tag is handled here. The result must be a list of at least four
        // strings, in the order user id, content id, local link and content type. For example,
        // ["7", "301", "page", "case"] sets those four fields in that order and then sends request
        // 130.
        if (result.getTag().equals("tong_ji_search_synthesize_redesign_fragment")) {
            List<String> list = (List<String>) result.getResult();
            userId = list.get(0);
            contentId = list.get(1);
            localLink = list.get(2);
            contentType = list.get(3);
            requestData(130);
        }
    }

    @Override
    public void dismissStatus() {
        super.dismissStatus();
        // Clearing the status view re-runs the network check and the search. A retry after an
        // error or an offline state therefore loads the page again.
        onUnReadMsgUpdate();
    }

    @Override
    public void onItemAction(int position, int action) {

    }
}

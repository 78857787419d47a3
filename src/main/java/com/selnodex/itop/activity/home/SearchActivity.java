/*
 * Runs the search screen: a keyword field, a tag cloud of earlier keywords kept in a LocalStore,
 * and a result page filled from one global search request. At start the store is opened and its
 * rows are loaded into searchHistory and shown as tags. Submitting a keyword from the keyboard
 * hides the tags, checks the network, sends the search with action id 134 and stores the keyword
 * if it is new. onResult parses the reply into five section lists, shows the total and hides the
 * rows of empty sections, and the 'more' rows open list screens carrying the query. Follow and
 * unfollow requests go out as action ids 17 and 28 from onFollowClick, which first stores the
 * designer id that requestData reads.
 */
package com.selnodex.itop.activity.home;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.adapter.SearchUserDesignerListAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.SearchBean;
import com.selnodex.itop.model.SearchGetpageBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.ConfirmDialog;
import unnamed.GsonUtil;
import unnamed.KeyboardUtils;
import unnamed.LocalStore;
import unnamed.LoginUtil;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.ResponseCallback;
import unnamed.StringUtil;
import com.zhy.view.flowlayout.TagAdapter;
import unnamed.ToastUtils;

public class SearchActivity extends BaseActivity implements RequestCallback2, SearchUserDesignerListAdapter.DesignerActionListener {
    public static final String ACTIVITY_TAG = "SearchActivity";
    public static final String EXTRA_SEARCH_KEY = "SearchActivity";
    public static final int REQUEST_CODE_SEARCH = 2001;

    //返回
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    //搜索框
    @BindView(R.id.search_Rl)
    RelativeLayout searchRl;
    @BindView(R.id.search_et)
    EditText searchEt;
    //搜索按钮
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    //热点
    @BindView(R.id.rl_home_hot)
    RecyclerView rlHomeHot;
    @BindView(R.id.search_tagFlow)
    TagFlowLayout searchTagFlow;
    @BindView(R.id.search_close_iv)
    ImageView searchCloseIv;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;


    @BindView(R.id.rl_designer)
    RecyclerView rlDesigner;

    @BindView(R.id.rl_scenario)
    RecyclerView rlScenario;
    @BindView(R.id.rl_more_designer)
    RelativeLayout rlMoreDesigner;
    @BindView(R.id.rl_more_CustomRequirements)
    RelativeLayout rlMoreCustomRequirements;
    @BindView(R.id.rl_more_hot)
    RelativeLayout rlMoreHot;
    @BindView(R.id.rl_more_h5)
    RelativeLayout rlMoreH5;
    @BindView(R.id.rl_home_CustomRequirements)
    RecyclerView rlHomeCustomRequirements;
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;
    private HeaderAndFooterRecyclerViewAdapter footerAdapter;
    /**
     * Set by onFollowClick and read by requestData as the id parameter of the follow and unfollow
     * requests.
     */
    private int designerId;
    private boolean isFollowing;
    @BindView(R.id.sc_view)
    NestedScrollView scView;
    @BindView(R.id.rl_more_highQuality)
    RelativeLayout rlMoreHighQuality;
    @BindView(R.id.rl_home_highQualityGoods)
    RecyclerView rlHomeHighQualityGoods;

    private Bundle bundle;
    /**
     * Index of the history entry last compared during the duplicate check in the keyboard search
     * handler; it stops at the match or, when nothing matches, at the last entry.
     */
    private int matchIndex;
    /**
     * Its callbacks drive the history: insert after a new keyword, queryAll to rebuild the tags,
     * deleteAll from the clear dialog.
     */
    private LocalStore<SearchBean> searchStore;
    private ApiErrorHandler presenter;
    private SearchGetpageBean searchResult;
    private HeaderAndFooterRecyclerViewAdapter searchAdapter;

    @BindView(R.id.search_activity)
    LinearLayout searchActivity;
    @BindView(R.id.sc_data)
    TextView scData;
    //存放数据
    private List<SearchGetpageBean.DataBean.DesignerPageListBean.UseDesignerListBean> designerList = null;
    private List<SearchGetpageBean.DataBean.ProductPageListBean.ProductBean> productList = null;
    private List<SearchGetpageBean.DataBean.ArticlePageListBean.HotPageListBean> hotList = null;
    private List<SearchGetpageBean.DataBean.DemandPageListBean.DemandGetpageListBean> demandList = null;
    private List<SearchGetpageBean.DataBean.CasePageListBean.CaseGetPageListBean> caseList = null;

    /**
     * Strings that back the tag adapter; a tapped tag's position indexes this list, so the list is
     * rebuilt together with the adapter in showSearchTags.
     */
    private List<String> historyKeywords = new ArrayList<>(); // 创建tag
    /**
     * Stored entries used for the duplicate check before a keyword is saved; onHistoryLoaded
     * appends to it and only the clear dialog empties it.
     */
    private List<SearchBean> searchHistory = new ArrayList<>(); // 创建历史

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }
    @Override

    protected void initData() {
        // The store is opened here, closed in onPause and opened again in onResume.
        searchStore = new LocalStore<SearchBean>(activityContext, SearchBean.class);
        searchStore.open();
        // Constructed with this activity as its RequestCallback2, the interface whose onResult
        // handles the replies to requestData.
        presenter = new ApiErrorHandler(activityContext, this);
        // Loads the stored keywords into the tag cloud once the store is open.
        initBehaviors();
    }

    //相当于插入数据
    private void initViews() {
        Logger.d("====>insert");
        ActivityNavigator.reset();
        SearchBean searchBean = new SearchBean();
        // Saves the trimmed query; when the insert reports back, the history is queried again so
        // the new keyword shows up among the tags.
        searchBean.setSearch_name(searchEt.getText().toString().trim());
        searchStore.insert(searchBean, new ResponseCallback() {
            @Override
            public void onResult(Object o) {
                initBehaviors();
            }
        });
    }

    @Override
    public void onEvent(PostResult event) {
        super.onEvent(event);

    }

    private void initBehaviors() {
        // The rows come back through the callback as a plain Object and are cast to a list of
        // SearchBean.
        searchStore.queryAll(new ResponseCallback() {
            @Override
            public void onResult(Object o) {
                onHistoryLoaded((List<SearchBean>) o);
            }
        });
    }

    private void onHistoryLoaded(List<SearchBean> searchBeans) {
        // A null or empty result leaves searchHistory and the tags unchanged; otherwise the rows
        // are appended to searchHistory, not swapped in, and the tags are rebuilt from this result
        // alone.
        if (searchBeans != null && searchBeans.size() > 0) {
            searchHistory.addAll(searchBeans);
            showSearchTags(searchBeans);
        } else {
            Logger.d("数据为空");
        }
    }

    private void refreshHistory(List<SearchBean> searchBeanList) {
    }

    //显示确定对话框
    public void registerMessageReceiver() {
        // History is cleared only after confirmation: the tags and searchHistory are emptied at
        // once, the stored rows are deleted through the store, and the toast appears when that
        // call reports back.
        new ConfirmDialog.Builder(this)
                .setTitle("提示")
                .setMessage("你确定要删除吗?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSearchTags(null);
                        searchHistory.clear();
                        searchStore.deleteAll(new ResponseCallback() {
                            @Override
                            public void onResult(Object o) {
                                //清理数据成功
                                ToastUtils.show("数据清理成功");
                            }
                        });
                    }
                })
                .setNegativeButton("取消", null)
                .show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initWidgets() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        searchStore.open();
    }

    @Override
    public void onPause() {
        super.onPause();
        searchStore.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        searchStore = null;
    }

    @Override
    protected void initListeners() {
        // Handles only the keyboard's search action and consumes it even when the text is empty;
        // any other action returns false and is left to the default handling.
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtil.isEmpty(searchEt.getText().toString().trim())) {
                        ToastUtils.show("搜索内容不能为空");
                    } else {
                        KeyboardUtils.hideSoftInput(activityContext, searchEt);
                        // The history panel is hidden before the request so the results area takes
                        // its place; restartActivity reads the field's current text when it builds
                        // the request.
                        searchLl.setVisibility(View.GONE);
                        restartActivity();
                        // With history present, each entry is compared with the trimmed query: for
                        // history ["sofa", "lamp"] and query "lamp" the loop stops at matchIndex 1
                        // with found set, so nothing is stored. The comparison is exact, so "Lamp"
                        // and "lamp" count as two keywords. An empty history stores the keyword at
                        // once.
                        if (searchHistory.size() != 0) {
                            boolean found = false;
                            for (int i1 = 0; i1 < searchHistory.size(); i1++) {
                                matchIndex = i1;
                                if (searchHistory.get(matchIndex).getSearch_name().equals(searchEt.getText().toString().trim())) {
                                    found = true;
                                    break;
                                }
                            }
                            // only keywords not yet in the history are stored
                            if (!found) {
                                initViews();
                            }
                        } else {
                            initViews();
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field brings back the history panel and reloads it from the store,
                // which appends the stored rows to searchHistory again.
                if (s.length() <= 0) {
                    searchLl.setVisibility(View.VISIBLE);
                    initBehaviors();
                }
            }
        });
        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // The close icon asks for confirmation before the history is wiped.
        searchCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerMessageReceiver();
            }
        });
    }

    @Override
    public void onReload() {
        // Retries the whole search path, network check included.
        super.onReload();
        restartActivity();
    }

    private void restartActivity() {
        // The results area is shown and the search is sent only when the network is available;
        // offline, the area is hidden and an error view takes its place, so no request is made.
        scView.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            detachAppContext();
        } else {
            scView.setVisibility(View.GONE);
            showErrorView("暂时木有网络,刷新看看?");
        }
    }

    private void detachAppContext() {
        // A launching intent with a non-empty string extra under EXTRA_SEARCH_KEY takes the first
        // branch and also hides the designer and product 'more' rows; otherwise the global search
        // (134) runs with the field's current text.
        if (getIntent().hasExtra(EXTRA_SEARCH_KEY) && !AppUtils.isEmpty(getIntent().getExtras().getString(EXTRA_SEARCH_KEY))) {
            requestData(55);
            rlMoreDesigner.setVisibility(View.GONE);
            rlMoreH5.setVisibility(View.GONE);
        } else {
            requestData(134);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the generated binder; the Unbinder it returns is not
        // stored.
        ButterKnife.bind(this);
    }

    @Override
    public void requestData(int actionId) {
        Map<String, String> params;
        // Only the action ids 17, 28 and 134 build a request; any other id falls through the
        // switch and sends nothing.
        switch (actionId) {
            case 17:
                params = new HashMap<>();
                // The id comes from the field set in onFollowClick, so that method must run first;
                // for example, designer 42 is sent as id "42".
                params.put("id", designerId + "");
                presenter.sendParams(actionId, activityContext, ApiConstants.ApiEndpoints.FOLLOW_USER, params);
                break;
            case 28:
                params = new HashMap<>();
                params.put("id", designerId + "");
                presenter.sendParams(actionId, activityContext, ApiConstants.ApiEndpoints.CANCEL_FOLLOW_USER, params);
                break;
            case 134:
                // Global search for the trimmed query: page 1 with a page size of 3, ordered by id
                // descending, with an empty city code.
                params = new HashMap<>();
                params.put("Keyword", searchEt.getText().toString().trim() + "");
                params.put("PageIndex", "1");
                params.put("City_code", "");
                params.put("PageCount", "3");
                params.put("OrderByValue", "id");
                params.put("OrderBy", "desc");
                presenter.sendParams(actionId, activityContext, ApiConstants.ApiEndpoints.GLOBAL_SEARCH, params);
                break;
        }
    }

    @Override
    public void onResult(int actionId, String response) {
        switch (actionId) {
            case 17:
                requestData(16);
                ToastUtils.show("已关注");
                break;
            case 28:
                ToastUtils.show("取消关注");
                requestData(16);
                break;
            case 134:
                // The reply is parsed into SearchGetpageBean, and each section's rows are kept in
                // a list of their own.
                searchResult = GsonUtil.fromJson(response, SearchGetpageBean.class);
                productList = searchResult.getData().getProductPageList().getRows();
                designerList = searchResult.getData().getDesignerPageList().getRows();
                hotList = searchResult.getData().getArticlePageList().getRows();
                demandList = searchResult.getData().getDemandPageList().getRows();
                caseList = searchResult.getData().getCasePageList().getRows();
                // A total of 0 switches to the empty view; otherwise the count goes into scData,
                // so a total of 12 shows the sentence with 12 in it.
                if (searchResult.getData().getSearchTotal() == 0) {
                    showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
                } else {
                    scData.setText("为你找到相关结果约" + searchResult.getData().getSearchTotal() + "个");
                }

                // An empty section hides its 'more' row: products the H5 row, articles the hot
                // row, designers the designer row. Cases and demands also hide their list. A
                // non-empty section goes to loadSection with its own section number.
                if (productList.size() == 0) {
                    rlMoreH5.setVisibility(View.GONE);
                } else
                    loadSection(41);
                if (hotList.size() == 0) {
                    rlMoreHot.setVisibility(View.GONE);
                } else
                    loadSection(55);
                if (designerList.size() == 0) {
                    rlMoreDesigner.setVisibility(View.GONE);
                } else
                    loadSection(16);
                if (caseList.size() == 0) {
                    rlHomeHighQualityGoods.setVisibility(View.GONE);
                    rlMoreHighQuality.setVisibility(View.GONE);
                } else
                    loadSection(82);
                if (demandList.size() == 0) {
                    rlHomeCustomRequirements.setVisibility(View.GONE);
                    rlMoreCustomRequirements.setVisibility(View.GONE);
                } else
                    loadSection(93);

                break;
        }
    }

    private void loadSection(int sectionIndex) {
    }

    @Override
    public void onError(int actionId, String message) {

    }

    @Override
    public void onFailure(int actionId, String message) {

    }

    @Override
    public void onStatus(int actionId, boolean loading) {

    }

    @OnClick({R.id.rl_more_h5, R.id.rl_more_designer, R.id.rl_more_CustomRequirements, R.id.rl_more_hot, R.id.rl_more_highQuality})
    public void onClick(View view) {
        // Each 'more' row opens its full list with the trimmed query. The product and high-quality
        // rows both open H5listActivity and differ by Product_type, 10 or 4. The query goes under
        // "Keyword" for products and designers and under "hot" for the other three.
        switch (view.getId()) {
            case R.id.rl_more_h5:
                bundle = new Bundle();
                bundle.putInt("Product_type", 10);
                bundle.putString("Keyword", searchEt.getText().toString().trim());
                ActivityNavigator.startActivity(activityContext, H5listActivity.class, bundle);
                break;
            case R.id.rl_more_designer:
                bundle = new Bundle();
                bundle.putString("Keyword", searchEt.getText().toString().trim());
                ActivityNavigator.startActivity(activityContext, UserDesignerListActivity.class, bundle);
                break;
            case R.id.rl_more_CustomRequirements:
                bundle = new Bundle();
                bundle.putString("hot", searchEt.getText().toString().trim());
                ActivityNavigator.startActivity(activityContext, CustomRequirementsActivity.class, bundle);
                break;
            case R.id.rl_more_hot:
                bundle = new Bundle();
                bundle.putString("hot", searchEt.getText().toString().trim());
                ActivityNavigator.startActivity(activityContext, HotSearchResultActivity.class, bundle);
                break;
            case R.id.rl_more_highQuality:
                bundle = new Bundle();
                bundle.putInt("Product_type", 4);
                bundle.putString("hot", searchEt.getText().toString().trim());
                ActivityNavigator.startActivity(activityContext, H5listActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onItemAction(int position, int actionId) {

    }

    /**
     * isConcern true asks to follow and false to unfollow. Both need a logged-in user and open
     * LoginActivity otherwise, and a follow of the user's own id is refused with a toast before
     * any request is sent.
     */
    @Override
    public void onFollowClick(int designerId, boolean isConcern) {
        // Stored first because requestData reads designerId when it builds the request.
        this.designerId = designerId;
        isFollowing = isConcern;
        Logger.d("Id=" + designerId);
        if (isConcern) {
            if (LoginUtil.isLoggedIn(activityContext)) {
                if (LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() == designerId) {
                    //自己不能关注自己
                    ToastUtils.show("自己不能关注自己");
                } else {
                    //关注行为
                    requestData(17);
                }
            } else {
                ActivityNavigator.startActivity(activityContext, LoginActivity.class);
            }
        } else {
            if (LoginUtil.isLoggedIn(activityContext)) {
                //取消关注行为
                requestData(28);
            } else {
                ActivityNavigator.startActivity(activityContext, LoginActivity.class);
            }
        }
    }

    public void showSearchTags(final List<SearchBean> list) {
        // Rebuilds the keyword list from the given entries, with null giving an empty cloud, and
        // reverses it so the tags run opposite to the list order; for example, entries [a, b, c]
        // show as c, b, a.
        historyKeywords.clear();
        if (list != null) {
            for (int index = 0; index < list.size(); index++) {
                historyKeywords.add(list.get(index).getSearch_name());
            }
        }
        Collections.reverse(historyKeywords);
        final LayoutInflater inflater = LayoutInflater.from(this);
        //设置Adapter
        searchTagFlow.setAdapter(new TagAdapter<String>(historyKeywords) {
            @Override
            public View getView(FlowLayout parent, int position, String string) {
                // The inflated root is cast to TextView, so the tag layout's root must be a
                // TextView.
                TextView tv = (TextView) inflater.inflate(R.layout.search_tagflow,
                        searchTagFlow, false);
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setText(string);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // View.findViewById also matches the view itself, so this finds the tag only if
                // the layout's root TextView carries the id tv_; a selected tag turns dark and an
                // unselected one white again.
                TextView tv_ = view.findViewById(R.id.tv_);
                tv_.setTextColor(getResources().getColor(R.color.color_434a5c));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv_ = view.findViewById(R.id.tv_);
                tv_.setTextColor(getResources().getColor(R.color.white));
            }
        }, 0);
        //点击回调
        searchTagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tapped tag puts its keyword into the field and searches at once. This skips
                // restartActivity's network check and the history insert that the keyboard path
                // performs. Returning true consumes the tap.
                searchEt.setText(historyKeywords.get(position).toString().trim());
                detachAppContext();
                searchLl.setVisibility(View.GONE);
                return true;
            }
        });

        //选择回调
        searchTagFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
    }
}

/*
 * Search results screen that reads a keyword from the launching intent, shows it in the edit box
 * and fills a nine-page pager with result fragments, one per search type, each built with that
 * keyword. A new query comes in through the keyboard search action or the tv_search button. The
 * keyboard is hidden, the text is stored in the local search history unless searchBeans already
 * holds it, and every page is rebuilt with the new text. History is read asynchronously from
 * LocalStore into searchBeans by registerMessageReceiver. That happens at start, after each insert
 * and whenever the edit box is emptied. EventBus results tagged SEARCH_SYNTHESIZE_TYPE switch the
 * pager to the page of a type constant. onDestroy closes the store that initData opens.
 */
package com.selnodex.itop.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.search.SearchCaseRedesignFragment;
import com.selnodex.itop.fragment.search.SearchCompanyRedesignFragment;
import com.selnodex.itop.fragment.search.SearchCustomizedRedesignFragment;
import com.selnodex.itop.fragment.search.SearchDesignerRedesignFragment;
import com.selnodex.itop.fragment.search.SearchHotRedesignFragment;
import com.selnodex.itop.fragment.search.SearchMaterialFragment;
import com.selnodex.itop.fragment.search.SearchSynthesizeRedesignFragment;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.SearchBean;
import com.selnodex.itop.view.SearchViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ClickGuard;
import unnamed.ResponseCallback;
import unnamed.LocalStore;
import org.greenrobot.eventbus.EventBus;
import unnamed.KeyboardUtils;
import unnamed.PreferenceHelper;
import unnamed.StringUtil;
import unnamed.TabIndicatorHelper;
import unnamed.ToastUtils;

public class SearchResultRedesignActivity extends BaseActivity {

    public static final String TAG = "SearchResultRedesignActivity";
    /**
     * Each type constant equals the index of its page in setupPagerAdapter: for example,
     * TYPE_MATERIAL is 2 and the material page is the third one added. This is why onEvent can
     * move to the page whose index equals the type.
     */
    public static final int TYPE_SYNTHESIZE = 0x0;
    public static final int TYPE_CASE = 0x1;
    public static final int TYPE_MATERIAL = 0x2;
    public static final int TYPE_TEMPLATE = 0x3;
    public static final int TYPE_CUSTOMIZED = 0x4;
    public static final int TYPE_DESIGNER = 0x5;
    public static final int TYPE_HOT = 0x6;
    public static final int TYPE_COMPANY = 0x7;
    public static final int TYPE_MARKETER = 0x8;
    private String keyword;

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    SearchViewPager viewPager;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.search_Rl)
    RelativeLayout searchRl;

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    @BindView(R.id.search_activity)
    LinearLayout searchActivity;
    @BindView(R.id.iv_guide)
    ImageView guideIv;
    @BindView(R.id.iv_search_close)
    ImageView ivSearchClose;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private LocalStore<SearchBean> searchLoader;
    /**
     * History entries that onHistoryLoaded appends; they are read only by the duplicate check that
     * runs before a query is inserted.
     */
    private List<SearchBean> searchBeans = new ArrayList<>();

    /**
     * The index where the last history scan stopped: at the first entry equal to the query, or at
     * the last index when none matches.
     */
    private int matchIndex;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_result_redesign_search;
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras, and the keyword is stored under the TAG key;
        // this same value seeds the edit box and the first set of pages.
        keyword = getIntent().getExtras().getString(TAG);
        searchEt.setText(keyword);
        // The store is opened before registerMessageReceiver queries it, and it stays open until
        // onDestroy.
        searchLoader = new LocalStore<>(activityContext, SearchBean.class);
        searchLoader.open();
        registerMessageReceiver();
        //============Tab======================================
        initTabs(keyword);
        // The preference defaults to true, so the guide shows on the first visit; updateGuide then
        // stores false, and later visits hide it.
        updateGuide(activityContext, PreferenceHelper.getBoolean2(activityContext, "SEARCH_FIRST", true));
        //==============点击关闭==============================
        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear button works only when ClickGuard allows the click; it empties the
                // text, which also triggers a history reload through the text watcher.
                if (ClickGuard.allowClickWithToast()){
                    searchEt.setText("");
                    KeyboardUtils.hideSoftInput(activityContext, searchEt);
                }
            }
        });
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed (true); any other editor action
                // returns false and gets its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Whitespace-only input counts as empty: it shows a toast and leaves the pages
                    // as they are, but the action is still consumed.
                    if (!StringUtil.isEmpty(searchEt.getText().toString().trim())) {
                        KeyboardUtils.hideSoftInput(activityContext, searchEt);
                        // A query is inserted into history when the history is empty or the entry
                        // at matchIndex differs from it. For example, with three entries and no
                        // match, matchIndex becomes 2 and the query is inserted. A match at any
                        // index skips the insert.
                        if (searchBeans.size() != 0) {
                            for (int i = 0; i < searchBeans.size(); i++) {
                                matchIndex = i;
                                if (searchBeans.get(i).getSearch_name().equals(searchEt.getText().toString().trim())) {
                                    break;
                                }
                            }
                            if (!searchBeans.get(matchIndex).getSearch_name().equals(searchEt.getText().toString().trim())) {
                                initViews();
                            }
                        } else {
                            initViews();
                        }
                        // The pages are rebuilt with the trimmed text whether or not the history
                        // changed.
                        initTabs(searchEt.getText().toString().trim());
                    } else {
                        ToastUtils.show("搜索内容不能为空");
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
                // An emptied edit box triggers a fresh history load, whether it was cleared by
                // typing or by the close button.
                if (s.length() <= 0) {
                    registerMessageReceiver();
                }
            }
        });


        // This view acts as a back button: it hides the keyboard and closes the screen.
        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(activityContext, searchEt);
                finish();
            }
        });
    }

    // Stores the current search text in the history table and reloads it
    private void initViews() {
        Logger.d("====>insert");
        ActivityNavigator.reset();
        SearchBean searchBean = new SearchBean();
        searchBean.setSearch_name(searchEt.getText().toString().trim());
        // The insert runs asynchronously. Its callback reloads the history so the next duplicate
        // check can see the new entry.
        searchLoader.insert(searchBean, new ResponseCallback() {
            @Override
            public void onResult(Object object) {
                SearchResultRedesignActivity.this.registerMessageReceiver();
            }
        });


    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        // Only results with this tag are handled. Their payload is cast to int, so it must be an
        // Integer. TYPE_SYNTHESIZE and unknown values leave the current page unchanged.
        if (result.getTag().equals("SEARCH_SYNTHESIZE_TYPE")) {
            int index = (int) result.getResult();

            switch (index) {
                case TYPE_SYNTHESIZE:

                    break;
                case TYPE_CASE:
                    viewPager.setCurrentItem(1);

                    break;
                case TYPE_MATERIAL:
                    viewPager.setCurrentItem(2);

                    break;
                case TYPE_TEMPLATE:
                    viewPager.setCurrentItem(3);

                    break;
                case TYPE_CUSTOMIZED:
                    viewPager.setCurrentItem(4);

                    break;
                case TYPE_DESIGNER:
                    viewPager.setCurrentItem(5);

                    break;
                case TYPE_HOT:
                    viewPager.setCurrentItem(6);

                    break;
                case TYPE_COMPANY:
                    viewPager.setCurrentItem(7);

                    break;
                case TYPE_MARKETER:
                    viewPager.setCurrentItem(8);

                    break;
                default:

                    break;
            }

        }
    }

    /**
     * Each call builds a new adapter with fresh fragments for the given keyword and reconnects the
     * tabs to it, which replaces any earlier results.
     */
    private void initTabs(String keyword) {
        if (viewPager != null) {
            setupPagerAdapter(viewPager, keyword);
            // A limit of 6 keeps up to six pages on each side of the current one alive, so nearby
            // tabs keep their loaded results.
            viewPager.setOffscreenPageLimit(6);
        }
        tabLayout.setupWithViewPager(viewPager);
        // The indicator adjustment is posted so that it runs after the tabs created by
        // setupWithViewPager have been added.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabIndicatorHelper.adjustTabStrip(tabLayout, 16, 16, 0);
            }
        });
        viewPager.setScrollable(false);
    }

    private void setupPagerAdapter(ViewPager viewPager, String keyword) {
        // The order of addFragment calls fixes the page indexes that the type constants and
        // onEvent rely on. SearchCaseRedesignFragment serves both case and template, and
        // SearchCompanyRedesignFragment serves both company and marketer, told apart by the type
        // passed in.
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(activityContext, getSupportFragmentManager());
        adapter.addFragment(SearchSynthesizeRedesignFragment.newInstance(TYPE_SYNTHESIZE, keyword), "综合");
        adapter.addFragment(SearchCaseRedesignFragment.newInstance(TYPE_CASE, keyword), "案例");
        adapter.addFragment(SearchMaterialFragment.newInstance(keyword), "素材");
        adapter.addFragment(SearchCaseRedesignFragment.newInstance(TYPE_TEMPLATE, keyword), "模板");
        adapter.addFragment(SearchCustomizedRedesignFragment.newInstance(TYPE_CUSTOMIZED, keyword), "定制");
        adapter.addFragment(SearchDesignerRedesignFragment.newInstance(TYPE_DESIGNER, keyword), "设计师");
        adapter.addFragment(SearchHotRedesignFragment.newInstance(TYPE_HOT, keyword), "自营销");
        adapter.addFragment(SearchCompanyRedesignFragment.newInstance(TYPE_COMPANY, keyword), "企业");
        adapter.addFragment(SearchCompanyRedesignFragment.newInstance(TYPE_MARKETER, keyword), "自营销人");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is closed here before the reference is dropped.
        searchLoader.close();
        searchLoader = null;
        // This undoes the EventBus registration that isEventBusEnabled requests, so onEvent stops
        // receiving results after the screen is destroyed.
        EventBus.getDefault().unregister(SearchResultRedesignActivity.this);
    }

    // Loads the stored search history
    private void registerMessageReceiver() {

        searchLoader.queryAll(new ResponseCallback() {
            @Override
            public void onResult(Object object) {
                onHistoryLoaded((List<SearchBean>) object);
            }
        });
    }

    /**
     * A null or empty result only logs a message; a non-empty list is added to the end of
     * searchBeans without clearing it first.
     */
    private void onHistoryLoaded(List<SearchBean> data) {
        if (data != null && data.size() > 0) {
            searchBeans.addAll(data);
        } else {
            Logger.d("数据为空");
        }
    }


    /**
     * Shows the guide image and saves the flag as false on the first visit; on any later visit it
     * only hides the image.
     */
    public void updateGuide(Context context, boolean isFirstTime) {
        if (isFirstTime) {
            setGuideVisibility(context, true);
            PreferenceHelper.putBoolean2(context, "SEARCH_FIRST", false);
        } else {
            setGuideVisibility(context, false);
        }
    }

    private void setGuideVisibility(Context context, boolean visible) {
        if (visible) {
            guideIv.setVisibility(View.VISIBLE);
            // Tapping the guide hides it for this screen instance; the preference was already set
            // to false by updateGuide.
            guideIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideIv.setVisibility(View.GONE);
                }
            });
        } else {
            guideIv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // Same flow as the keyboard search action, but it runs only when ClickGuard allows the
        // click.
        if (ClickGuard.allowClickWithToast()){
            if (!StringUtil.isEmpty(searchEt.getText().toString().trim())) {
                KeyboardUtils.hideSoftInput(activityContext, searchEt);
                // With three history entries and no match, the loop ends with matchIndex at 2. The
                // entry at index 2 differs from the query, so the query is inserted. A match at
                // any index stops the loop there and skips the insert.
                if (searchBeans.size() != 0) {
                    for (int i = 0; i < searchBeans.size(); i++) {
                        matchIndex = i;
                        if (searchBeans.get(i).getSearch_name().equals(searchEt.getText().toString().trim())) {
                            break;
                        }
                    }
                    if (!searchBeans.get(matchIndex).getSearch_name().equals(searchEt.getText().toString().trim())) {
                        initViews();
                    }
                } else {
                    initViews();
                }
                initTabs(searchEt.getText().toString().trim());
            } else {
                ToastUtils.show("搜索内容不能为空");
            }
        }
    }


}

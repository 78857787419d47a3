/*
 * Shows a search screen with a keyword box and a tag cloud of past keywords, stored as SearchBean
 * rows in a LocalStore. initData opens the store and loads its rows into historyBeans and the
 * tags. Submitting with the keyboard search action or the search button saves the keyword only
 * when no loaded row matches it, then opens SearchResultRedesignActivity with the keyword and
 * finishes. Tapping a tag opens the same screen without saving, and the clear icon asks for
 * confirmation before emptying the tags, the list and the store. Store calls report back through
 * ResponseCallback, and onDestroy closes the store.
 */
package com.selnodex.itop.activity.home;

import android.os.Bundle;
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

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.SearchBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.ActivityNavigator;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import unnamed.ResponseCallback;
import unnamed.LocalStore;
import unnamed.KeyboardUtils;
import unnamed.StringUtil;
import com.zhy.view.flowlayout.TagAdapter;
import unnamed.ToastUtils;

public class SearchRedesignActivity extends BaseActivity {

    public static final int REQUEST_CODE = 2001;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.search_Rl)
    RelativeLayout searchRl;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.iv_search_close)
    ImageView ivSearchClose;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.search_close_iv)
    ImageView searchCloseIv;
    @BindView(R.id.search_tagFlow)
    TagFlowLayout searchTagFlow;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.search_activity)
    LinearLayout searchActivity;
    private Bundle extras;
    /**
     * This is scratch state for the duplicate check in both submit paths. After the scan it holds
     * the matching position, or size - 1 when nothing matched.
     */
    private int selectedIndex;
    /**
     * These are the labels shown in the tag cloud, rebuilt by showTags. Tag click positions index
     * this list.
     */
    private List<String> tagNames = new ArrayList<>();
    private LocalStore<SearchBean> searchDao;
    /**
     * This is the in-memory copy of loaded history rows that the submit paths check for
     * duplicates. onHistoryLoaded appends to it and the clear dialog empties it.
     */
    private List<SearchBean> historyBeans = new ArrayList<>();

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // The store is opened before the first query because every later read, insert and delete
        // goes through it.
        searchDao = new LocalStore<>(activityContext, SearchBean.class);
        searchDao.open();
        initBehaviors();

    }

    private void initViews() {
        // Stores the current keyword in the search history, then reloads it
        Logger.d("====>insert");
        ActivityNavigator.reset();
        SearchBean bean = new SearchBean();
        bean.setSearch_name(searchEt.getText().toString().trim());
        // initBehaviors runs only from the insert callback, so the reload reads the store after
        // the write has reported back. The saved name is trimmed, like the text the duplicate
        // check compares.
        searchDao.insert(bean, new ResponseCallback() {
            @Override
            public void onResult(Object object) {
                initBehaviors();
            }
        });
    }

    @Override
    public void onEvent(PostResult post) {
        super.onEvent(post);
    }


    private void initBehaviors() {
        // The callback result is cast to List<SearchBean> before it reaches onHistoryLoaded.
        searchDao.queryAll(new ResponseCallback() {
            @Override
            public void onResult(Object object) {
                onHistoryLoaded((List<SearchBean>) object);
            }
        });
    }

    private void onHistoryLoaded(List<SearchBean> data) {
        // Loaded rows are appended to historyBeans rather than replacing it. A null or empty
        // result leaves the tags untouched and only logs.
        if (data != null && data.size() > 0) {
            historyBeans.addAll(data);
            showTags(data);
        } else {
            Logger.d("\u6570\u636e\u4e3a\u7a7a");
        }

    }

    private void refreshHistory(List<SearchBean> data) {

    }

    public void registerMessageReceiver() {
        // Asks for confirmation before clearing the search history
        new ConfirmDialog.Builder(this)
                .setTitle("\u63d0\u793a")
                .setMessage("\u4f60\u786e\u5b9a\u8981\u5220\u9664\u5417?")
                .setPositiveButton("\u786e\u5b9a", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // showTags(null) builds an empty tag list, so the cloud and historyBeans
                        // are cleared at once. The toast comes only from the deleteAll callback.
                        showTags(null);
                        historyBeans.clear();
                        searchDao.deleteAll(new ResponseCallback() {
                            @Override
                            public void onResult(Object object) {
                                ToastUtils.show("\u6570\u636e\u6e05\u7406\u6210\u529f");
                            }
                        });
                    }
                })
                .setNegativeButton("\u53d6\u6d88", null)
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redesign_search;
    }

    @Override
    protected void initWidgets() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the activity holds no store; initData is where it is created and opened.
        searchDao.close();
        searchDao = null;
    }

    @Override
    protected void initListeners() {

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                // Only the search IME action is handled, and it is consumed by returning true.
                // Other actions return false, so the EditText's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtil.isEmpty(searchEt.getText().toString().trim())) {
                        ToastUtils.show("\u641c\u7d22\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                    } else {
                        KeyboardUtils.hideSoftInput(activityContext, searchEt);
                        // Only keywords not yet in the history are saved
                        if (historyBeans.size() != 0) {
                            // With history [a, b, c] and input b, the loop breaks at i = 1, so
                            // selectedIndex 1 is not 2 and nothing is saved. With input d there is
                            // no break, so selectedIndex ends at 2, c differs from d, and
                            // initViews saves it. With input c the loop breaks at 2, but the names
                            // are equal, so nothing is saved.
                            for (int i = 0; i < historyBeans.size(); i++) {
                                selectedIndex = i;
                                String search_name = historyBeans.get(i).getSearch_name();
                                if (search_name.equals(searchEt.getText().toString().trim())) {
                                    break;
                                }
                            }
                            if (selectedIndex == historyBeans.size() - 1
                                    && !historyBeans.get(selectedIndex).getSearch_name().equals(searchEt.getText().toString().trim())) {
                                initViews();
                            }
                        } else {
                            // With no loaded history, every non-empty keyword is saved.
                            initViews();
                        }
                        extras = new Bundle();
                        // The trimmed keyword is passed in the extras under the key string
                        // SearchResultRedesignActivity.
                        extras.putString("SearchResultRedesignActivity", searchEt.getText().toString().trim());
                        ActivityNavigator.startActivity(activityContext, SearchResultRedesignActivity.class, extras);
                        // Finishing removes this screen, so Back from the result screen skips it.
                        finish();
                    }
                    ret = true;
                }
                return ret;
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
                // Emptying the box, including through the clear icon, shows the history panel
                // again and reloads the rows from the store.
                if (s.length() <= 0) {
                    searchLl.setVisibility(View.VISIBLE);
                    initBehaviors();
                }
            }
        });

        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                KeyboardUtils.hideSoftInput(activityContext, searchEt);
                finish();
            }
        });

        searchCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerMessageReceiver();

            }
        });

    }

    @Override
    public void onBaseAction() {
        super.onBaseAction();
    }

    public void showTags(List<SearchBean> datas) {
        // With null or empty data, tagNames ends up empty; the clear dialog relies on this to
        // blank the cloud.
        tagNames.clear();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                tagNames.add(datas.get(i).getSearch_name());
            }
        }
        // Most recent keywords first
        Collections.reverse(tagNames);
        final LayoutInflater inflater = LayoutInflater.from(this);
        TagAdapter adapter = new TagAdapter<String>(tagNames) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {

                // The tag is inflated against the flow layout for its layout params but not
                // attached, because TagFlowLayout adds the returned view itself.
                TextView tv = (TextView) inflater.inflate(R.layout.search_tagflow, searchTagFlow, false);
                tv.setTextColor(getResources().getColor(R.color.color_ff333333));
                tv.setText(o);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // On selection, the child with id tv_ inside the tag view is looked up and
                // recolored. unSelected restores the default color used in getView.
                TextView tv_ = (TextView) view.findViewById(R.id.tv_);
                tv_.setTextColor(getResources().getColor(R.color.color_434a5c));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv_ = (TextView) view.findViewById(R.id.tv_);
                tv_.setTextColor(getResources().getColor(R.color.color_ff333333));
            }

        };
        searchTagFlow.setAdapter(adapter, 0);
        searchTagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes tagNames, the same reversed list the adapter displays, so the
                // tapped label is the one sent. The label is written into the box and read back
                // for the extras, and it is not saved again.
                searchEt.setText(tagNames.get(position).toString().trim());
                extras = new Bundle();
                extras.putString("SearchResultRedesignActivity", searchEt.getText().toString().trim());
                ActivityNavigator.startActivity(activityContext, SearchResultRedesignActivity.class, extras);
                finish();
                return true;
            }
        });

        searchTagFlow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the bound views must already be in the content
        // view by then.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_search_close, R.id.tv_search})
    public void onViewClicked(View view) {
        // Both ids are handled only when ClickGuard.allowClickWithToast returns true.
        if (ClickGuard.allowClickWithToast()) {
            switch (view.getId()) {
                case R.id.iv_search_close:
                    // Setting empty text fires afterTextChanged, which shows and reloads the
                    // history panel.
                    searchEt.setText("");
                    break;
                case R.id.tv_search:
                    // This follows the same flow as the keyboard search action in initListeners.
                    // Empty input only shows a toast; otherwise a new keyword is saved, the result
                    // screen opens and this one finishes.
                    if (StringUtil.isEmpty(searchEt.getText().toString().trim())) {
                        ToastUtils.show("\u641c\u7d22\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
                    } else {
                        KeyboardUtils.hideSoftInput(activityContext, searchEt);
                        // Only keywords not yet in the history are saved
                        if (historyBeans.size() != 0) {
                            for (int i = 0; i < historyBeans.size(); i++) {
                                selectedIndex = i;
                                String search_name = historyBeans.get(i).getSearch_name();
                                if (search_name.equals(searchEt.getText().toString().trim())) {
                                    break;
                                }
                            }
                            if (selectedIndex == historyBeans.size() - 1
                                    && !historyBeans.get(selectedIndex).getSearch_name().equals(searchEt.getText().toString().trim())) {
                                initViews();
                            }
                        } else {
                            initViews();
                        }
                        extras = new Bundle();
                        extras.putString("SearchResultRedesignActivity", searchEt.getText().toString().trim());
                        ActivityNavigator.startActivity(activityContext, SearchResultRedesignActivity.class, extras);
                        finish();
                    }
                    break;
            }
        }
    }
}

/*
 * Search entry screen that keeps a most-recent-first history of keywords, stored as a JSON string
 * list in AppPrefs under HISTORY_KEY. registerMessageReceiver loads that list and builds the
 * adapter, which initWidgets must do before attaching the item listeners. Pressing Enter records
 * the keyword through initViews and opens SearchResultActivity, and tapping a history entry opens
 * it too. Deleting one entry, clearing all entries, or an update_keyword event each keep the
 * in-memory list, the stored JSON and the adapter in step.
 */
package com.selnodex.itop.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.qrc.ScanActivity;
import com.selnodex.itop.adapter.HistoryAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.PostResult;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppPrefs;
import unnamed.ToastUtils;

public class HeadLinesSearchActivity extends BaseActivity {
    private ImageView scanButton;
    private TextView cancelButton, clearHistoryButton;
    private EditText searchEdit;
    private RecyclerView historyList;
    private HistoryAdapter historyAdapter;
    /**
     * The backing list handed to HistoryAdapter. It is always changed in place, so the adapter
     * sees edits after notifyDataSetChanged.
     */
    private List<String> historyKeywords = new ArrayList<>();
    private Gson gson = new Gson();
    public static final String HISTORY_KEY = "headlinesHistory";

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        // Reloads the history saved in prefs; when prefs hold nothing, the current list is left as
        // it is.
        if (result.getTag().equals("update_keyword")) {
            String historyjson = AppPrefs.getStringOr(activityContext, HISTORY_KEY, "");
            if (!TextUtils.isEmpty(historyjson)) {
                List<String> historyKeywords = gson.fromJson(historyjson, new TypeToken<List<String>>() {
                }.getType());
                this.historyKeywords.clear();
                this.historyKeywords.addAll(historyKeywords);
                historyAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_head_lines_search;
    }

    @Override
    protected void initWidgets() {
        scanButton = (ImageView) findViewById(R.id.btn_sacn);
        searchEdit = (EditText) findViewById(R.id.et_search);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        clearHistoryButton = (TextView) findViewById(R.id.btn_clearHistory);
        historyList = (RecyclerView) findViewById(R.id.rv_history);
        // Has to run first, because it creates historyAdapter, which the next lines use.
        registerMessageReceiver();
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // Removes the entry by row position and writes the shortened list back so
                        // the change persists in prefs.
                        historyKeywords.remove(position);
                        AppPrefs.putString(activityContext,
                                HeadLinesSearchActivity.HISTORY_KEY, new Gson().toJson(historyKeywords));
                        historyAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("key_word", historyAdapter.getItem(position));
                ActivityNavigator.startActivity(activityContext, SearchResultActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initListeners() {
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(activityContext, ScanActivity.class);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeadLinesSearchActivity.this.finish();
            }
        });
        clearHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the stored key instead of saving an empty list, so later reads fall back
                // to their empty default.
                AppPrefs.removeKey(activityContext, HISTORY_KEY);
                historyKeywords.clear();
                historyAdapter.notifyDataSetChanged();

            }
        });
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断是否是“ENTER”键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (searchEdit.getText().toString().trim().equals("")) {
                        ToastUtils.show("请输入关键词");
                    } else {
                        // The history is saved before the results open. The history gets the
                        // trimmed text, while the search gets the text as typed.
                        initViews();
                        Bundle bundle = new Bundle();
                        bundle.putString("key_word", searchEdit.getText().toString());
                        ActivityNavigator.startActivity(activityContext, SearchResultActivity.class, bundle);
                    }
                }
                return false;
            }
        });

    }

    /**
     * Appends the saved keywords to the list, so it must run before historyAdapter is used, and a
     * second call would add them twice.
     */
    public void registerMessageReceiver() {
        String jsonHistory = AppPrefs.getStringOr(activityContext, HISTORY_KEY, "");
        if (!TextUtils.isEmpty(jsonHistory)) {
            List<String> historyKeywords = gson.fromJson(jsonHistory, new TypeToken<List<String>>() {
            }.getType());
            this.historyKeywords.addAll(historyKeywords);
        }
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new HistoryAdapter(R.layout.item_history, historyKeywords);
        historyList.setAdapter(historyAdapter);

    }

    /**
     * Moves the keyword to the front: an existing entry that is equal after trimming is removed
     * first. For example, history [a, b, c] with keyword b becomes [b, a, c], a new keyword is
     * simply prepended, and the list is never trimmed to a size.
     */
    public void initViews() {
        String keyword = searchEdit.getText().toString().trim();
        for (int i = 0; i < historyKeywords.size(); i++) {
            if (keyword.equals(historyKeywords.get(i).trim())) {
                historyKeywords.remove(i);
                break;
            }
        }
        historyKeywords.add(0, keyword);
        AppPrefs.putString(activityContext, HISTORY_KEY, gson.toJson(historyKeywords));
        historyAdapter.notifyDataSetChanged();
    }

}

/*
 * Shows search results for a keyword across four tabbed pages and keeps a keyword history as a
 * JSON list in AppPrefs. initData reads the keyword from the intent and loads the saved history.
 * initWidgets builds one fragment per tab, gives each the same keyword bundle, and wires them to
 * the ViewPager and SlidingTabLayout. Pressing Enter with text moves that keyword to the front of
 * the history and posts an update_keyword PostResult carrying it on the default EventBus.
 * Destroying the screen posts the same event without a keyword.
 */
package com.selnodex.itop.activity.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.qrc.ScanActivity;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.search.HeadLinesContentFragment;
import com.selnodex.itop.fragment.search.MakeFormWorkFragment;
import com.selnodex.itop.fragment.search.TakeOrderTaskFragment;
import com.selnodex.itop.fragment.search.UserSearchFragment;
import com.selnodex.itop.model.PostResult;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppPrefs;
import org.greenrobot.eventbus.EventBus;
import unnamed.ToastUtils;

public class SearchResultActivity extends BaseActivity {
    /**
     * This is the intent extra key that initData reads for the keyword.
     */
    public static final String KEY_WORD = "key_word";

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private TextView cancelBtn;
    private ImageView scanIv;
    private EditText searchEt;
    /**
     * The number of titles sets how many fragments initWidgets creates and how many titles
     * onPageSelected resizes.
     */
    private String[] titles = new String[]{"\u5934\u6761\u5185\u5bb9", "\u5236\u4f5c\u6a21\u677f", "\u63a5\u5355\u4efb\u52a1",
            "i-TOP\u7528\u6237"};
    private String keyword;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The history list is kept newest first and mirrored to AppPrefs under headlinesHistory.
     */
    private List<String> history;
    private Gson gson;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // The event is posted before super.onDestroy and carries only the tag, with no keyword.
        EventBus.getDefault().post(new PostResult("update_keyword"));
        super.onDestroy();
    }

    @Override
    protected void initData() {
        keyword = getIntent().getStringExtra(KEY_WORD);
        history = new ArrayList<>();
        gson = new Gson();
        registerMessageReceiver();
    }

    public void registerMessageReceiver() {
        // Loads the saved keyword history
        String string = AppPrefs.getStringOr(activityContext, "headlinesHistory", "");
        // An empty stored value leaves history empty. Otherwise the JSON array is parsed with a
        // TypeToken, because a generic List<String> type cannot be given as a class literal.
        if (!TextUtils.isEmpty(string)) {
            List<String> list = gson.fromJson(string, new TypeToken<List<String>>() {
            }.getType());
            history.addAll(list);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initWidgets() {
        scanIv = (ImageView) findViewById(R.id.iv_scan);
        searchEt = (EditText) findViewById(R.id.search_et);
        cancelBtn = (TextView) findViewById(R.id.btn_cancel);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tl_headlines_tabs);
        viewPager = (ViewPager) findViewById(R.id.vp_headlines_viewpager);
        // A single Bundle holding the keyword under keyWord becomes the arguments of every
        // fragment.
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyword);
        for (int i = 0;i<titles.length;i++){
            // Index 0 falls to the else branch and gets HeadLinesContentFragment, while 1, 2 and 3
            // get the other three, so fragment order matches titles.
            if (i==1){
                MakeFormWorkFragment makeFormWork = new MakeFormWorkFragment();
               makeFormWork.setArguments(bundle);
                fragments.add(makeFormWork);
            } else if(i==2){
                TakeOrderTaskFragment takeOrderTask = new TakeOrderTaskFragment();
                takeOrderTask.setArguments(bundle);
                fragments.add(takeOrderTask);
            }else if (i==3){
                UserSearchFragment fragment = new UserSearchFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }else {
                HeadLinesContentFragment fragment = new HeadLinesContentFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        tabLayout.setViewPager(viewPager, titles, this, fragments);
        viewPager.setCurrentItem(0);
        // Only the first title starts out bold; onPageSelected later changes sizes but never
        // typefaces.
        tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD);
        tabLayout.getTitleView(0).setTextSize(19);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Enlarges the selected tab title
                for (int i = 0; i < titles.length; i++) {
                    if (i == position) {
                        tabLayout.getTitleView(position).setTextSize(19);
                    } else {
                        tabLayout.getTitleView(i).setTextSize(15);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With four pages, a limit of 4 keeps every page alive beside the current one, so
        // switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    protected void initListeners() {
        scanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(activityContext, ScanActivity.class);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The listener acts only on key release, so one press is handled once. Returning
                // false lets the key event continue to the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (searchEt.getText().toString().trim().equals("")) {
                        ToastUtils.show("\u8bf7\u8f93\u5165\u5173\u952e\u8bcd");
                    } else {
                        initViews();
                        EventBus.getDefault().post(new PostResult("update_keyword", searchEt.getText().toString().trim()));
                    }
                }
                return false;
            }
        });

    }

    private void initViews() {
        // Moves the current keyword to the top of the saved history
        String toString = searchEt.getText().toString().trim();
        // Stored entries are trimmed only for the comparison. With history [a, b, c], input b
        // gives [b, a, c] and input d gives [d, a, b, c], and the whole list is then saved back as
        // JSON.
        for (int i = 0; i < history.size(); i++) {
            if (toString.equals(history.get(i).trim())) {
                history.remove(i);
                break;
            }
        }
        history.add(0, toString);
        AppPrefs.putString(activityContext, "headlinesHistory", gson.toJson(history));
    }
}

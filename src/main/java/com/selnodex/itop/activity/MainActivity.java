package com.selnodex.itop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.home.MineFragment;
import com.selnodex.itop.fragment.mian.HeadlinesFragment;
import com.selnodex.itop.fragment.mian.MakeFragment;
import com.selnodex.itop.fragment.mian.ReceiptFragment;
import com.selnodex.itop.model.PostResult;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityNavigator;
import unnamed.LoginUtil;

/**
 * The main screen: four tabs, 头条 (HeadlinesFragment), 制作 (MakeFragment), 接单 (ReceiptFragment)
 * and 我的 (MineFragment), each fragment made the first time its tab is shown and then kept.
 */
public class MainActivity extends BaseActivity {
    /** Extra keys read from the hosting activity's intent by the hot list fragments. */
    public static final String keywordKey = "keyword";
    public static final String EXTRA_TITLE = "title";
    /** Extra set to "success" when the screen is reopened after a WeChat payment. */
    public static final String intentKey = "intent_key";
    /** Headlines sub-tab on show: 0 推荐, 1 关注. */
    public static int webViewType;

    private static final int[] TAB_IDS = {R.id.tab_headlines, R.id.tab_make, R.id.tab_receipt, R.id.tab_mine};
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    private int currentTab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Fragments kept by the fragment manager across a re-creation are taken back.
            tabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (tabs[i] != null) {
                restored.hide(tabs[i]);
            }
        }
        restored.commitNowAllowingStateLoss();
    }

    @Override
    protected void initWidgets() {
        selectTab(0);
    }

    @Override
    protected void initListeners() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == 3 && !LoginUtil.isLoggedIn(activityContext)) {
                        // 我的 is the user's own pages: a guest signs in first.
                        ActivityNavigator.startActivity(activityContext, LoginActivity.class);
                        return;
                    }
                    selectTab(index);
                }
            });
        }
    }

    @Override
    public void onEvent(PostResult result) {
        if ("make_template".equals(result.getTag())) {
            selectTab(1);
            // "0" is the Make tab's "all products" type.
            EventBus.getDefault().post(new PostResult("show_make", "0"));
        } else if ("news_to_main_activity".equals(result.getTag())) {
            selectTab(0);
        }
    }

    private void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && tabs[currentTab] != null) {
            transaction.hide(tabs[currentTab]);
        }
        if (tabs[index] == null) {
            tabs[index] = newTab(index);
            transaction.add(R.id.main_container, tabs[index], "tab" + index);
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        currentTab = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HeadlinesFragment();
            case 1:
                MakeFragment make = new MakeFragment();
                Bundle args = new Bundle();
                args.putString(MakeFragment.PRODUCT_TYPE_KEY, "0");
                make.setArguments(args);
                return make;
            case 2:
                return new ReceiptFragment();
            default:
                return new MineFragment();
        }
    }
}

/*
 * Lets the user set a price and count for three charge types on three tabbed fragments, shows the
 * running total, and returns the values to the caller. Starting values arrive as string arrays in
 * the intent, are parsed into the price and count fields, and are handed to each fragment. Each
 * fragment reports edits back through onValueChanged, which overwrites the matching fields and
 * recomputes the total label. Saving refuses a non-positive total and otherwise sends the fields
 * back under the same keys and array layout they were read from.
 */
package com.selnodex.itop.activity.extension;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.extension.OpenRelayFragment;
import com.selnodex.itop.fragment.extension.ReadFragment;
import com.selnodex.itop.fragment.extension.RealNameForwardingFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import unnamed.ActivityNavigator;
import unnamed.TabIndicatorHelper;
import unnamed.ToastUtils;
import unnamed.TransferCallback;

/**
 * 费用设置
 */
public class CostSettingActivity extends BaseActivity implements TransferCallback {


    /**
     * Tab titles double as the type keys passed to onValueChanged, so renaming one changes which
     * branch of its switch is taken.
     */
    public static final String TAB_REAL_NAME_FORWARDING = "留资转发";
    public static final String TAB_OPEN_RELAY = "匿名转发";
    public static final String TAB_READ = "阅读";
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_money)
    TextView mTvMoney;


    /**
     * 修改计算表的使用刷新标识
     **/
    private boolean isEdit = true;
    /**
     * Intent extra that sets the final value of isEdit, which each fragment receives as its
     * editable flag.
     */
    public static final String IS_EDIT_KEY = "is_edit";
    /**
     * openRelay
     */
    private double openRelayPrice;
    private long openRelayCount;
    /**
     * realNameForwarding
     */
    private double realNamePrice;
    private long realNameCount;

    private double readPrice;
    private long readCount;
    /**
     * Unit label for the read charge; it never enters the total and stays null unless the intent
     * or ReadFragment supplies one.
     */
    private String readUnit;

    private String amountText;//总费用


    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        registerMessageReceiver();


    }

    /**
     * Parses each non-empty entry into its field, and empty entries leave the field at zero or the
     * unit at null. Indexes are read unchecked, so each array must be present with at least two
     * entries (three for read). Numeric entries must parse, or valueOf throws
     * NumberFormatException.
     */
    private void registerMessageReceiver() {
        //设置标识
        Intent intent = getIntent();
        String[] real_name_forwarding_unit = intent.getStringArrayExtra("real_name_forwarding_unit");
        String[] open_relay_unit = intent.getStringArrayExtra("OPEN_RELAY");
        String[] read_unit = intent.getStringArrayExtra("read");

        /**
         * 没有数据是添加,设置可编辑状态
         * 有数据就是修改
         *  */
        if (!TextUtils.isEmpty(real_name_forwarding_unit[0])) {
            realNamePrice = Double.valueOf(real_name_forwarding_unit[0]);
            isEdit = false;
        }
        if (!TextUtils.isEmpty(real_name_forwarding_unit[1])) {
            realNameCount = Long.valueOf(real_name_forwarding_unit[1]);
            isEdit = false;
        }
        if (!TextUtils.isEmpty(open_relay_unit[0])) {
            openRelayPrice = Double.valueOf(open_relay_unit[0]);
            isEdit = false;
        }
        if (!TextUtils.isEmpty(open_relay_unit[1])) {
            openRelayCount = Long.valueOf(open_relay_unit[1]);
            isEdit = false;
        }
        if (!TextUtils.isEmpty(read_unit[0])) {
            readPrice = Double.valueOf(read_unit[0]);
            isEdit = false;
        }
        if (!TextUtils.isEmpty(read_unit[1])) {
            readCount = Long.valueOf(read_unit[1]);
            isEdit = false;
        }
        if (!TextUtils.isEmpty(read_unit[2])) {
            readUnit = read_unit[2];
            isEdit = false;
        }
        // The extra decides the final editable flag whatever the checks above set, and it defaults
        // to true when the caller leaves it out.
        isEdit = intent.getBooleanExtra(IS_EDIT_KEY, true);


        // initViews
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_setting;
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initWidgets() {
        setTitleText("费用设置");
        // With a limit of 3 and only three pages, no page is destroyed when swiping between tabs,
        // so each fragment keeps its entered state.
        if (mViewpager != null) {
            setupViewPager(mViewpager);
            //Set the number of pages that should be retained to either side of the current page in the view hierarchy in an idle state
            mViewpager.setOffscreenPageLimit(3);
        }
        mTabs.setupWithViewPager(mViewpager);
        // Posted so the indicator is adjusted after the tab strip has been laid out.
        mTabs.post(new Runnable() {
            @Override
            public void run() {
                TabIndicatorHelper.adjustTabStrip(mTabs, 16, 16, 1);
            }
        });

    }

    private void setupViewPager(ViewPager viewPager) {
        OpusDataListPagerAdapter adapter = new OpusDataListPagerAdapter(getSupportFragmentManager());

        // Fragments get whatever isEdit and price values the fields hold at this moment, so they
        // show the intent's values only if initData has already run. The tab titles added here are
        // also the type keys that fragments pass back to onValueChanged.
        adapter.addFragment(new RealNameForwardingFragment(this, isEdit, realNamePrice, realNameCount), TAB_REAL_NAME_FORWARDING);
        adapter.addFragment(new OpenRelayFragment(this, isEdit, openRelayPrice, openRelayCount), TAB_OPEN_RELAY);
        adapter.addFragment(new ReadFragment(this, isEdit, readPrice, readCount, readUnit), TAB_READ);

        viewPager.setAdapter(adapter);
    }


    /***
     * 接口回调 接受 数据改变响应
     *  @param type 取到的哪个fragment的数据
     * @param mValue element unit
     * @param v calculator unit
     * @param mUnit unit
     */
    @Override
    public void onValueChanged(String type, double mValue, long v, String mUnit) {

        // An unmatched type changes no field, yet the total is still recomputed.
        switch (type) {//切换pager style 传输数据
            case TAB_REAL_NAME_FORWARDING:
                realNamePrice = mValue;
                realNameCount = v;
                break;
            case TAB_OPEN_RELAY:
                openRelayPrice = mValue;
                openRelayCount = v;
                break;
            case TAB_READ:
                readPrice = mValue;
                readCount = v;
                readUnit = mUnit;
                break;
        }
        // 刷新UI界面
        initViews();
    }

    private void initViews() {
        // The read unit plays no part here. Example: 0.5×100 + 0.2×10 + 0.1×1000 gives 152.0,
        // shown as "152.00元".
        double v = (double) ((realNamePrice * realNameCount + openRelayPrice * openRelayCount) + readPrice * readCount);
        // Locale.US forces a dot decimal separator, so Double.valueOf in onViewClicked can parse
        // amountText back.
        amountText = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(v);
        // A zero or negative total is shown as plain "0", which onViewClicked also parses as zero
        // and rejects.
        if (v <= 0) {
            amountText = String.valueOf(0);
        }
        mTvMoney.setText(amountText + "元");

    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save: //返回
                // amountText is the rounded total, so a positive total below 0.005, formatted as
                // "0.00", is refused too.
                if (Double.valueOf(amountText) <= 0) {
                    ToastUtils.show("请设置费用");
                    return;
                }
                Bundle bundle = new Bundle();
                //实时更新数据
                bundle.putStringArray("real_name_forwarding_unit", new String[]{String.valueOf(realNamePrice), String.valueOf(realNameCount)});
                // Keys and element order match those read in registerMessageReceiver, so the
                // caller can pass these arrays back to reopen this screen with the same values.
                // Counts become integer strings and prices use Double's string form.
                bundle.putStringArray("OPEN_RELAY", new String[]{String.valueOf(openRelayPrice), String.valueOf(openRelayCount)});
                bundle.putStringArray("read", new String[]{String.valueOf(readPrice), String.valueOf(readCount), readUnit});
                // Finishes through ActivityNavigator with code 3, carrying the bundle.
                ActivityNavigator.finishWithResult(this, bundle, 3);
                break;

        }
    }


}

/*
 * Runs a guide screen that fetches app settings, then tag lists and advertisements, shows the ads
 * as swipeable pages, and then moves on to the main screen. initData sends request 1; its result
 * stores a domain and sends requests 24, 124 and 159, whose results store tag data in preferences
 * or build the pages. The pager, the indicator dots and the page-change listener share
 * currentPage, maxVisitedPage and the parallel ad lists, and each newly reached ad is recorded in
 * selectedAds. Leaving goes through initBehaviors, which passes selectedAds to MainActivity; if
 * the settings have not loaded yet, the jump waits until the request 1 reply arrives.
 */
package com.selnodex.itop.activity.welcome;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.MainActivity;
import com.selnodex.itop.activity.loading.WebViewActivity;
import com.selnodex.itop.adapter.GuidePageAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.OpenScreenadListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityNavigator;
import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ClickGuard;
import unnamed.DensityUtils;
import unnamed.GlideImageUtils;
import unnamed.GsonUtil;
import unnamed.PreferenceHelper;
import unnamed.RequestCallback2;
import com.gyf.barlibrary.ImmersionBar;
import unnamed.ToastUtils;

/**
 * 引导页
 */

public class OldGuideActivity extends BaseActivity implements View.OnClickListener, RequestCallback2 {

    @BindView(R.id.vp_guide)
    @NonNull
    ViewPager mVpGuide;
    @BindView(R.id.tv_start_jump)
    TextView mTvStartJump;
    @BindView(R.id.btn_start_jump)
    Button mBtnStartJump;

    /**
     * The same bundle key carries both the list of viewed ads sent to MainActivity and the single
     * ad sent to WebViewActivity.
     */
    public static final String EXTRA_SIGN = "sign";

    private GuidePageAdapter pageAdapter;

    /**
     * One dot per cover URL, indexed the same way as the pages, and created in initViews.
     */
    private ImageView[] indicatorViews;

    // 记录当前选中位置
    private int currentPage;

    /**
     * guideViews, coverUrls, redirectUrls and adList run in parallel: index i of each refers to
     * the same ad.
     */
    private List<View> guideViews = new ArrayList<>(); // 引导图片资源
    private List<String> coverUrls = new ArrayList<>();
    private List<String> redirectUrls = new ArrayList<>();
    /**
     * Stays null until a 159 reply with data arrives; the page-change and page-click listeners
     * both index into it.
     */
    private List<OpenScreenadListBean.DataBean> adList = null;
    /**
     * Page 0 is added when the pages are built, and onPageSelected adds pages reached later.
     */
    private List<OpenScreenadListBean.DataBean> selectedAds = new ArrayList<>(); // 用户浏览过的广告

    private ApiErrorHandler presenter;// 错误处理类的实例

    /**
     * -1 means no page has been recorded by the listener yet. The value only grows, so returning
     * to an earlier page never adds its ad twice; for example, the sequence 0, 1, 0, 1, 2 adds ads
     * 1 and 2 once each.
     */
    private int maxVisitedPage = -1; // 当前最大的照片索引

    /**
     * Set after the first settings reply, even if parsing failed, so later replies to request 1
     * are ignored and a pending jump can go ahead.
     */
    private boolean dataLoaded; // 同步数据完成的标志
    /**
     * Set when the user tries to leave before the settings arrive; the request 1 reply then
     * performs the jump.
     */
    private boolean jumpRequested; // 请求启动Activity的标志
    /**
     * Reused by several result branches as the target for parsing.
     */
    private JSONObject responseJson;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {
        // The handler sends the requests and reports back to this activity through the
        // RequestCallback2 methods below.
        presenter = new ApiErrorHandler(activityContext, this);
        requestData(1);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        statusBar = ImmersionBar.with(this);
        statusBar.fitsSystemWindows(false);
        statusBar.statusBarDarkFont(true);
        statusBar.statusBarColor(R.color.white);
        statusBar.init();
    }

    @Override
    protected void initWidgets() {
        setSwipeBackEnabled(false);// 禁用滑动返回
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void requestData(int nid) {
        // Each id selects an endpoint and its parameters, and the same id comes back in onResult
        // so replies can be told apart; ids 24 and 124 use the same endpoint and differ only by
        // tagType 4 or 3.
        switch (nid) {
            case 1:
                Map<String, String> map = new HashMap<>();
                presenter.sendParams(nid, activityContext, ApiConstants.Api.APP_SETTINGS, map);
                break;
            case 24:// 行业领域
                Map<String, String> map2 = new HashMap<>();
                map2.put("tagType", "4");
                presenter.sendParams(nid, activityContext, ApiConstants.ApiEndpoints.GET_TAGS, map2);
                break;
            case 124:// 行业分类
                Map<String, String> map3 = new HashMap<>();
                map3.put("tagType", "3");
                presenter.sendParams(nid, activityContext, ApiConstants.ApiEndpoints.GET_TAGS, map3);
                break;
            case 159:// 获取广告图
                Map<String, String> map4 = new HashMap<>();
                map4.put("advertisementPositionType", "1");
                map4.put("terminal", "mobile");
                presenter.sendParams(nid, activityContext, ApiConstants.ApiEndpoints.GET_ADVERTISEMENTS, map4);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int nid, String json) {
        Logger.d("getRequestData--->:" + json);
        switch (nid) {
            case 1:// 同步
                // Guards against a second settings reply, such as the one from the retry sent in
                // startJump.
                if (dataLoaded) break;
                Logger.d("getRequestData-->:" + json.toString().trim());
                try {
                    responseJson = new JSONObject(json);
                    // Expects a top-level AppSetting object holding a Domain string; a missing key
                    // jumps to the catch block and skips the three follow-up requests.
                    responseJson = responseJson.getJSONObject("AppSetting");
                    String api = responseJson.getString("Domain");
                    PreferenceHelper.putString2(activityContext, "check_url", api);
                    requestData(24);
                    requestData(124);
                    requestData(159);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                // Set outside the try block, so a reply that failed to parse still counts as
                // loaded.
                dataLoaded = true;
                if (jumpRequested)// 用户在同步报告返回之前按下跳转按钮
                {
                    initBehaviors();
                }
                break;
            case 24:// 同步行业领域
                try {
                    responseJson = new JSONObject(json);
                    Logger.d("getRequestData--->:" + responseJson.getString("data"));
                    // The data value is stored as a raw string under GoodField without being
                    // parsed.
                    PreferenceHelper.putString2(activityContext, "GoodField", responseJson.getString("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 124:// 同步行业分类
                try {
                    responseJson = new JSONObject(json);
                    PreferenceHelper.putString2(activityContext, "industry", responseJson.getString("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 159:// 同步广告图
                parseAdList(json);
                break;
        }
    }

    @Override
    public void onStatus(int nid, boolean hidden) {
    }

    @Override
    public void onError(int nid, String message) {
        switch (nid) {
            case 1:// 同步
                Logger.d("onRequestSuccessException--->:" + message);
                break;
        }
    }

    @Override
    public void onFailure(int nid, String json) {
        switch (nid) {
            case 1:// 检测地址
                Logger.d("Check_url=" + json);
                break;
        }
    }

    /**
     * 解析广告图
     */
    private void parseAdList(String json) {
        OpenScreenadListBean bean = GsonUtil.fromJson(json, OpenScreenadListBean.class);
        // A null parse result or a missing data list leaves the pager empty.
        if (bean == null || bean.getData() == null) return;
        adList = bean.getData();

        // With an empty ad list no pages or indicators are built and the start button stays
        // hidden. A missing data list is treated the same way.
        if (adList.size() > 0) {
            // Copies each ad's cover and redirect URL into lists indexed by page.
            for (int i = 0; i < adList.size(); i++) {
                String cover_url = adList.get(i).getCover_url();
                String redirection_url = adList.get(i).getRedirection_url();
                coverUrls.add(cover_url);
                redirectUrls.add(redirection_url);
            }

            // Page 0 is visible at once and is not reported through onPageSelected on first
            // display, so its ad is recorded here.
            selectedAds.add(adList.get(0));

            // Builds one page and one dot for each cover URL collected above.
            registerMessageReceiver();
        }
    }

    private void registerMessageReceiver() {
        // One LayoutParams instance filling the parent is shared by every page image.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // 使用ImageView作为引导页的内容
        for (int i = 0; i < coverUrls.size(); i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(lp);
            GlideImageUtils.loadImageByUrl(this, coverUrls.get(i), iv);
            guideViews.add(iv);
            // All pages share one click listener, which picks the ad by currentPage rather than by
            // the clicked view.
            iv.setOnClickListener(pageClickListener);
        }
        // 将引导图片添加到适配器
        pageAdapter = new GuidePageAdapter(guideViews);
        mVpGuide.setAdapter(pageAdapter);
        // 页面监听
        mVpGuide.setOnPageChangeListener(new PageChangeListener());
        initViews();
    }

    private void initViews() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.viewGroup_guide);
        // A single page can't be swiped to reach the last page, so the start button is shown here
        // directly.
        if (coverUrls.size() == 1) {
            mBtnStartJump.setVisibility(View.VISIBLE);
            mTvStartJump.setVisibility(View.GONE);
        }
        // 初始化引导页底端指示的小圆点
        indicatorViews = new ImageView[coverUrls.size()];
        for (int i = 0; i < coverUrls.size(); i++) {
            final ImageView indicatorItem = new ImageView(this);
            // 设置小圆点imageView的参数
            int distanceBetweenItems = DensityUtils.dp2px(this, 5.0F);
            indicatorItem.setPadding(distanceBetweenItems, 0, 0, 0);
            // 将小圆点layout添加到数组
            linearLayout.addView(indicatorItem);
            // Reads back the dot just added by index, which matches i as long as the container
            // starts out empty.
            indicatorViews[i] = (ImageView) linearLayout.getChildAt(i);
            indicatorViews[i].setImageDrawable(getResources().getDrawable(R.drawable.point1));
            indicatorViews[i].setOnClickListener(this);
            // The index tag tells onClick which page this dot stands for.
            indicatorViews[i].setTag(i);
        }
        // 设置默认选中的为第一张图片
        indicatorViews[currentPage].setImageDrawable(getResources().getDrawable(R.drawable.point2));
    }

    /**
     * 设置当前的引导页
     */
    private void setCurrentPage(int position) {
        // Out-of-range positions are ignored; for example, with 3 covers, position 3 is dropped.
        if (position < 0 || position >= coverUrls.size())
            return;

        mVpGuide.setCurrentItem(position);
    }

    /**
     * 更新引导页底端指示的小圆点
     */
    private void updateIndicator(int pos) {
        // Returns early when this dot is already selected, so the same page is not redrawn.
        if (pos < 0 || pos > coverUrls.size() || currentPage == pos) {
            return;
        }

        // The old dot is reset before the new one is set and currentPage is updated, which keeps a
        // single dot showing the selected drawable.
        indicatorViews[currentPage].setImageDrawable(getResources().getDrawable(R.drawable.point1));
        indicatorViews[pos].setImageDrawable(getResources().getDrawable(R.drawable.point2));

        currentPage = pos;
    }

    @Override
    public void onClick(View v) {
        // The tag "enter" leads straight to the main screen; any other tag is read as a page index
        // from a dot.
        if (v.getTag().equals("enter")) {
            initBehaviors();
        } else {
            int position = (Integer) v.getTag();
            // Changing the pager's page may also trigger onPageSelected, and the equality check in
            // updateIndicator then makes the repeated call below a no-op.
            setCurrentPage(position);
            updateIndicator(position);
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        private PageChangeListener() {
        }

        // 当新的页面被选中时调用
        @Override
        public void onPageSelected(int pos) {
            // 更新引导页底端指示的小圆点
            updateIndicator(pos);

            // Only the last page shows the start button; every other page shows the text view
            // instead.
            if (pos == coverUrls.size() - 1) {
                mBtnStartJump.setVisibility(View.VISIBLE);
                mTvStartJump.setVisibility(View.GONE);
            } else {
                mBtnStartJump.setVisibility(View.GONE);
                mTvStartJump.setVisibility(View.VISIBLE);
            }

            // For example, when maxVisitedPage is 1 and pos is 2, ad 2 is added; going back to pos
            // 1 adds nothing.
            if (maxVisitedPage < pos) {
                maxVisitedPage = pos;
                selectedAds.add(adList.get(pos)); // 记录浏览过的广告
            }
        }

        // 状态改变时调用
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

    }

    public void startJump(View view) {
        // Passes through the ClickGuard check first; if the settings have not loaded, the jump is
        // marked pending and request 1 is sent again, and its reply then calls initBehaviors.
        if (ClickGuard.allowClickWithToast()) {
            if (dataLoaded) {
                initBehaviors();
            } else {
                jumpRequested = true;
                requestData(1);
                ToastUtils.show("网络不给力");
            }
        }
    }

    private void initBehaviors() {
        // Reports a guide event through StatService before starting the main screen.
        StatService.onEvent(this, "guide", "启动成功");

        Bundle bundle = new Bundle();
        // The raw ArrayList cast works because selectedAds is created as an ArrayList in its field
        // initializer.
        bundle.putParcelableArrayList(EXTRA_SIGN, (ArrayList) selectedAds);
        ActivityNavigator.startActivity(activityContext, MainActivity.class, bundle, true);
    }

    private View.OnClickListener pageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!ClickGuard.allowClickWithToast()) return;
            // Ads without a redirect URL do nothing when clicked.
            if (TextUtils.isEmpty(redirectUrls.get(currentPage))) return;
            Bundle bundle = new Bundle();
            bundle.putString(WebViewActivity.EXTRA_URL, redirectUrls.get(currentPage));
            // The ad and its URL come from the same currentPage index, so WebViewActivity receives
            // a matching pair.
            bundle.putParcelable(EXTRA_SIGN, adList.get(currentPage));// 当前页对应的广告
            ActivityNavigator.startActivity(OldGuideActivity.this.activityContext, WebViewActivity.class, bundle);
        }
    };
}

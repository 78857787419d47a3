/*
 * Shows hot-content pages in a pager that cannot be swiped, switched by tab text views where the
 * selected tab is drawn in the highlight color. initWidgets builds two pages (资讯, 视频) for users of
 * type 3 and three pages (H5, 资讯, 视频) otherwise, then may preselect a page from the status extra.
 * goods, onEvent and onActivityResult all map tabs, event tags and request codes to page indexes
 * through the same user-type check. The hot issue button asks for storage permission and, once it
 * is granted, switches the fragments into their editing views.
 */
package com.selnodex.itop.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.mine.MineHotH5Fragment;
import com.selnodex.itop.fragment.mine.MineHotVedioFragment;
import com.selnodex.itop.fragment.mine.MineHotZixunFragment;
import com.selnodex.itop.model.ArticleDetailBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.view.NoScrollViewpager;
import com.selnodex.itop.view.PhotoImageDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginUtil;
import unnamed.MineHotCallback;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.ToastUtils;

public class MineHotActivity extends BaseActivity {
    /**
     * Intent extra key whose value, one of the three STATUS constants, chooses the page opened on
     * start.
     */
    public static final String STATUS_KEY = "status";
    public static final String STATUS_H5 = "1";
    public static final String STATUS_ZIXUN = "2";
    public static final String STATUS_VIDEO = "3";

    @BindView(R.id.h5_list_tv)
    TextView h5ListTv;
    @BindView(R.id.zixun_tv)
    TextView zixunTv;
    @BindView(R.id.vedio_tv)
    TextView vedioTv;
    @BindView(R.id.hot_issue_tv)
    TextView hotIssueTv;

    @BindView(R.id.viewpager)
    NoScrollViewpager viewpager;
    /**
     * titles and fragments are handed to the pager adapter by reference and must stay the same
     * length, since the adapter counts titles but fetches fragments by the same position.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private MineHotVedioFragment vedioFragment;
    private MineHotZixunFragment zixunFragment;
    private MineHotH5Fragment h5Fragment;
    private MineHotCallback callback;
    /**
     * Position in this array is the branch index used by initWidgets: 0 for H5, 1 for 资讯, 2 for
     * video.
     */
    private static final String[] STATUS_VALUES = {
            STATUS_H5,
            STATUS_ZIXUN,
            STATUS_VIDEO
    };
    //添加viewpager的适配器  itemtitle
    private ItemTitlePagerAdapter pagerAdapter;

    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;

    @BindView(R.id.list_head)
    RelativeLayout listHead;
    private ArticleDetailBean articleDetail;
    //当前选中的项
    private int currentTab = 1;

    /**
     * Opts in to the base class's event bus handling that onEvent overrides.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_hot;
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs the tab setup in this order: pages and titles, adapter, offscreen limit, a forced click
     * on the first tab, then the optional status extra, so the extra's choice overrides the
     * default first page.
     */
    @Override
    protected void initWidgets() {
        setTitleText("热点");
        hotIssueTv.setVisibility(View.VISIBLE);
        h5Fragment = new MineHotH5Fragment();
        zixunFragment = new MineHotZixunFragment();
        vedioFragment = new MineHotVedioFragment();

        // Type 3 users get two pages: the first tab is relabelled 资讯 and the second 视频, the third
        // tab is hidden, and page 0 holds the 资讯 fragment while page 1 holds the video fragment.
        if (LoginUtil.getLoginMessage(activityContext).getUser_type() == 3) {
            zixunTv.setText("视频");
            h5ListTv.setText("资讯");

            titles.clear();
            fragments.clear();
            titles.add("资讯");
            titles.add("视频");

            currentTab = 2;
            vedioTv.setVisibility(View.GONE);


            vedioTv.setTextColor(getResources().getColor(R.color.color_434a5c));
            zixunTv.setTextColor(getResources().getColor(R.color.color_434a5c));
            h5ListTv.setTextColor(getResources().getColor(R.color.color_fda5ed));

            // The list receives what newInstance returns, not the instances created above;
            // onGranted later reassigns the fields from the adapter.
            fragments.add(zixunFragment.newInstance(titles.get(0)));
            fragments.add(vedioFragment.newInstance(titles.get(1)));
        } else {
            titles.clear();
            fragments.clear();
            titles.add("H5");
            titles.add("资讯");
            titles.add("视频");
            fragments.add(h5Fragment.newInstance(titles.get(0)));
            fragments.add(zixunFragment.newInstance(titles.get(1)));
            fragments.add(vedioFragment.newInstance(titles.get(2)));
        }

        // 设置viewpager适配器
        pagerAdapter = new ItemTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        // The limit is at least the page count minus one, so all pages stay retained while another
        // is shown.
        switch (LoginUtil.getLoginMessage(activityContext).getUser_type()) {
            case 3:
                viewpager.setOffscreenPageLimit(2);
                break;
            default:
                viewpager.setOffscreenPageLimit(3);
                break;
        }

        viewpager.setCurrentItem(0);

        //viewpager的滑动
        viewpager.setNoScroll(true);
        //刻意触发点击事件
        h5ListTv.performClick();

        //跳转调过来的
        if (getIntent().hasExtra(STATUS_KEY)) {
            Logger.d("initView---->:" + getIntent().getStringExtra(STATUS_KEY));
            // Each status value is compared in turn; a status that matches none of them leaves the
            // first page selected by the forced click.
            for (int i = 0; i < STATUS_VALUES.length; i++) {
                String value = STATUS_VALUES[i];
                if (getIntent().getStringExtra(STATUS_KEY).equals(value)) {
                    if (i == 0) {
                        // An articleDetailBean extra switches the screen to editing: the title
                        // changes and the list header is hidden.
                        if (getIntent().getExtras().getSerializable("articleDetailBean") != null) {
                            setTitleText("编辑热点");
                            listHead.setVisibility(View.GONE);
                        }
                        goods(h5ListTv);
                    } else if (i == 1) {
                        if (getIntent().getExtras().getSerializable("articleDetailBean") != null) {
                            setTitleText("编辑热点");
                            listHead.setVisibility(View.GONE);
                        }
                        // The 资讯 case is written out here instead of calling goods; for type 3 it
                        // ends with the first tab highlighted and page 0, which holds the 资讯
                        // fragment there, and otherwise with page 1.
                        currentTab = 2;
                        h5ListTv.setTextColor(getResources().getColor(R.color.color_434a5c));
                        zixunTv.setTextColor(getResources().getColor(R.color.color_fda5ed));
                        vedioTv.setTextColor(getResources().getColor(R.color.color_434a5c));

                        if (LoginUtil.getLoginMessage(activityContext).getUser_type() == 3) {
                            h5ListTv.setTextColor(getResources().getColor(R.color.color_fda5ed));
                            zixunTv.setTextColor(getResources().getColor(R.color.color_434a5c));
                            viewpager.setCurrentItem(0);
                        } else {
                            viewpager.setCurrentItem(1);
                        }
                    } else if (i == 2) {
                        if (getIntent().getExtras().getSerializable("articleDetailBean") != null) {
                            setTitleText("编辑热点");
                            listHead.setVisibility(View.GONE);
                        }
                        // goods picks page 1 for type 3 users and page 2 otherwise, so the video
                        // page is reached in both layouts.
                        goods(vedioTv);
                    }
                }
            }
        }
    }

    /**
     * Moves the pager by event tag without recoloring the tabs: ADD goes to the 资讯 page (0 for
     * type 3, else 1), ADD_H5 to page 0 and ADD_Video to page 2.
     */
    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        if (result.getTag().equals("ADD")) {
            viewpager.setCurrentItem(LoginUtil.getLoginMessage(activityContext).getUser_type() == 3 ? 0 : 1);
        } else if (result.getTag().equals("ADD_H5")) {
            viewpager.setCurrentItem(0);
        } else if (result.getTag().equals("ADD_Video")) {
            viewpager.setCurrentItem(2);
        }
        // Checked apart from the chain above; hot_kill closes the activity.
        if (result.getTag().equals("hot_kill")) {
            finish();
        }
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Keeps currentTab (1, 2 or 3 for the clicked tab), the tab colors and the pager in step. Tabs
     * 1 and 2 map to pages 0 and 1 in both layouts, while tab 3 maps to page 1 for type 3 and page
     * 2 otherwise. For example, tab 3 on the two-page type 3 layout opens the video page at 1.
     */
    @OnClick({R.id.h5_list_tv, R.id.zixun_tv, R.id.vedio_tv})
    public void goods(View view) {
        if (view.getId() == R.id.h5_list_tv) {
            currentTab = 1;
            h5ListTv.setTextColor(getResources().getColor(R.color.color_fda5ed));
            zixunTv.setTextColor(getResources().getColor(R.color.color_434a5c));
            vedioTv.setTextColor(getResources().getColor(R.color.color_434a5c));
            viewpager.setCurrentItem(0);
        } else if (view.getId() == R.id.zixun_tv) {
            currentTab = 2;
            h5ListTv.setTextColor(getResources().getColor(R.color.color_434a5c));
            zixunTv.setTextColor(getResources().getColor(R.color.color_fda5ed));
            vedioTv.setTextColor(getResources().getColor(R.color.color_434a5c));
            viewpager.setCurrentItem(1);
        } else if (view.getId() == R.id.vedio_tv) {
            currentTab = 3;
            h5ListTv.setTextColor(getResources().getColor(R.color.color_434a5c));
            zixunTv.setTextColor(getResources().getColor(R.color.color_434a5c));
            vedioTv.setTextColor(getResources().getColor(R.color.color_fda5ed));
            if (LoginUtil.getLoginMessage(activityContext).getUser_type() == 3) {
                viewpager.setCurrentItem(1);
            } else {
                viewpager.setCurrentItem(2);
            }

        }
    }

    /**
     * Only hot_issue_tv is handled; clicks on the two toolbar views fall through the switch.
     */
    @OnClick({R.id.toolbar_right_btn, R.id.toolbar_right_tv, R.id.hot_issue_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hot_issue_tv:
                registerMessageReceiver();
                break;
        }
    }

    /**
     * Asks for external storage write permission through PermissionRequester, passing a dialog
     * builder with the prompt texts; the callback decides what happens next.
     */
    private void registerMessageReceiver() {
        PermissionRequester.PermissionDialogBuilder permissionDialogBuilder = new PermissionRequester.PermissionDialogBuilder("提示",
                "当前应用缺少相机权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n",
                "取消", "打开权限");
        PermissionRequester.request(this, new PermissionCallback() {
            @Override
            public void onGranted(@NonNull String[] permission) {
                setTitleText("发布热点");

                // Fragments are fetched from the adapter by position, so these casts rely on the
                // page order built in initWidgets: 资讯 then video for type 3, and H5, 资讯, video
                // otherwise.
                if (LoginUtil.getLoginMessage(activityContext).getUser_type() == 3) {
                    zixunFragment = (MineHotZixunFragment) pagerAdapter.getItem(0);
                    zixunFragment.showDetailView();

                    vedioFragment = (MineHotVedioFragment) pagerAdapter.getItem(1);
                    vedioFragment.showScrollView();
                    // Hiding the button stops the switch into editing views from being requested
                    // again.
                    hotIssueTv.setVisibility(View.GONE);
                } else {
                    zixunFragment = (MineHotZixunFragment) pagerAdapter.getItem(1);
                    zixunFragment.showDetailView();

                    vedioFragment = (MineHotVedioFragment) pagerAdapter.getItem(2);
                    vedioFragment.showScrollView();

                    h5Fragment = (MineHotH5Fragment) pagerAdapter.getItem(0);
                    h5Fragment.showEditView();
                    hotIssueTv.setVisibility(View.GONE);
                }
            }

            // On refusal only a toast is shown and the pages stay unchanged.
            @Override
            public void onDenied(@NonNull String[] permission) {
                ToastUtils.show("用户拒绝相机权限");
            }
        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, true, permissionDialogBuilder);


    }

    /**
     * Serves the activity's fragment and title lists; both are read by position, and getItem hands
     * back the stored instance rather than building one.
     */
    public class ItemTitlePagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public ItemTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        /**
         * Replacing either list calls notifyDataSetChanged so the pager rereads the count and
         * titles.
         */
        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        public void setTitles(List<String> titles) {
            this.titles = titles;
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    public void setCallback(MineHotCallback callback) {
        this.callback = callback;
    }

    /**
     * Routes a result to the fragment page that started it, chosen by request code and user type;
     * if no user is logged in, the login screen opens instead and nothing is forwarded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Logger.d("onActivityResult---->:" + requestCode);
        if (LoginUtil.isLoggedIn(activityContext) == false) {
            startActivityTo(LoginActivity.class);
            ToastUtils.show("请先登录");
        } else {
            // Users of types other than 1, 2 and 3 get no forwarding.
            switch (LoginUtil.getLoginMessage(activityContext).getUser_type()) {
                case 1:
                case 2:
                    // The cover codes go to the 资讯 page at index 1, the photo dialog code to the
                    // video page at 2, and 1000 to the H5 page at 0; the tests run in order, so
                    // the first match wins.
                    if (requestCode ==zixunFragment.REQUEST_COVER||
                            requestCode ==zixunFragment.REQUEST_COVER_1
                            ||requestCode ==zixunFragment.REQUEST_COVER_2
                            ||requestCode ==zixunFragment.REQUEST_COVER_3) {
                        fragments.get(1).onActivityResult(requestCode, resultCode, intent);
                    }else if(requestCode==(PhotoImageDialog.REQUEST_CODE)){
                        fragments.get(2).onActivityResult(requestCode, resultCode, intent);
                    }else if(requestCode==(1000)){
                        fragments.get(0).onActivityResult(requestCode, resultCode, intent);
                    }
                    break;
                // With two pages the same codes shift down, so covers go to index 0 and the photo
                // dialog code to index 1; code 1000 is not forwarded.
                case 3:
                    if (requestCode ==zixunFragment.REQUEST_COVER||
                            requestCode ==zixunFragment.REQUEST_COVER_1
                            ||requestCode ==zixunFragment.REQUEST_COVER_2
                            ||requestCode ==zixunFragment.REQUEST_COVER_3) {
                        fragments.get(0).onActivityResult(requestCode, resultCode, intent);
                    }else if(requestCode==(PhotoImageDialog.REQUEST_CODE)){
                        fragments.get(1).onActivityResult(requestCode, resultCode, intent);
                    }
                    break;
            }
            Logger.d("onActivityResult---->:" + requestCode);
        }
    }

}

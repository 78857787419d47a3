/*
 * Lets the user pick tags for a work under one of three tabs and then moves on to the work
 * settings screen. initData reads the product bean and the title, price, message and image url
 * extras from the intent. initWidgets sets up the toolbar and marks the first tab selected, and
 * initListeners shows that tab's fragment. Tapping a tab records tabIndex, highlights its label
 * and shows its fragment, which is created on first use inside R.id.flyout with tags taken from
 * the product bean. nextStep asks the current tab's fragment for its selected list and, when it
 * has at least four entries, passes the product bean and that list on and closes this screen.
 */
package com.selnodex.itop.activity.myWork;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.mine.opus.OpusSettingActivity;
import com.selnodex.itop.activity.mine.opus.OpusSettingOneActivity;
import com.selnodex.itop.adapter.opus.OpusDataListPagerAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.myWorks.TableFragment;
import com.selnodex.itop.fragment.myWorks.OnePagerTableFragment;
import com.selnodex.itop.fragment.myWorks.VideoTableFragment;
import com.selnodex.itop.model.ProductGetBean;
import com.selnodex.itop.model.myWords.SelectTabBean;
import com.selnodex.itop.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择作品类型tab
 */
public class SelectTableActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tv_scene)
    TextView mTvScene;
    @BindView(R.id.fl_scene)
    FrameLayout mFlScene;
    @BindView(R.id.tv_one_pager)
    TextView mTvOnePager;
    @BindView(R.id.fl_one_pager)
    FrameLayout mFlOnePager;
    @BindView(R.id.tv_voide)
    TextView mTvVoide;
    @BindView(R.id.fl_voide)
    FrameLayout mFlVoide;
    @BindView(R.id.toolbar_layout)
    RelativeLayout mToolbarLayout;
    private OpusDataListPagerAdapter pagerAdapter;
    private TableFragment sceneFragment;
    private OnePagerTableFragment onePagerFragment;
    private VideoTableFragment videoFragment;
    private Dialog dialog;
    private WheelView wheelView;


    /**
     * Intent extra keys for the values read in registerMessageReceiver.
     */
    public static final String TITLE_KEY = "title";
    public static final String PRICE_KEY = "price";
    public static final String PRODUCT_MSG_KEY = "product_msg";
    public static final String IMAGE_URL_KEY = "image_url";
    private String title;
    private String price;
    private String productMsg;
    private String imageUrl;
    /**
     * 0, 1 and 2 mean the scene, one-page and video tabs; the value decides which fragment
     * nextStep reads and which titles showPopup uses.
     */
    private int tabIndex;
    /**
     * Must be set from the intent before any fragment is created, because showFragment reads its
     * tag lists.
     */
    private ProductGetBean productBean;
    private String productType;
    private String productTags;//作品分类
    /**
     * Holds the last list returned by a tab fragment; nextStep reads it after its switch.
     */
    private ArrayList<String> selectedData;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_table;
    }

    @Override
    protected void initData() {
        registerMessageReceiver();
    }

    private List<SelectTabBean.DataBean> dataList;

    /**
     * 读取传入的作品信息和标题、价格等参数
     */
    private void registerMessageReceiver() {
        // The product bean is read under the OpusSettingOneActivity key; the other four extras
        // only replace their fields when non-empty, so a missing or empty value leaves the field
        // null.
        Bundle bundle = getIntent().getExtras();
        ProductGetBean productGetBean = (ProductGetBean) bundle.get(OpusSettingOneActivity.productBeanKey);
        Logger.d("initGetIntent--->:" + productGetBean.toString());

        if (productGetBean != null) {
            productBean = productGetBean;
            // The product type and tags are kept apart because every tab fragment receives them
            // along with its own tag list.
            ProductGetBean.DataBean.ProductBean product = productBean.getData().getProduct();
            productType = product.getProduct_type();
            productTags = product.getProduct_tags();

        }


        String titleStr = getIntent().getStringExtra(TITLE_KEY);
        if (!TextUtils.isEmpty(titleStr)) {
            title = titleStr;
        }

        String priceStr = getIntent().getStringExtra(PRICE_KEY);
        if (!TextUtils.isEmpty(priceStr)) {
            price = priceStr;
        }

        String productMsgStr = getIntent().getStringExtra(PRODUCT_MSG_KEY);
        if (!TextUtils.isEmpty(productMsgStr)) {
            productMsg = productMsgStr;
        }

        String imageUrlStr = getIntent().getStringExtra(IMAGE_URL_KEY);
        if (!TextUtils.isEmpty(imageUrlStr)) {
            imageUrl = imageUrlStr;
        }
    }

    @Override
    protected void initWidgets() {
        // The right toolbar text becomes the next-step action bound to nextStep.
        showHint("下一步");
        setTitleText(title);
        // Only the label is marked here; the matching fragment is shown by initListeners.
        mTvScene.setSelected(true);

    }

    @Override
    protected void initListeners() {
        pagerAdapter = new OpusDataListPagerAdapter(getSupportFragmentManager());
        // Shows the scene tab at start, which matches tabIndex's default of 0.
        showFragment(0);
    }

    @OnClick({R.id.fl_scene, R.id.fl_one_pager, R.id.fl_voide})
    public void switchTable(View view) {
        // Ids other than the three tabs leave the tab state unchanged.
        switch (view.getId()) {
            case R.id.fl_scene:
                selectTab(mTvScene);
                showFragment(0);
                // The place of this assignment relative to showFragment does not matter, since
                // showFragment does not read tabIndex.
                tabIndex = 0;
                break;
            case R.id.fl_one_pager:
                selectTab(mTvOnePager);
                tabIndex = 1;
                showFragment(1);
                break;
            case R.id.fl_voide:
                tabIndex = 2;
                selectTab(mTvVoide);
                showFragment(2);
                break;
        }

    }

    /**
     * Each fragment is created once and after that only hidden or shown, so its selections survive
     * tab switches. For example, tapping one-page, then scene, then one-page again adds the
     * one-page fragment on the first tap and only shows it on the third.
     */
    private void showFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // 先隐藏其它的Fragment然后再显示相应的Fragment,防止重叠
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (sceneFragment == null) {
                    sceneFragment = new TableFragment();
                    // The fragment gets its tags before it is added, while the transaction is
                    // still uncommitted.
                    sceneFragment.bindSceneTags(productType, productTags, productBean.getData().getScene_tag());
                    transaction.add(R.id.flyout, sceneFragment);
                } else {
                    transaction.show(sceneFragment);
                }
                break;
            case 1:
                if (onePagerFragment == null) {
                    onePagerFragment = new OnePagerTableFragment();
                    onePagerFragment.bindTagData(productType, productTags, productBean.getData().getPage_tag());
                    transaction.add(R.id.flyout, onePagerFragment);
                } else {
                    transaction.show(onePagerFragment);
                }
                break;
            case 2:
                if (videoFragment == null) {

                    videoFragment = new VideoTableFragment();
                    videoFragment.setWorkTags(productType, productTags, productBean.getData().getVideo_tag());
                    transaction.add(R.id.flyout, videoFragment);
                } else {
                    transaction.show(videoFragment);
                }
                break;
        }

        // commit schedules the hide, add and show steps to run together.
        transaction.commit();
    }

    /**
     * Hides every fragment created so far, including the one about to be shown; its show comes
     * later in the same transaction, so it ends up visible.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (sceneFragment != null)
            transaction.hide(sceneFragment);
        if (onePagerFragment != null) {
            transaction.hide(onePagerFragment);
        }
        if (videoFragment != null) {
            transaction.hide(videoFragment);
        }

    }

    /**
     * Clears all three labels first, so exactly one tab label is selected afterwards.
     */
    private void selectTab(TextView view) {
        mTvScene.setSelected(false);
        mTvOnePager.setSelected(false);
        mTvVoide.setSelected(false);
        view.setSelected(true);
    }

    @OnClick(R.id.toolbar_right_tv)
    public void nextStep() {
        // Each tab's fragment returns its chosen list through a differently named method; a tab
        // whose fragment was never created leaves selectedData as it was.
        switch (tabIndex) {
            case 0:
                if (sceneFragment!=null) {
                    selectedData = sceneFragment.recreateActivity();
                }
                break;
            case 1:
                if (onePagerFragment!=null) {
                    selectedData = onePagerFragment.onUnReadMsgUpdate();
                }
                break;
            case 2:
                if (videoFragment!=null) {
                    selectedData = videoFragment.onUnReadMsgUpdate();
                }
                break;
        }


        // With fewer than four entries the user stays on this screen and no message is shown.
        if (selectedData.size() >= 4) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(OpusSettingActivity.productBeanKey, productBean);
            bundle.putStringArrayList("data_list", selectedData);
            // Calling finish after starting the next screen removes this one from the back stack.
            startActivityWithExtras(OpusSettingActivity.class, bundle);
            finish();
        }
    }

    /**
     * Builds a dialog holding a wheel of list items under a title chosen by clickItem and
     * tabIndex; for example, clickItem 2 gives "技术" on tab 1 and "时长" on tab 2.
     */
    private void showPopup(int clickItem, ArrayList<String> list) {
        View view = LayoutInflater.from(activityContext).inflate(R.layout.layout_pop_name, null);
        TextView mTvTitle = (TextView) view.findViewById(R.id.tv_pop_title);
        wheelView = (WheelView) view.findViewById(R.id.select_et);
        // The titles for clickItem 1 and 2 depend on the tab, while those for 0 and 3 do not; any
        // other value leaves the layout's own title.
        switch (clickItem) {
            case 0://用途
                mTvTitle.setText("用途");
                break;
            case 1://行业/尺寸
                switch (tabIndex) {
                    case 0:
                    case 1:
                        mTvTitle.setText("行业");
                        break;
                    case 2:
                        mTvTitle.setText("尺寸");
                        break;
                }
                break;
            case 2://热点/技术/时长
                switch (tabIndex) {
                    case 0:
                        mTvTitle.setText("热点");
                        break;
                    case 1:
                        mTvTitle.setText("技术");
                        break;
                    case 2:
                        mTvTitle.setText("时长");
                        break;
                }
                break;
            case 3://风格
                mTvTitle.setText("风格");
                break;
        }
        wheelView.setData(list);
        // The wheel starts at its first entry.
        wheelView.setDefault(0);
        dialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        // The dialog is full width, as tall as its content and centred on screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The confirm button reads the wheel's selected text and closes the dialog; cancel only
        // closes it.
        view.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wheelView.getSelectedText();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}

/*
 * Asset-management screen that swaps between two fragments in one container using a toolbar text
 * button. initData sets up the toolbar and shows the manager fragment. Each tap on the right-hand
 * text flips deleteMode and calls showFragment, which hides whichever fragments exist and then
 * adds or shows the requested one in a single transaction. Fragments are created on first display
 * and kept afterwards, so switching back reuses the same instance.
 */
package com.selnodex.itop.activity.mine;

import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.my.AssetsListAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.fragment.DeletedAssetsFragment;
import com.selnodex.itop.fragment.ManagerAssetsFragment;

import unnamed.ApiErrorHandler;
import unnamed.RequestCallback2;
import unnamed.ResultListener;

/**
 * 资产管理页面
 *
 */

public class StayAssetsActivity extends BaseActivity implements RequestCallback2 {

    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.returnBack)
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

    @BindView(R.id.assets_content)
    FrameLayout content;

    //资产管理

    private ManagerAssetsFragment managerFragment;
    private DeletedAssetsFragment deletedFragment;
    /**
     * True while the deleted-assets fragment is on screen; it starts false to match the manager
     * fragment that initData shows.
     */
    private boolean deleteMode = false;

    //适配器
    private AssetsListAdapter assetsAdapter;
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;

    ResultListener presenter;
    private boolean loaded = false;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }


    @Override
    protected void initData() {
        presenter = new ApiErrorHandler(activityContext, this);
        // Needs the bound toolbar views to be set already, because it writes the title and text
        // colour directly.
        toolbarTitle.setText("留资");
        toolbarRightTv.setTextColor(Color.parseColor("#eb6ea5"));
        showFragment(0);
    }

    private void showFragment(int index) {
        // Hiding both fragments before adding or showing one keeps exactly one visible in the
        // container. An index other than 0 or 1 only hides them and commits.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                // The first call adds a new fragment to assets_content; later calls only show the
                // kept instance, so a fragment is never added twice.
                if (managerFragment == null) {
                    managerFragment = new ManagerAssetsFragment();
                    transaction.add(R.id.assets_content, managerFragment);
                } else {
                    transaction.show(managerFragment);
                }
                toolbarRightTv.setText("管理");
                break;
            case 1:
                if (deletedFragment == null) {
                    deletedFragment = new DeletedAssetsFragment();
                    transaction.add(R.id.assets_content, deletedFragment);
                } else {
                    transaction.show(deletedFragment);
                }
                toolbarRightTv.setText("删除");

                break;
        }
        transaction.commit();
    }

    /**
     * The null checks skip fragments that have not been created yet; on the first call both are
     * null and nothing is hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (managerFragment != null) {
            transaction.hide(managerFragment);
        }
        if (deletedFragment != null) {
            transaction.hide(deletedFragment);
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_stayassets;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.toolbar_right_img, R.id.toolbar_right_btn, R.id.toolbar_right_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_tv:
                // Worked case: deleteMode starts false, so the first tap sets it true and shows
                // index 1 with the label "删除". The next tap sets it false and shows index 0 with
                // "管理". Only the text view is handled; taps on the image or button reach this
                // switch but match no case.
                if (deleteMode) {
                    toolbarRightTv.setText("管理");
                    deleteMode = false;
                    showFragment(0);

                } else {
                    toolbarRightTv.setText("删除");
                    deleteMode = true;
                    showFragment(1);
                }
                break;
        }
    }

    @Override
    public void requestData(int date) {

    }

    @Override
    public void onResult(int s, String date) {

    }

    private void resetState(int id) {
    }

    @Override
    public void onError(int i, String message) {

    }

    @Override
    public void onFailure(int i, String message) {

    }

    @Override
    public void onStatus(int i, boolean b) {

    }
}

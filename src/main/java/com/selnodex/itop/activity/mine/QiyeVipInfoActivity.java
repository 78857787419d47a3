/*
 * Member-information screen that inflates activity_qiye_vip_info, sets its title and closes when
 * the back control is clicked. It binds a toolbar and a set of member detail views, but no code
 * here writes to them, so they show whatever the layout holds. All RequestCallback2 methods are
 * empty, so no data is requested or shown.
 */
package com.selnodex.itop.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

import unnamed.RequestCallback2;

public class QiyeVipInfoActivity extends BaseActivity implements RequestCallback2 {

    public static String vipTypeKey = "vip_type";

    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.iv_return_back)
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
    @BindView(R.id.iv_vip_card)
    ImageView ivVipCard;
    @BindView(R.id.tv_vip_type)
    TextView tvVipType;
    @BindView(R.id.iv_vip_type_tag)
    ImageView ivVipTypeTag;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_vip_date)
    TextView tvVipDate;
    @BindView(R.id.tv_vip_dateil1)
    TextView tvVipDateil1;
    @BindView(R.id.tv_vip_dateil2)
    TextView tvVipDateil2;
    @BindView(R.id.tv_vip_dateil3)
    TextView tvVipDateil3;
    @BindView(R.id.tv_vip_dateil4)
    TextView tvVipDateil4;
    @BindView(R.id.tv_vip_dateil5)
    TextView tvVipDateil5;
    @BindView(R.id.tv_vip_dateil6)
    TextView tvVipDateil6;
    @BindView(R.id.tv_vip_dateil7)
    TextView tvVipDateil7;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * Both ids are routed here, but only the back id has a branch. A click on tv_btn falls to
     * default and does nothing.
     */
    @OnClick({R.id.iv_return_back, R.id.tv_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // Every id the binder looks up must exist in this layout, or binding throws.
        return R.layout.activity_qiye_vip_info;
    }

    @Override
    protected void initWidgets() {
        // Set once during widget setup; nothing later changes the title.
        setTitleText("会员信息");
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void requestData(int requestCode) {
    }

    @Override
    public void onResult(int requestCode, String response) {
    }

    @Override
    public void onError(int requestCode, String message) {
    }

    @Override
    public void onFailure(int requestCode, String message) {
    }

    @Override
    public void onStatus(int requestCode, boolean showLoading) {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the annotated fields are looked up in a content view that
        // already exists.
        ButterKnife.bind(this);
    }

}

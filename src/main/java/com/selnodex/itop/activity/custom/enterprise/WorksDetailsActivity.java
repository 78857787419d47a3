/*
 * Shows one work passed in the launching intent as a serialized item. Its cover image, name, case
 * link, URL and introduction are filled in once in initData, and the copy view hands the URL to
 * ActivityNavigator.copyLink.
 */
package com.selnodex.itop.activity.custom.enterprise;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.custom.FileListBean;

import unnamed.ActivityNavigator;
import com.bumptech.glide.Glide;

public class WorksDetailsActivity extends BaseActivity {

    public static final String EXTRA_DATA = "data";
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_works_name)
    TextView mTvWorksName;
    @BindView(R.id.tv_works_url)
    TextView mTvWorksUrl;
    @BindView(R.id.tv_url)
    TextView mTvUrl;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;

    private FileListBean.DataBean worksBean;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        // The intent must carry extras, or getExtras returns null and this line throws; a missing
        // item only leaves the views empty.
        worksBean = (FileListBean.DataBean) getIntent().getExtras().getSerializable(EXTRA_DATA);
        if (worksBean != null) {
            // The same default drawable is shown while loading and when the cover fails to load.
            Glide.with(this).load(worksBean.getCover_img()).placeholder(R.drawable.img_default).error(R.drawable.img_default).into(mIvCover);
            mTvWorksName.setText(worksBean.getName());
            mTvWorksUrl.setText(worksBean.getCase_url());
            mTvUrl.setText(worksBean.getUrl());
            mTvIntroduce.setText(worksBean.getIntroduction());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_works_details;
    }

    @Override
    protected void initWidgets() {
        mToolbarTitle.setText("作品详情");
    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.tv_copy)
    void copy() {
        // Copying does nothing when no item was passed.
        if (worksBean != null) {
            ActivityNavigator.copyLink(this, worksBean.getUrl());
        }
    }
}

package com.selnodex.itop.activity.mine;

import android.widget.ImageView;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;

import unnamed.GlideImageUtils;

/**
 * Shows one of my materials full size: an image ("start_type" 0, the image itself) or an animation
 * (1, its cover), from "material_image_url".
 */
public class MaterialDetailsActivity extends BaseActivity {
    public static final String START_TYPE_KEY = "start_type";
    public static final String IMAGE_URL_KEY = "material_image_url";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_detail;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initWidgets() {
        setTitleText(getIntent().getIntExtra(START_TYPE_KEY, 0) == 1 ? "动画素材" : "图片素材");
        GlideImageUtils.loadImageByUrl(activityContext, getIntent().getStringExtra(IMAGE_URL_KEY),
                (ImageView) findViewById(R.id.iv_image));
    }
}

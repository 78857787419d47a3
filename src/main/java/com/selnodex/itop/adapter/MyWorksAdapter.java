/*
 * Binds a list of the user's works with two row types: a work row showing a cover image, title, up
 * to three publish-type tags and a price or free label, and an empty placeholder row that convert
 * leaves as inflated.
 */
package com.selnodex.itop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.model.MyProductBean;

import java.util.List;

import unnamed.GlideImageUtils;
import unnamed.PriceFormatter;

public class MyWorksAdapter extends BaseMultiItemQuickAdapter<MyProductBean, BaseViewHolder> {

    public static final int TYPE_WORK = 0;
    /**
     * Items reporting -1 get the placeholder layout; convert has no case for it, so nothing is
     * bound on that row.
     */
    public static final int TYPE_EMPTY = -1;

    public MyWorksAdapter(List<MyProductBean> list) {
        super(list);
        addItemType(TYPE_WORK, R.layout.item_my_work_adapter);
        addItemType(TYPE_EMPTY, R.layout.item_my_work_null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyProductBean myProductBean) {
        switch (baseViewHolder.getItemViewType()) {
            case TYPE_WORK:
                String coverImgUrl = PriceFormatter.formatImageUrl(102, 178, myProductBean.getCover_img());
                GlideImageUtils.loadImageByUrl(mContext, coverImgUrl, (ImageView) baseViewHolder.getView(R.id.iv_product_img));
                baseViewHolder.setText(R.id.tv_product_title, myProductBean.getTitle());
                String publish_type = myProductBean.getPublish_type();
                Logger.d("convert---->:" + publish_type);
                // Each tag is matched by substring, so a publish_type of "1,3" shows the case and
                // marketing tags and hides the template tag.
                if (publish_type != null && !TextUtils.isEmpty(publish_type)) {
                    if (publish_type.contains("1")) {
                        baseViewHolder.getView(R.id.tv_case).setVisibility(View.VISIBLE);
                    } else {
                        baseViewHolder.getView(R.id.tv_case).setVisibility(View.GONE);
                    }
                    if (publish_type.contains("2")) {
                        baseViewHolder.getView(R.id.tv_template).setVisibility(View.VISIBLE);
                    }else{
                        baseViewHolder.getView(R.id.tv_template).setVisibility(View.GONE);
                    }
                    if (publish_type.contains("3")) {
                        baseViewHolder.getView(R.id.tv_marketing).setVisibility(View.VISIBLE);
                    } else {
                        baseViewHolder.getView(R.id.tv_marketing).setVisibility(View.GONE);
                    }
                } else {
                    // With a null or empty publish_type all three tags are set to GONE, so a
                    // recycled row does not keep tags from an earlier item.
                    baseViewHolder.getView(R.id.tv_case).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tv_template).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.tv_marketing).setVisibility(View.GONE);
                }

                double priceValue = myProductBean.getPrice();
                // Prices above zero show ¥, a space and the formatted amount; zero or less shows
                // the free label.
                if (priceValue > 0) {
                    baseViewHolder.setText(R.id.tv_product_price, "¥ " + PriceFormatter.formatPrice(priceValue));
                } else {
                    baseViewHolder.setText(R.id.tv_product_price, "免费");
                }

                break;
        }
    }
}

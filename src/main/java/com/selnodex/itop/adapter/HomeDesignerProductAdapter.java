/*
 * Shows a designer's product case covers as equal-width images and opens the designer detail
 * screen when one is tapped. The constructor computes one third of the screen width left after
 * 50dp, and onCreateViewHolder sizes each inflated image to that width and 178dp tall before the
 * holder binds it. onBindViewHolder loads the cover URL of the item at its position and attaches a
 * ClickGuard-gated listener. setDesignerId replaces the stored id and rebinds every item, yet that
 * id is only logged on click; the detail screen gets the id from the product case itself.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.model.UseDesignerListBean;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.DensityUtils;
import unnamed.ClickGuard;
import unnamed.GlideImageUtils;
import unnamed.DensityUtils;

class HomeDesignerProductAdapter extends RecyclerView.Adapter{
    private View itemView;
    private Context context;
    private List<UseDesignerListBean.ProductCasesBean> productCases;
    private int designerId=0;
    private final int imageWidth;
    public HomeDesignerProductAdapter(Context context, List<UseDesignerListBean.ProductCasesBean> productCases,int designerId) {
        this.context = context;
        this.productCases = productCases;
        // 每行三张图片的宽度
        imageWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(this.context, 50.0F)) / 3;
        this.designerId=designerId;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        itemView = View.inflate(parent.getContext(), R.layout.home_designer_redesign_product_item, null);
        ImageView iv=(ImageView) itemView.findViewById(R.id.iv_designer_product);
        // The size is set once per created holder, so recycled holders keep it and binding does
        // not resize.
        iv.setLayoutParams(new LinearLayout.LayoutParams(imageWidth,DensityUtils.dp2px(context,178.0F)));
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder=(ViewHolder)holder;
        final UseDesignerListBean.ProductCasesBean productCasesBean =productCases.get(position);
        String url= productCasesBean.getCover_img();
        GlideImageUtils.loadImageByUrl(context,url,viewHolder.imDesignerProduct);
        viewHolder.imDesignerProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClick()) {
                    Bundle bundle = new Bundle();
                    Logger.d("HomeDesignerProductAdapter--->:"+designerId);
                    // The id sent is the case's user_id as a string under EXTRA_ID_KEY, not
                    // designerId.
                    bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, String.valueOf(productCasesBean.getUser_id()));
                    ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches return the size, so an empty list gives 0 either way; productCases must be
        // non-null.
        return productCases.size()==0?0:productCases.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{

            @BindView(R.id.iv_designer_product)
            ImageView imDesignerProduct;

            ViewHolder(View view) {

                super(view);
                ButterKnife.bind(ViewHolder.this, view);
            }
    }

    /**
     * notifyDataSetChanged rebinds every item, although binding reads designerId only in the
     * click-time log.
     */
    public void setDesignerId(int designerId){
        this.designerId=designerId;
        Logger.d("setDesignerID--->:"+designerId);
        notifyDataSetChanged();
    }
}

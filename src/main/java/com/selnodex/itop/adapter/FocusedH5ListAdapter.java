/*
 * RecyclerView adapter that shows HotPageModel rows as cards with a cover image, a title and a
 * price. The type string set at construction picks both the layout and the screen a tap opens.
 * onCreateViewHolder inflates either a fixed-width product tile or a list row, and wraps it in a
 * ViewHolder that Butter Knife binds. onBindViewHolder fills that holder from the row at its
 * position and sets a fresh click listener. The adapter keeps the list reference it is given, and
 * getItemCount reads that list's size on every call.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.hot.H5ProductDetilActivity;
import com.selnodex.itop.activity.hot.HotProductDetilActivity;
import com.selnodex.itop.activity.mine.opus.PreviewWorkActivity;
import com.selnodex.itop.model.HotPageModel;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.DensityUtils;
import unnamed.DensityUtils;
import unnamed.GlideImageUtils;

public class FocusedH5ListAdapter  extends RecyclerView.Adapter {

    HotPageAdapter.OnPageItemClickListener itemClickListener;

    public interface OnItemActionListener {
        void onItemAction(int pos,int action);
    }

    private Context context;
    private List<HotPageModel.RowsData> items;

    /**
     * Tile width in pixels. Only the three-argument constructor with type "product" sets it;
     * otherwise it stays 0.
     */
    private int productWidth;
    private View itemView;
    /**
     * The default "article" matches no special branch. It gets the list-row layout and opens
     * PreviewWorkActivity on tap.
     */
    private String type="article";

    public FocusedH5ListAdapter(Context context, List<HotPageModel.RowsData> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * type must not be null, because it is compared with equals here and again in each create and
     * bind.
     */
    public FocusedH5ListAdapter(Context context, List<HotPageModel.RowsData> items, String type) {
        this.context = context;
        this.items = items;
        this.type = type;
        int width = DensityUtils.getScreenWidth(context);
        int height = DensityUtils.getScreenHeight(context);
        if(type.equals("product")){
            // The screen width minus 24 px, split into three tiles. At 1080 px this gives 1056 / 3
            // = 352 px per tile.
            width = width - 24;
            productWidth = width / 3;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.iv_product_img) ImageView ivProductImg;
        @BindView(R.id.tv_product_title) TextView tvProductTitle;
        @BindView(R.id.tv_product_price) TextView tvProductPrice;
        @BindView(R.id.ll_product_item) LinearLayout llProductItem;
        ColorStateList defaultPriceColor;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // The colour is read before any bind changes it. This lets onBindViewHolder restore it
            // on a recycled holder that last showed a free item.
            defaultPriceColor = tvProductPrice.getTextColors();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Product tiles get a width of productWidth, the full parent height and a 6 dp right
        // margin. At density 3 that margin is 18 px.
        if(type.equals("product")){
            itemView = View.inflate(parent.getContext(), R.layout.adapter_item_product, null);
            LinearLayout llProductItem = (LinearLayout) itemView.findViewById(R.id.ll_product_item);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(productWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            int itemleft = DensityUtils.dp2px(context, 6);
            params.rightMargin = itemleft;
            llProductItem.setLayoutParams(params);
        }else{
            itemView = View.inflate(parent.getContext(), R.layout.adapter_product_list, null);
            // onBindViewHolder writes the ¥ into the price itself, and 免费 without one.
            itemView.findViewById(R.id.tv_product_price_symbol).setVisibility(View.GONE);
        }
        // itemView is a shared field that each call overwrites. The holder gets the view inflated
        // in this call.
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The row is held in a final local so the click listener opens this row even after the
        // holder is rebound.
        final HotPageModel.RowsData item = items.get(position);

        GlideImageUtils.loadImageByUrl(context,item.getCover_img(),viewHolder.ivProductImg);
        viewHolder.tvProductTitle.setText(item.getTitle());
        // A price of 0 or below shows as free in pink. A paid item gets back the layout's own
        // price colour, which the holder keeps.
        if(item.getPrice()>0){
            viewHolder.tvProductPrice.setText("¥" + item.getPrice());
            viewHolder.tvProductPrice.setTextColor(viewHolder.defaultPriceColor);
        }else{
            viewHolder.tvProductPrice.setText("免费");
            viewHolder.tvProductPrice.setTextColor(context.getResources().getColor(R.color.color_eb6ea5));
        }
        // A new listener is set on each bind, so a recycled holder always opens the row it now
        // shows.
        viewHolder.llProductItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The type string picks the screen to open; each branch passes getUser_id() as
                // user_id.
                if(type.equals("hfive")){
                    bundle.putString("", item.getId() + "");
                    bundle.putString("user_id", item.getUser_id() + "");
                    bundle.putString("tongji_type", "com.selnodex.itop.fragment.mine.FocusedH5Fragment");
                    ActivityNavigator.startActivity(context, H5ProductDetilActivity.class, bundle);
                }else if(type.equals("关注")){
                    Logger.d("onClick:video----->");
                    bundle.putString("", item.getId() + "");
                    bundle.putString("user_id", item.getUser_id() + "");
                    bundle.putInt("article_type", 2);
                    bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.LocalFragment");
                    ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                }else{
                    bundle.putString("price", item.getPrice() + "");
                    bundle.putString("product_id", item.getId() + "");
                    bundle.putString("user_id", item.getUser_id() + "");
                    bundle.putString("type", "0");
                    ActivityNavigator.startActivity(context, PreviewWorkActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }




}

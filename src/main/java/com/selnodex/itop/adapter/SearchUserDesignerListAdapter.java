/*
 * Shows designer search results as RecyclerView rows. Each row has the nickname (highlighted where
 * it matches the search keyword), an optional city, a round avatar, field tags, product, case and
 * fan counts, and a follow icon. Tapping the row opens the designer detail screen with the
 * designer's id. Tapping the follow icon passes the id and the requested follow state to
 * DesignerActionListener. The list handed to the constructor is read directly for both the row
 * count and binding, so any change the caller makes to it must be followed by a notify call.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.model.SearchGetpageBean;
import com.selnodex.itop.utils.GoodFieldUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.ClickGuard;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import unnamed.TextHighlighter;
import com.bumptech.glide.load.Transformation;

/**
 * 设计师
 */
public class SearchUserDesignerListAdapter extends RecyclerView.Adapter {

    private List<SearchGetpageBean.DataBean.DesignerPageListBean.UseDesignerListBean> designers = new ArrayList<>();
    private Context context;
    DesignerActionListener listener;
    private HomeDesignerProductAdapter productAdapter;
    private int layoutType = 1;
    private int pageNumber = 0;
    private ExStaggeredGridLayoutManager layoutManager;
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    private View rootView;
    private String keyword;
    private int itemWidth;
    private GoodFieldUtils fieldUtils;
    private List<SearchGetpageBean.DataBean.DesignerPageListBean.UseDesignerListBean> designerList;

    /**
     * Stores the caller's list by reference and computes itemWidth from the screen width. Only
     * this constructor sets a keyword for name highlighting.
     */
    public SearchUserDesignerListAdapter(Context mApplication, List<SearchGetpageBean.DataBean.DesignerPageListBean.UseDesignerListBean> designerList, DesignerActionListener listener, int layoutType, String keyword) {
        this.context = mApplication;
        this.designerList = designerList;
        this.listener = listener;
        this.layoutType = layoutType;
        this.keyword = keyword;
        fieldUtils = new GoodFieldUtils(this.context);
        itemWidth = DensityUtils.getScreenWidth(mApplication);
    }

    /**
     * Leaves keyword null and itemWidth at zero. layoutType decides whether each row's rvHomeMenu
     * stays as inflated (value 2) or is hidden.
     */
    public SearchUserDesignerListAdapter(Context mApplication, List<SearchGetpageBean.DataBean.DesignerPageListBean.UseDesignerListBean> designerList, DesignerActionListener listener, int layoutType) {
        this.context = mApplication;
        this.designerList = designerList;
        this.listener = listener;
        this.layoutType = layoutType;
        fieldUtils = new GoodFieldUtils(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // rootView is overwritten by every inflation, so it only refers to the most recently
        // created row. attachToRoot is false because RecyclerView attaches the row itself.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_designer_redesign_item, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // position indexes designerList directly, which matches getItemCount because no header
        // offset is applied here.
        final SearchGetpageBean.DataBean.DesignerPageListBean.UseDesignerListBean item = designerList.get(position);

        // With a keyword, the matching part of the nickname is drawn in color_eb6ea5, for example
        // "an" inside a nickname containing "an".
        if (!AppUtils.isBlank(keyword)) {
            TextHighlighter.highlightText(viewHolder.ivDesignerName, item.getNickname(), keyword, context.getResources().getColor(R.color.color_eb6ea5));
        } else {
            // Concatenating with "" turns a null nickname into the text "null" instead of passing
            // null to setText.
            viewHolder.ivDesignerName.setText(item.getNickname() + "");
        }


        // GONE, not INVISIBLE, so a row with no city takes up no space. Both branches run on every
        // bind, so a recycled holder never keeps the previous row's city.
        if (!AppUtils.isBlank(item.getCityName())) {
            viewHolder.tvDesignerAddress.setText(item.getCityName());
            viewHolder.tvDesignerAddress.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDesignerAddress.setVisibility(View.GONE);
        }


        // The same default drawable serves as placeholder and error image.
        // CropCircleTransformation cuts the center-cropped avatar to a circle, and it fades in
        // over 1000 ms.
        Glide.with(context)
                .load(item.getHead_img())
                .placeholder(R.drawable.user_moren)
                .error(R.drawable.user_moren)
                .centerCrop()
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())})
                .crossFade(1000)
                .into(viewHolder.imDesignerHead);

        if (!AppUtils.isBlank(item.getFieldName())) {
            // A comma-separated field list is shown with slashes, so "A,B,C" becomes "A/B/C".
            if (item.getFieldName().contains(",")) {
                String name = item.getFieldName().replace(",", "/");

                viewHolder.tvDesignerGoodtag.setText(name + "");
            } else {
                viewHolder.tvDesignerGoodtag.setText(item.getFieldName() + "");
            }
        } else {
            // Cleared explicitly so a recycled holder does not keep the previous designer's tags.
            viewHolder.tvDesignerGoodtag.setText("");
        }

        // Each count gets a text label in front of it, so a product_count of 12 shows "作品12".
        viewHolder.tvProductCount.setText("作品" + item.getProduct_count());
        viewHolder.tvCaseCount.setText("案例" + item.getCase_count());

        viewHolder.tvFansCount.setText("粉丝" + item.getFans_count());


        // ClickGuard decides whether the tap is allowed. The designer id goes to the detail screen
        // as a String under EXTRA_ID_KEY.
        viewHolder.llDesignerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.allowClickWithToast()) {
                    Bundle extra = new Bundle();
                    extra.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "" + item.getId());
                    ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, extra);
                }
            }
        });

        // 1 shows the followed icon and 0 the unfollowed one. Any other value leaves whatever icon
        // the recycled holder already had.
        switch (item.getIsfollow()) {
            case 1:
                viewHolder.imDesignerFocus.setImageResource(R.drawable.icon_is_focus_slices);
                break;
            case 0:
                viewHolder.imDesignerFocus.setImageResource(R.drawable.icon_focus_slices);
                break;
        }

        // isfollow is read when the tap happens, not at bind time, so 0 asks the listener to
        // follow (true) and 1 to unfollow (false). Nothing happens for other values or when no
        // listener is set.
        viewHolder.imDesignerFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    if (listener != null) {
                        switch (item.getIsfollow()) {
                            case 0:
                                listener.onFollowClick(item.getId(), true);
                                break;
                            case 1:
                                listener.onFollowClick(item.getId(), false);
                                break;
                        }
                    }
                }
            }
        });
        // Every holder shares one layoutType, so rows are hidden or kept consistently. Value 2
        // never sets the view VISIBLE; it only leaves the inflated visibility in place.
        switch (layoutType) {
            case 2:
                break;
            default:
                viewHolder.rvHomeMenu.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return designerList.size();
    }

    /**
     * An inner class, so each holder can reach the adapter instance. Its annotated fields are
     * filled by the ViewBinder during construction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_designer_head)
        ImageView imDesignerHead;
        @BindView(R.id.iv_designer_name)
        TextView ivDesignerName;
        @BindView(R.id.tv_designer_goodtag)
        TextView tvDesignerGoodtag;
        @BindView(R.id.tv_product_count)
        TextView tvProductCount;
        @BindView(R.id.tv_case_count)
        TextView tvCaseCount;
        @BindView(R.id.tv_fans_count)
        TextView tvFansCount;
        @BindView(R.id.im_designer_focus)
        ImageView imDesignerFocus;
        @BindView(R.id.rv_home_menu)
        RecyclerView rvHomeMenu;
        @BindView(R.id.tv_designer_address)
        TextView tvDesignerAddress;
        @BindView(R.id.ll_designer_item)
        LinearLayout llDesignerItem;

        ViewHolder(View view) {
            super(view);
            // Must come before rvHomeMenu is used below, because that field is null until bind
            // fills it.
            ButterKnife.bind(this, view);

            // Gives the nested menu list a three-column grid.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
            rvHomeMenu.setLayoutManager(layoutManager);

        }
    }

    /**
     * Host callbacks for row actions. This adapter only calls onFollowClick, passing the designer
     * id as the first argument; onItemAction is never called here.
     */
    public interface DesignerActionListener {
        void onFollowClick(int item, boolean isFollowed);

        void onItemAction(int item, int position);
    }

}

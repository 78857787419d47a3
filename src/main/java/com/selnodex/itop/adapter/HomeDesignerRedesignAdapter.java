/*
 * Shows a list of designers, one row per list entry. Each row has a nickname, highlighted where it
 * matches a non-blank keyword, an optional city and a round avatar loaded by Glide with a
 * placeholder and a cross fade. It also shows specialty tags, work, case and fan counts, and a
 * follow icon. Tapping a row opens the designer's detail screen with the id, and tapping the icon
 * passes the id and the opposite of the current follow state to the listener. When layoutType is
 * 2, a row also shows a nested three-column grid of product cases, kept in a per-holder list that
 * the nested adapter reads.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.model.UseDesignerListBean;
import com.selnodex.itop.utils.GoodFieldUtils;
import com.selnodex.itop.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import unnamed.ActivityNavigator;
import unnamed.ClickGuard;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import unnamed.AppUtils;
import unnamed.TextHighlighter;

public class HomeDesignerRedesignAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so the caller's later changes are seen once the adapter is
     * notified; getItemCount reads its size.
     */
    private List<UseDesignerListBean> designers;
    private Context context;
    DesignerActionListener listener;
    /**
     * Only the value 2 shows the nested product grid; both constructors overwrite this default.
     */
    private int layoutType = 1;
    /**
     * Reassigned in every onCreateViewHolder, so it holds only the most recently inflated row.
     */
    private View currentView;
    private ExStaggeredGridLayoutManager staggeredLayoutManager;
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    /**
     * Replaced each time a holder's grid gets its first adapter, so it points at the last one
     * made, not at any particular row.
     */
    private HomeDesignerProductAdapter productAdapter;
    private int pageIndex = 0;
    private GoodFieldUtils goodFieldUtils;
    /**
     * Null when the first constructor is used, which makes every nickname plain text.
     */
    private String keyword;
    /**
     * Not read by the binding. Each holder keeps its own product case list for its nested grid.
     */
    private List<UseDesignerListBean.ProductCasesBean> productCases = new ArrayList<>();

    public HomeDesignerRedesignAdapter(Context context, List<UseDesignerListBean> designers, DesignerActionListener listener, int layoutType) {
        this.context = context;
        this.designers = designers;
        this.listener = listener;
        this.layoutType = layoutType;
        goodFieldUtils = new GoodFieldUtils(context);
    }

    public HomeDesignerRedesignAdapter(Context context, List<UseDesignerListBean> designers, final DesignerActionListener listener, int layoutType, String keyword) {
        this.context = context;
        this.designers = designers;
        this.listener = listener;
        this.layoutType = layoutType;
        this.keyword = keyword;
        goodFieldUtils = new GoodFieldUtils(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        currentView = View.inflate(parent.getContext(), R.layout.home_designer_redesign_item, null);
        return new ViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // position must lie within designers, or List.get throws IndexOutOfBoundsException.
        final UseDesignerListBean designer = designers.get(position);
        //设计师名字
        if (!AppUtils.isBlank(keyword)) {
            TextHighlighter.highlightText(holder.ivDesignerName, designer.getNickname(), keyword, context.getResources().getColor(R.color.color_eb6ea5));
        } else {
            // String concatenation turns a null nickname into the text "null".
            holder.ivDesignerName.setText("" + designer.getNickname());
        }
        //地址
        if (!AppUtils.isBlank(designer.getCityName())) {
            holder.tvDesignerAddress.setText(designer.getCityName());
            holder.tvDesignerAddress.setVisibility(View.VISIBLE);
        } else {
            holder.tvDesignerAddress.setVisibility(View.GONE);
        }
        //设计师头像
        Glide.with(context)
                .load(designer.getHead_img())
                .placeholder(R.drawable.user_moren)
                .error(R.drawable.user_moren)
                .centerCrop()
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())})
                .crossFade(1000)
                .into(holder.imDesignerHead);

        // Commas are shown as slashes, so "a,b" appears as "a/b". A blank value empties the text
        // so that a recycled row does not keep another designer's tags.
        if (!AppUtils.isBlank(designer.getFieldName())) {
            if (designer.getFieldName().contains(",")) {
                String newGoodField = designer.getFieldName().replace(",", "/");
                holder.tvDesignerGoodtag.setText("" + newGoodField);
            } else {
                holder.tvDesignerGoodtag.setText("" + designer.getFieldName());
            }
        } else {
            holder.tvDesignerGoodtag.setText("");
        }

        // Each count follows a fixed label; a product count of 12 appears as the label directly
        // followed by 12.
        holder.tvProductCount.setText("作品" + designer.getProduct_count());
        holder.tvCaseCount.setText("案例" + designer.getCase_count());
        holder.tvFansCount.setText("粉丝" + designer.getFans_count());
        // The id travels as a string under EXTRA_ID_KEY. The screen opens only when
        // ClickGuard.allowClickWithToast returns true.
        holder.llDesignerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "" + designer.getId());
                    ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle);
                }

            }
        });
        // 0 shows the not-followed icon and 1 the followed one; any other value leaves the icon
        // that a recycled row already had.
        switch (designer.isIsfollow()) {
            case 0:
                holder.imDesignerFocus.setImageResource(R.drawable.icon_focus_slices);
                break;
            case 1:
                holder.imDesignerFocus.setImageResource(R.drawable.icon_is_focus_slices);
                break;
        }
        // The icon is set only during binding, so it shows the new state only after the data is
        // updated and the row is bound again. A null listener makes the tap do nothing.
        holder.imDesignerFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    if (listener == null) return;
                    switch (designer.isIsfollow()) {
                        case 0:
                            listener.setFollow(designer.getId(), true);
                            break;
                        case 1:
                            listener.setFollow(designer.getId(), false);
                            break;
                    }
                }
            }
        });


        if (layoutType == 2) {
            // The list must not be null, since size() is called on it directly.
            List<UseDesignerListBean.ProductCasesBean> product_case_list = designer.getProduct_case_list();
            int size = product_case_list.size();
            if (size > 0) {
                holder.rvHomeMenu.setVisibility(View.VISIBLE);
                // Cleared and refilled in place because the nested adapter was given this same
                // list object, and replacing the list would leave it reading the old one.
                holder.productCases.clear();
                for (int i = 0; i < size; i++) {
                    holder.productCases.add(product_case_list.get(i));
                }
                // The adapter and item decoration are attached only the first time a holder is
                // bound. Attaching them again would stack more spacing on every rebind. Later
                // binds only refresh the holder's productCases list. The designer id given to the
                // first adapter stays with it.
                if (holder.rvHomeMenu.getAdapter() == null) {
                    Logger.e("HomeDesignerProductAdapter--->:" + designer.getNickname());
                    Logger.e("HomeDesignerProductAdapter--->:" + designer.getId());
                    productAdapter = new HomeDesignerProductAdapter(context, holder.productCases, designer.getId());
                    // The spacing is 12 dp converted to pixels for this context's screen density.
                    holder.rvHomeMenu.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(context, 12.0F), 1));
                    holder.rvHomeMenu.setAdapter(productAdapter);
                } else {
                    Logger.e("不为空:");
                    Logger.e("不为空--->:" + designer.getNickname());
                    Logger.e("不为空--->:" + designer.getId());
                    // Makes the existing nested adapter reread the holder's list, which was
                    // refilled just above.
                    holder.rvHomeMenu.getAdapter().notifyDataSetChanged();
                }
            } else {
                holder.rvHomeMenu.getAdapter();
                // A designer with no product cases hides the grid but keeps its adapter for a
                // later bind.
                holder.rvHomeMenu.setVisibility(View.GONE);
            }
        } else {
            holder.rvHomeMenu.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        return designers.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_designer_head)
        ImageView imDesignerHead;
        @BindView(R.id.iv_designer_name)
        TextView ivDesignerName;
        @BindView(R.id.tv_designer_address)
        TextView tvDesignerAddress;
        @BindView(R.id.ll_designer_item)
        LinearLayout llDesignerItem;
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
        List<UseDesignerListBean.ProductCasesBean> productCases = new ArrayList<>();

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Set once per holder before any bind, so the nested adapter attached later always
            // lays out in three columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3);
            rvHomeMenu.setLayoutManager(gridLayoutManager);
        }
    }

    public interface DesignerActionListener {
        void onItemChanged(int position, int pageIndex);

        /**
         * b is true when isIsfollow is 0 (not followed) and false when it is 1.
         */
        void setFollow(int id, boolean b);
    }
}

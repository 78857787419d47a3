/*
 * Shows a list of promotion detail entries, each as a name, a middle line and a creation time.
 * Rows come from setItems. The constructor's itemType is parsed as an integer on each bind and
 * decides what the middle TextView shows: a phone number for 4, an operation name for 5, or
 * nothing (the view is hidden) for 6.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodex.itop.R;
import com.selnodex.itop.model.PromotionDataCountBean;

import java.util.ArrayList;
import java.util.List;

public class PromotionDataParticularsListAdapter extends RecyclerView.Adapter {
    private List<PromotionDataCountBean.DetailListBean.AnonymousDetailListBean> items;
    private Context context;
    private View inflatedView;
    private int mode;
    /**
     * The constructor always replaces this default with its argument, which must be numeric text
     * because onBindViewHolder parses it with Integer.parseInt.
     */
    private String itemType = "article";
    private final int normalViewType = 0;
    private final int footerViewType = 1;

    public PromotionDataParticularsListAdapter(Context context, String itemType) {
        this.items = new ArrayList<>();
        this.context = context;
        this.itemType = itemType;
    }

    /**
     * 设置列表数据
     *
     * @param items item数组对象
     */
    public void setItems(List<PromotionDataCountBean.DetailListBean.AnonymousDetailListBean> items) {
        // Replaces the list reference without copying it and refreshes every row; the list must
        // not be null, since getItemCount reads its size.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, and viewType is ignored, so every row uses the same layout.
        inflatedView = View.inflate(viewGroup.getContext(), R.layout.adapter_promotion_data, null);
        return new ViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder h = (ViewHolder) holder;
        final PromotionDataCountBean.DetailListBean.AnonymousDetailListBean itemHash = items.get(position);
        // Values other than 4, 5 and 6 leave tvName1 as the layout or an earlier bind left it.
        switch (Integer.parseInt(itemType)) {
            case 4:
                h.tvName1.setText(itemHash.getPhone());
                break;
            case 5:
                h.tvName1.setText(itemHash.getTrace_operation_name());
                break;
            case 6:
                h.tvName1.setVisibility(View.GONE);
                break;
        }
        h.tvName.setText(itemHash.getNickname());
        h.tvName2.setText(itemHash.getCreate_datetime());
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @Nullable
        @BindView(R.id.tv_name1)
        TextView tvName1;
        @BindView(R.id.tv_name2)
        TextView tvName2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

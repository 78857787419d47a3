/*
 * Fills a RecyclerView with demand rows and picks one of two item layouts by whether type is
 * empty. onCreateViewHolder inflates the layout. In the non-empty case it also sizes the row
 * container to itemWidth with side margins. onBindViewHolder takes the RowsBean at the position
 * and fills the holder's views, loads a round avatar with Glide, and sets a label for the demand
 * status. It also wires the title and the tender label to open DemandDetilActivity with the demand
 * id. The adapter stores the caller's list reference, so the row count is whatever list.size()
 * returns when getItemCount is called.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.DemandDetilActivity;
import com.selnodex.itop.model.custom.DemandGetpageBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import unnamed.ActivityNavigator;
import unnamed.DensityUtils;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import unnamed.StringUtil;

/**
 * 描述:需求列表适配器
 */
public class DemandListAdapter extends RecyclerView.Adapter {
    private String article = "article";


    private Context context;
    private List<DemandGetpageBean.DataBean.RowsBean> list;
    /**
     * Read by onCreateViewHolder through StringUtil.isEmpty: an empty value gives the full list
     * layout with its divider shown, any other value gives the home layout with fixed-width rows.
     */
    private String type;

    OnDemandActionListener onDemandActionListener;


    private View itemView;


    public DemandListAdapter(Context context, List<DemandGetpageBean.DataBean.RowsBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    public DemandListAdapter(Context context, List<DemandGetpageBean.DataBean.RowsBean> list, String type,
                             OnDemandActionListener onItemActionListenter) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.onDemandActionListener = onItemActionListenter;
        // itemWidth is the screen width over one item per row, less 30, so a width of 1080 gives
        // 1080/1 - 30 = 1050.
        int w = DensityUtils.getScreenWidth(context);
        int countInRow = 1;
        itemWidth = w/countInRow - 30;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (StringUtil.isEmpty(type)) {
            // Inflated with a null parent, so layout params on the XML root are not applied; the
            // divider is made visible only in this layout.
            itemView = View.inflate(parent.getContext(), R.layout.adapter_demand_list, null);
            itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);

        } else {
            itemView = View.inflate(parent.getContext(), R.layout.adapter_demand_home_list, null);
            LinearLayout linearLayout = (LinearLayout)itemView.findViewById(R.id.ll);
            // Width comes from itemWidth computed in the constructor, and wrap_content height; the
            // 12dp on each side is turned into pixels by DensityUtils.dp2px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = DensityUtils.dp2px(context, 12);
            params.leftMargin = DensityUtils.dp2px(context, 12);
            linearLayout.setLayoutParams(params);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final DemandGetpageBean.DataBean.RowsBean demand = list.get(position);
        // Glide shows user_moren while loading and on failure, crops to a circle drawn from
        // Glide's shared bitmap pool, and fades the image in over 1000 ms.
        Glide.with(context)
                .load(demand.getHead_img())
                .placeholder(R.drawable.user_moren)
                .error(R.drawable.user_moren)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool()))
                .crossFade(1000)
                .into(viewHolder.userImg);

        viewHolder.username.setText(demand.getEnterprise_nickname());
        // Appending "" turns the price into text; the count line below does the same and adds a
        // fixed suffix, so a count of 5 shows as 5 followed by that suffix.
        viewHolder.demandPrice.setText(demand.getPrice() + "");
        viewHolder.demandName.setText(demand.getTitle());
        viewHolder.demandCount.setText(demand.getDesigner_count() + "人投标");

        int demandStatus = demand.getDemand_status();
        // Done on every bind, because a recycled holder would otherwise keep the previous row's
        // label.
        setTenderText(viewHolder, demandStatus);

        String cityName = demand.getCityName();
        // TextUtils.isEmpty is true for null and "", which hides the pin icon and clears the text;
        // both branches set both views so no recycled state carries over.
        if (TextUtils.isEmpty(cityName)) {
            viewHolder.ivLocation.setVisibility(View.GONE);
            viewHolder.demandLocation.setText("");
        } else {
            viewHolder.demandLocation.setText(cityName);
            viewHolder.ivLocation.setVisibility(View.VISIBLE);
        }

        // The listener captures this row's demand, so rebinding a recycled holder replaces it with
        // the new row's listener; the id goes to the detail screen as a string under demand_id.
        viewHolder.demandTender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("demand_id", demand.getId() + "");
                ActivityNavigator.startActivity(context, DemandDetilActivity.class, bundle);

            }
        });

        // The title opens the same detail screen with the same bundle as the tender label.
        viewHolder.demandName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("demand_id", demand.getId() + "");
                ActivityNavigator.startActivity(context, DemandDetilActivity.class, bundle);
            }
        });

    }

    /**
     * Statuses 3, 4, 7 and 9 each get their own label; any other value, such as 0 or 5, falls to
     * the default bid label.
     */
    private void setTenderText(ViewHolder viewHolder, int demandStatus) {
        switch (demandStatus) {
            case 3:
                viewHolder.demandTender.setText("竞标中");
                break;
            case 4:
                viewHolder.demandTender.setText("竞标成功");
                break;
            case 7:
                viewHolder.demandTender.setText("验收完成");
                break;
            case 9:
                viewHolder.demandTender.setText("已完成");
                break;
            default:
                viewHolder.demandTender.setText("投标");
                break;

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The constructor binds the fields with ButterKnife.bind, and every field is a required
     * binding. Each id listed here, divider included, must therefore exist in whichever layout was
     * inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_img)
        ImageView userImg;
        @BindView(R.id.iv_location)
        ImageView ivLocation;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.rl_user_msg)
        RelativeLayout llUserMsg;
        @BindView(R.id.demand_name)
        TextView demandName;
        @BindView(R.id.demand_price)
        TextView demandPrice;
        @BindView(R.id.demand_count)
        TextView demandCount;
        @BindView(R.id.demand_location)
        TextView demandLocation;
        @BindView(R.id.demand_tender)
        TextView demandTender;
        @BindView(R.id.ll)
        LinearLayout mLl;

        @BindView(R.id.divider)
        View divider;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set in the four-argument constructor and read by onCreateViewHolder for the home layout.
     */
    private int itemWidth;

    public interface OnDemandActionListener {
        void onItemAction(int pos, int type);
    }
}

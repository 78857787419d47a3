/*
 * Shows followed users in a RecyclerView, labels each by user type, and sends clicks to a detail
 * screen chosen by that type. onBindViewHolder reads the UseDesignerListBean at the position,
 * loads a round avatar with Glide, and sets the type label and the name. A tap on the row passes
 * through ClickGuard, then opens the designer, enterprise or marketing detail activity keyed by
 * follow_user_id. A tap on the follow icon calls onFocusChanged on the listener with that id and
 * true.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.activity.home.EnterpriseDetilRedesignActivity;
import com.selnodex.itop.activity.home.MarketingDetilRedesignActivity;
import com.selnodex.itop.model.UseDesignerListBean;
import com.selnodex.itop.view.SquareLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import unnamed.ActivityNavigator;
import unnamed.ClickGuard;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;

/**
 * 描述:设计师列表适配器
 */
public class DesignerFocusListAdapter extends RecyclerView.Adapter {

    private int filter = 0;
    private Context context;
    private List<UseDesignerListBean> list;

    OnDesignerActionListener onDesignerActionListener;


    private View itemView;
    private int itemHeight;


    public DesignerFocusListAdapter(Context context, List<UseDesignerListBean> list,
                               OnDesignerActionListener onItemActionListenter, int filter) {
        this.context = context;
        this.list = list;
        this.onDesignerActionListener = onItemActionListenter;
        this.filter = filter;

        // Width of one of three columns after taking 24 from the screen width, e.g. (1080 - 24) /
        // 3 = 352 with integer division.
        int w = DensityUtils.getScreenWidth(context);
        int h = DensityUtils.getScreenHeight(context);
        int countInRow = 3;
        itemWidth = (w - 24)/countInRow;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params on the XML root are not applied.
        itemView = View.inflate(parent.getContext(), R.layout.adapter_user_designer_list, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final UseDesignerListBean designer = list.get(position);
        Logger.d("designerId=" + designer.getFollow_user_id());
        Glide.with(context)
                .load(designer.getHead_img())
                .placeholder(R.drawable.user_moren)
                .error(R.drawable.user_moren)
                .centerCrop()
                .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool()))
                .crossFade(1000)
                .into(viewHolder.designerImg);

        // Types 0 to 3 each set a label; any other value sets nothing, so a recycled holder then
        // keeps the previous row's label.
        switch (designer.getUser_type()) {
            case 0:
                viewHolder.designerTypeTv.setText("一般用户");
                break;
            case 1:
                viewHolder.designerTypeTv.setText("设计师");
                break;
            case 2:
                viewHolder.designerTypeTv.setText("企业");
                break;
            case 3:
                viewHolder.designerTypeTv.setText("自营销");
                break;
        }

        // Appending "" means a null nickname shows as the word null instead of failing.
        viewHolder.designerNameTv.setText(designer.getNickname() + "");
        viewHolder.designerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap goes on only when ClickGuard.allowClickWithToast returns true. Only
                // types 1, 2 and 3 navigate, and type 0 or any other value does nothing. Each
                // activity reads the id under its own extra key.
                if(ClickGuard.allowClickWithToast()) {
                    switch (designer.getUser_type()) {
                        case 1:
                            Bundle bundle1 = new Bundle();
                            bundle1.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, designer.getFollow_user_id() + "");
                            ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle1);
                            break;

                        case 2:

                            Bundle bundle2 = new Bundle();
                            bundle2.putString(EnterpriseDetilRedesignActivity.EXTRA_ENTERPRISE_ID, designer.getFollow_user_id() + "");
                            ActivityNavigator.startActivity(context, EnterpriseDetilRedesignActivity.class, bundle2);
                            break;

                        case 3:

                            Bundle bundle3 = new Bundle();
                            bundle3.putString(MarketingDetilRedesignActivity.EXTRA_ID, designer.getFollow_user_id() + "");
                            ActivityNavigator.startActivity(context, MarketingDetilRedesignActivity.class, bundle3);
                            break;
                    }
                }

            }
        });
        // The icon is reset on every bind because holders are recycled; the first argument passed
        // on click is the follow_user_id, not the adapter position.
        viewHolder.tvbtnFollow.setImageResource(R.drawable.icon_is_focus_slices);
        viewHolder.tvbtnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click is ignored instead of failing.
                if (onDesignerActionListener != null)
                onDesignerActionListener.onFocusChanged(designer.getFollow_user_id(), true);
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor, so each listed id must exist in
     * adapter_user_designer_list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.designer_img)
        ImageView designerImg;
        @BindView(R.id.squareLayout)
        SquareLayout squareLayout;
        @BindView(R.id.designer_name_tv)
        TextView designerNameTv;
        @BindView(R.id.designer_type_tv)
        TextView designerTypeTv;
        @BindView(R.id.tvbtn_follow)
        ImageView tvbtnFollow;
        @BindView(R.id.designer_item)
        RelativeLayout designerItem;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private int itemWidth;


    /**
     * This adapter calls only onFocusChanged, but an implementer must still supply all three
     * methods.
     */
    public interface OnDesignerActionListener {
        void onItemClick(int pos, int type);

        void onFollowClick(int pos, boolean isFollow);

        void onFocusChanged(int pos, boolean isFocus);
    }
}

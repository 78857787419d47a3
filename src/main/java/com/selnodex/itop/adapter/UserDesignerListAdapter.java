/*
 * Lists designers as rows with a circular avatar, a nickname, one specialty label and a follow
 * icon, in one of two layouts chosen by displayMode. onCreateViewHolder picks the narrow
 * fixed-width card for mode 0 and the full row for any other mode. onBindViewHolder then loads the
 * avatar and derives the specialty from the designer's field data and the stored "GoodField"
 * preference. It also wires the row tap to the designer detail screen and the follow icon to
 * DesignerClickListener. The constructors set displayMode, listener and goodFieldUtils, which
 * binding reads for every row.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.model.UseDesignerListBean;
import com.selnodex.itop.utils.GoodFieldUtils;
import com.selnodex.itop.view.SquareLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import unnamed.ActivityNavigator;
import unnamed.ClickGuard;
import unnamed.DensityUtils;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import unnamed.PreferenceHelper;
import unnamed.StringUtil;
import unnamed.AppUtils;

/**
 * 设计师列表
 */
public class UserDesignerListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, read by position during binding and by size in getItemCount.
     */
    private List<UseDesignerListBean> designers;
    private Context context;
    /**
     * May be null; follow taps check it before reporting.
     */
    DesignerClickListener listener;
    /**
     * Card width for mode 0, worked out once in the constructor.
     */
    private int itemWidth;
    private int itemSpacing;
    /**
     * Holds the most recently inflated row; it is only read within onCreateViewHolder.
     */
    private View currentView;
    /**
     * 0 selects the home-page card, 2 shows every row as followed, and other values use the full
     * row with follow state taken from isIsfollow.
     */
    private int displayMode=0;
    /**
     * Converts field ids into the names shown as the specialty label.
     */
    private GoodFieldUtils goodFieldUtils;


    /**
     * Leaves displayMode at 0, so rows use the narrow home-page card.
     */
    public UserDesignerListAdapter(Context context, List<UseDesignerListBean> designers, DesignerClickListener listener) {
        this.context = context;
        this.designers = designers;
        this.listener = listener;

        int screenWidth = DensityUtils.getScreenWidth(context);
        int screenHeight = DensityUtils.getScreenHeight(context);
        // A third of the screen width less 24 px, by integer division: a 720 px screen gives (720
        // - 24) / 3 = 232.
        itemWidth = (screenWidth - 24) / 3;

        goodFieldUtils=new GoodFieldUtils(context);
    }

    /**
     * Mode 0 is the narrow home-page card; any other mode uses the full list layout, and mode 2
     * also treats every row as already followed. This and the three-argument constructor create
     * goodFieldUtils, which is needed when field ids are stored.
     */
    public UserDesignerListAdapter(Context context, List<UseDesignerListBean> designers, DesignerClickListener listener, int displayMode) {
        this.context = context;
        this.designers = designers;
        this.listener = listener;
        this.displayMode=displayMode;

        int screenWidth = DensityUtils.getScreenWidth(context);
        int screenHeight = DensityUtils.getScreenHeight(context);
        itemWidth = (screenWidth - 24) / 3;

        goodFieldUtils=new GoodFieldUtils(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(displayMode==0) {
            // Inflated without a parent, so the card's size is set below: itemWidth wide, as tall
            // as the parent, with a 6 dp right margin.
            currentView = View.inflate(parent.getContext(), R.layout.adapter_home_user_designer_list, null);
            LinearLayout llProductItem = (LinearLayout) currentView.findViewById(R.id.ll_product_item);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    itemWidth,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            // 6 dp converted to pixels for this screen's density.
            int dpValue = DensityUtils.dp2px(context, 6.0F);
            linearParams.rightMargin=dpValue;
            llProductItem.setLayoutParams(linearParams);
        }else {
            // Full-row layout for every non-zero mode, with no width applied.
            currentView = View.inflate(parent.getContext(), R.layout.adapter_user_designer_list, null);
        }

        return new ViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        final UseDesignerListBean designer=designers.get(position);

        // Shows the default avatar while loading and on failure, crops the image to a circle and
        // fades it in over 1000 ms.
        Glide.with(context).load(designer.getHead_img())
                .placeholder(R.drawable.user_moren)
                .error(R.drawable.user_moren)
                .centerCrop()
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())})
                .crossFade(1000)
                .into(viewHolder.designerImg);
            // Full-row modes: the specialty label is rebuilt from scratch on each bind.
            if(displayMode!=0){
                // Cleared first so that, when no rule below finds a label, a recycled row does not
                // keep the previous designer's specialty.
                viewHolder.designerTypeTv.setText("");
                // A blank stored "GoodField" value sends the label to fieldName; any other value
                // sends it to field.
                String fieldIds= PreferenceHelper.getString2(context,"GoodField","");
                if(AppUtils.isBlank(fieldIds)){
                    //空值
                    if(!AppUtils.isBlank(designer.getFieldName())) {
                        if (designer.getFieldName().contains(",")) {
                            // Only the text before the first comma is shown: "UI,Brand" gives
                            // "UI".
                            viewHolder.designerTypeTv.setText("" + designer.getFieldName().substring(0,designer.getFieldName().indexOf(",")));
                        } else {
                            viewHolder.designerTypeTv.setText("" + designer.getFieldName());
                        }
                    }
                }else {
                    if(!AppUtils.isBlank(designer.getField())){
                    // When isIdList accepts field, goodFieldUtils.idsToNames turns its first id
                    // into a name; otherwise the first raw segment is shown as it is.
                    if(StringUtil.isIdList(designer.getField())){
                        //有id

                        if(designer.getField().contains(",")){
                            // Only the first id is converted: a field of "12,15" passes "12" to
                            // idsToNames.
                            viewHolder.designerTypeTv.setText(""+goodFieldUtils.idsToNames(designer.getField().substring(0,designer.getField().indexOf(","))));
                        }else {
                            viewHolder.designerTypeTv.setText(""+goodFieldUtils.idsToNames(designer.getField()));
                        }

                    }else {
                        //非数字

                        if(designer.getField().contains(",")){
                            viewHolder.designerTypeTv.setText(""+designer.getField().substring(0,designer.getField().indexOf(",")));
                        }else {
                            viewHolder.designerTypeTv.setText(""+designer.getField());
                        }

                    }

                }
                }


                // Runs whatever the preference held, so a non-blank fieldName always replaces the
                // label set above with its first comma-separated segment.
                if(!AppUtils.isBlank(designer.getFieldName())) {
                    if (designer.getFieldName().contains(",")) {
                        viewHolder.designerTypeTv.setText("" + designer.getFieldName().substring(0, designer.getFieldName().indexOf(",")));
                    } else {
                        viewHolder.designerTypeTv.setText("" + designer.getFieldName());
                    }

                }

                // The "" + prefix turns a null nickname into the text "null".
                viewHolder.designerNameTv.setText("" + designer.getNickname());
                // Opens the designer detail screen with the id passed as a string, but only when
                // ClickGuard.allowClickWithToast() lets the tap through.
                viewHolder.designerItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.allowClickWithToast()){
                            Bundle extras = new Bundle();
                            extras.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "" + designer.getId());
                            ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, extras);
                        }
                    }
                });

                // Mode 2 shows every row as followed and reports getFollow_user_id() with
                // followType false, without reading isIsfollow.
                if(displayMode==2){
                    viewHolder.tvbtnFollow.setImageResource(R.drawable.icon_is_focus_slices);
                    viewHolder.tvbtnFollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickGuard.allowClickWithToast() && listener != null){
                                Logger.d("designerId=="+designer.getFollow_user_id());
                                listener.onFollowClick(designer.getFollow_user_id(),false);

                            }
                        }
                    });

                }else {

                    // A value other than 0 or 1 sets no icon, so the recycled row's icon stays.
                    switch (designer.isIsfollow()){
                        case 0 : //未关注
                            viewHolder.tvbtnFollow.setImageResource(R.drawable.icon_focus_slices);
                            break;
                        case 1 : //已关注
                            viewHolder.tvbtnFollow.setImageResource(R.drawable.icon_is_focus_slices);
                            break;
                    }
                    // The listener set after the branch replaces this one for every mode except 2,
                    // and both send the same arguments.
                    viewHolder.tvbtnFollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickGuard.allowClickWithToast()&&listener!=null){
                                switch (designer.isIsfollow()){
                                    case 0 : //未关注
                                        listener.onFollowClick(designer.getId(),true);
                                        break;
                                    case 1 : //已关注
                                        listener.onFollowClick(designer.getId(),false);
                                        break;
                                }
                            }
                        }
                    });
                }

            }else {
                // Mode 0 sets the nickname without the "" + prefix and does not clear the
                // specialty label before the rules below.
                viewHolder.designerNameTv.setText(designer.getNickname());
                String fieldIds= PreferenceHelper.getString2(context,"GoodField","");
                // Same rules as in the other modes, except that no fieldName override follows, so
                // with a non-blank preference the field value decides the label.
                if(AppUtils.isBlank(fieldIds)){
                    //空值
                    if(!AppUtils.isBlank(designer.getFieldName())) {
                        if (designer.getFieldName().contains(",")) {
                            viewHolder.designerTypeTv.setText("" + designer.getFieldName().substring(0,designer.getFieldName().indexOf(",")));
                        } else {
                            viewHolder.designerTypeTv.setText("" + designer.getFieldName());
                        }
                    }
                }else {
                    if(!AppUtils.isBlank(designer.getField())){
                        if(StringUtil.isIdList(designer.getField())){
                            //有id

                            if(designer.getField().contains(",")){
                                viewHolder.designerTypeTv.setText(""+goodFieldUtils.idsToNames(designer.getField().substring(0,designer.getField().indexOf(","))));
                                Logger.d("field====数字"+designer.getField().substring(0,designer.getField().indexOf(",")));
                            }else {
                                viewHolder.designerTypeTv.setText(""+goodFieldUtils.idsToNames(designer.getField()));
                            }

                        }else {
                            //非数字

                            if(designer.getField().contains(",")){
                                viewHolder.designerTypeTv.setText(""+designer.getField().substring(0,designer.getField().indexOf(",")));
                                Logger.d("field===="+designer.getField().substring(0,designer.getField().indexOf(",")));
                            }else {
                                viewHolder.designerTypeTv.setText(""+designer.getField());
                            }

                        }

                    }
                }


                // Same detail-screen navigation as in the other modes.
                viewHolder.designerItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.allowClickWithToast()){
                            Bundle extras = new Bundle();
                            extras.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, "" + designer.getId());
                            ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, extras);
                        }
                    }
                });

                // The follow tap itself is wired after this branch, shared with every mode except
                // 2.
                switch (designer.isIsfollow()){
                    case 0 : //未关注
                        viewHolder.tvbtnFollow.setImageResource(R.drawable.icon_focus_slices);
                        break;
                    case 1 : //已关注
                        viewHolder.tvbtnFollow.setImageResource(R.drawable.icon_is_focus_slices);
                        break;
                }
            }


            // Runs for every mode except 2, which keeps its follow_user_id unfollow listener set
            // above; the other modes send getId() with a true or false flag chosen by
            // isIsfollow().
            if(displayMode!=2)
            viewHolder.tvbtnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.allowClickWithToast()&&listener!=null){
                        switch (designer.isIsfollow()){
                            case 0 : //未关注
                                listener.onFollowClick(designer.getId(),true);
                                break;
                            case 1 : //已关注
                                listener.onFollowClick(designer.getId(),false);
                                break;
                        }
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        // designers must be non-null; size() is called on it directly.
        return designers.size();
    }

    /**
     * ButterKnife.bind fills the six annotated fields from the row view when the holder is
     * created.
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
    /**
     * followType is true when the row's isIsfollow is 0, and false when it is 1 or when
     * displayMode is 2.
     */
    public interface DesignerClickListener{
        void onItemClick(int designerId,int position);
        void onFollowClick(int designerId,boolean followType);
    }

    /**
     * Stores only the context and the list; both strings are ignored, and displayMode, listener,
     * goodFieldUtils and itemWidth keep their defaults of 0, null, null and 0.
     */
    public UserDesignerListAdapter(Context context, List<UseDesignerListBean> designers, String string, String str) {
        this.context = context;
        this.designers = designers;
    }
}

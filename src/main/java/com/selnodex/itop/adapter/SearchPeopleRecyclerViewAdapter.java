/*
 * Shows search-result user cards in a RecyclerView, in one of two card layouts chosen by the
 * cardType given at construction: 3 for the branch marked 企业型 and 4 for the one marked 营销型.
 * onCreateViewHolder inflates that layout, and the ViewHolder binds its views by id.
 * onBindViewHolder fills the name, rating, avatar and follow icon, then the parts specific to each
 * type. Tapping a row opens a detail screen for the card's user id. Tapping the follow icon passes
 * a click guard and a login check, then reaches the FollowListener with the follow state the user
 * wants next.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.EnterpriseDetilRedesignActivity;
import com.selnodex.itop.activity.home.MarketingDetilRedesignActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.model.UserCardBean;
import com.selnodex.itop.utils.ModifyInformationUtil;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.LoginUtil;
import unnamed.ClickGuard;
import unnamed.TextHighlighter;
import unnamed.AppUtils;
import unnamed.GlideImageUtils;

public class SearchPeopleRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private FollowListener followListener;
    private List<UserCardBean> userCards;
    private View currentView;
    /**
     * Read in both onCreateViewHolder and onBindViewHolder, where only 3 and 4 have branches; it
     * is set once by the constructor, so every row uses the same layout.
     */
    private int cardType = 1;
    private int unusedFlag = 0;
    private final ModifyInformationUtil modifyInfoUtil;
    /**
     * A non-blank keyword turns on highlighting in each card's name.
     */
    private String keyword;

    /**
     * Callbacks to the host for follow actions; this adapter calls onFollowToggled with the row
     * position captured at bind time, and with nextIsFollowed true when the card's isfollow is 0
     * and false when it is 1.
     */
    public interface FollowListener {

        void onFollowToggled(View view, int followButtonPosition, UserCardBean card, boolean nextIsFollowed);
        void onFollowStateChanged(View view, int followButtonPosition, UserCardBean card, int state);

    }


    /**
     * The list is kept by reference, so later changes the caller makes to it show up in
     * getItemCount and in binding once the adapter is notified.
     */
    public SearchPeopleRecyclerViewAdapter(Context context, List<UserCardBean> userCards,  int cardType, String keyword, FollowListener followListener) {

        this.context = context;
        this.userCards = userCards;
        this.cardType = cardType;
        this.keyword = keyword;
        this.followListener = followListener;
        modifyInfoUtil=new ModifyInformationUtil(this.context);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is not consulted; the layout depends only on cardType.
        switch (cardType){

            case 3://企业型
                currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_enterprise_card, parent, false);
                break;

            case 4://营销型
                currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_marketing_card, parent, false);
                break;


        }

        // Both card layouts must contain every id that ViewHolder binds, since binding requires
        // each view.
        return new ViewHolder(currentView);

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        final UserCardBean card = userCards.get(position);

        /** 设计师名称*/
        if (!AppUtils.isBlank(keyword)) {

            TextHighlighter.highlightText(viewHolder.ivDesignerName, card.getNickname(), keyword, context.getResources().getColor(R.color.color_eb6ea5));

        } else {

            viewHolder.ivDesignerName.setText(""+ card.getNickname());

        }

        //星星
        viewHolder.ratingbarAttitude.setStar(card.getAvg_score());
        // The same average score drives both the stars and the label; a score of 4.5 shows as
        // 4.5分.
        viewHolder.tvCardGrade.setText(card.getAvg_score() + "分");

        //头像
        GlideImageUtils.loadCircleAvatarNoFade(context, card.getHead_img(), viewHolder.imDesignerHead);

        switch (cardType){
            case 3://企业型
                //行业
                if (card.getTradeName().contains(",")){
                    viewHolder.tvCardTrad.setText(card.getTradeName().replace(",","/"));
                }else {
                    viewHolder.tvCardTrad.setText(card.getTradeName());
                }

                // Listeners are set again on every bind, replacing those left by the card that
                // last used this recycled holder, so taps act on the card now shown.
                viewHolder.llDesignerItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (ClickGuard.allowClickWithToast()) {

                            Bundle bundle = new Bundle();
                            // The user id goes in as a string under the enterprise detail screen's
                            // extra key.
                            bundle.putString(EnterpriseDetilRedesignActivity.EXTRA_ENTERPRISE_ID, "" + card.getUser_id());
                            ActivityNavigator.startActivity(context, EnterpriseDetilRedesignActivity.class, bundle);

                        }

                    }
                });

                //关注状态


                switch (card.getIsfollow()) {

                    // isfollow 0 shows the not-followed icon and 1 shows the followed one; any
                    // other value leaves the icon as it was.
                    case 0:

                        viewHolder.imDesignerFocus.setImageResource(R.drawable.icon_focus_slices);

                        break;


                    case 1:

                        viewHolder.imDesignerFocus.setImageResource(R.drawable.icon_is_focus_slices);

                        break;

                }
                viewHolder.imDesignerFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // ClickGuard decides whether this tap counts; nothing else is checked
                        // unless it allows the click.
                        if (ClickGuard.allowClickWithToast()) {

                            // The listener check comes before the login check, so without a
                            // listener a tap does nothing, not even the redirect to login.
                            if (followListener != null) {

                                if (!LoginUtil.isLoggedIn(context)) {

                                    ActivityNavigator.startActivity(context, LoginActivity.class);


                                } else {

                                    // isfollow is read at tap time, not at bind time, so if the
                                    // host updates the card after a toggle, the next tap asks for
                                    // the opposite state; for example, isfollow 0 leads to
                                    // onFollowToggled(view, position, card, true).
                                    switch (card.getIsfollow()) {

                                        case 0:

                                            followListener.onFollowToggled(view, position, card, true);

                                            break;

                                        case 1:

                                            followListener.onFollowToggled(view, position, card, false);

                                            break;

                                    }

                                }


                            }


                        }

                    }
                });


                break;

            case 4://营销型

                // Marketing cards open their detail screen under
                // MarketingDetilRedesignActivity.EXTRA_ID instead of the enterprise key.
                viewHolder.llDesignerItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (ClickGuard.allowClickWithToast()) {

                            Bundle bundle = new Bundle();
                            bundle.putString(MarketingDetilRedesignActivity.EXTRA_ID, "" + card.getUser_id());
                            ActivityNavigator.startActivity(context, MarketingDetilRedesignActivity.class, bundle);

                        }

                    }
                });


                //关注状态
               switch (card.getIsfollow()) {

                    case 0:

                        viewHolder.imDesignerFocus.setImageResource(R.drawable.icon_focus_slices);

                        break;


                    case 1:

                        viewHolder.imDesignerFocus.setImageResource(R.drawable.icon_is_focus_slices);

                        break;

                }
                // Same guard, listener, login and isfollow rules as the enterprise branch.
                viewHolder.imDesignerFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (ClickGuard.allowClickWithToast()) {

                            if (followListener != null) {

                                if (!LoginUtil.isLoggedIn(context)) {

                                    ActivityNavigator.startActivity(context, LoginActivity.class);


                                } else {

                                    switch (card.getIsfollow()) {

                                        case 0:

                                            followListener.onFollowToggled(view, position, card, true);

                                            break;

                                        case 1:

                                            followListener.onFollowToggled(view, position, card, false);

                                            break;

                                    }

                                }



                            }


                        }

                    }
                });

                //接单量
                viewHolder.tvProductCount.setText("接单量"+ AppUtils.formatCount(card.getProduct_count()));

                //浏览量
                viewHolder.tvCaseCount.setText("浏览量"+ AppUtils.formatCount(card.getBrowse_count()));

                //转发量
                viewHolder.tvFansCount.setText("转发量"+ AppUtils.formatCount(card.getForward_count()));

                // Only this branch fills the three count views, showing order, browse and forward
                // counts after their labels; enterprise cards leave those views as the layout sets
                // them.
                break;

        }



    }





    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the list must not be null.
        return userCards.size();
    }



    /**
     * An inner class tied to an adapter instance; its twelve fields have package access so the
     * binder in this package can assign them when the constructor calls ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.im_designer_head)
        ImageView imDesignerHead;
        @BindView(R.id.iv_designer_name)
        TextView ivDesignerName;
        @BindView(R.id.ratingbar_attitude)
        RatingBar ratingbarAttitude;
        @BindView(R.id.tv_card_grade)
        TextView tvCardGrade;
        @BindView(R.id.tv_card_trad)
        TextView tvCardTrad;
        @BindView(R.id.im_designer_focus)
        ImageView imDesignerFocus;
        @BindView(R.id.tv_designer_address)
        TextView tvDesignerAddress;
        @BindView(R.id.tv_designer_goodtag)
        TextView tvDesignerGoodtag;
        @BindView(R.id.tv_product_count)
        TextView tvProductCount;
        @BindView(R.id.tv_case_count)
        TextView tvCaseCount;
        @BindView(R.id.tv_fans_count)
        TextView tvFansCount;
        @BindView(R.id.ll_designer_item)
        LinearLayout llDesignerItem;

        ViewHolder(View view) {
            super(view);
            // Binding runs once per holder, at creation; onBindViewHolder reuses these view
            // references for every card the holder later shows.
            ButterKnife.bind(this,view);
        }



    }



}

/*
 * Binds a mixed recommendation feed into a RecyclerView, choosing one layout per row type and
 * filling it from the row's obj payload. The constructor registers item types 1 to 14 against
 * layouts, and convert then routes each row by commend_type to one bind method. Ad types 10 and 11
 * share a method, and so do the plain and promoted pairs 7/12, 8/13 and 9/14. Each bind method
 * sets text and images, then installs click handlers that open detail screens through
 * ActivityNavigator with a Bundle of extras, most of them gated by ClickGuard.allowClickWithToast.
 * Follow toggles and ad dismissal are not handled here; they go back to the host through the
 * ActionListener, which can be swapped after construction.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.liucanwen.app.headerfooterrecyclerview.ExStaggeredGridLayoutManager;
import com.liucanwen.app.headerfooterrecyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liucanwen.app.headerfooterrecyclerview.HeaderSpanSizeLookup;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.home.DemandDetilActivity;
import com.selnodex.itop.activity.home.DesignerDetilRedesignActivity;
import com.selnodex.itop.activity.home.EnterpriseDetilRedesignActivity;
import com.selnodex.itop.activity.home.MarketingDetilRedesignActivity;
import com.selnodex.itop.activity.hot.H5ProductDetilActivity;
import com.selnodex.itop.activity.hot.HotProductDetilActivity;
import com.selnodex.itop.activity.loading.WebViewActivity;
import com.selnodex.itop.activity.mine.LoginActivity;
import com.selnodex.itop.activity.mine.opus.PreviewWorkActivity;
import com.selnodex.itop.model.HotRecomentBean;
import com.selnodex.itop.model.OpenScreenadListBean;
import com.selnodex.itop.model.custom.DemandGetpageBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.DensityUtils;
import unnamed.PriceFormatter;
import unnamed.LoginUtil;
import unnamed.ClickGuard;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import unnamed.GlideImageUtils;

///注：推荐列表适配器，按 commend_type 绑定不同的布局
public class MarketingRecommendationRedesignAdapter extends BaseMultiItemQuickAdapter<HotRecomentBean.DataBean.RowsBean, BaseViewHolder> implements View.OnClickListener {
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_CUSTOMIZED = 1;
    private static final int TYPE_TEMPLATE = 2;
    private static final int TYPE_CASE = 3;
    /**
     * The list handed to the constructor; getItemCount reads its size directly, so the count
     * follows this list and not whatever list the base adapter may later be given.
     */
    private List<HotRecomentBean.DataBean.RowsBean> rows;
    /**
     * Receives follow toggles and ad-close taps. The ad close handler null-checks it, but the
     * follow handlers call it directly, so a host whose rows show a follow icon must supply a
     * listener before any follow tap.
     */
    private ActionListener listener;
    private boolean enabled;
    private String source;
    /**
     * Constructor context, used for navigation, login checks and colour lookup; the bind methods
     * pass the base adapter's mContext to the image loaders instead.
     */
    private Context context;
    private final LayoutInflater inflater;
    /**
     * Gets one entry, holding the ad's id and ads_type, for each ad tap that opens a redirect URL.
     */
    private List<OpenScreenadListBean.DataBean> adBeans = new ArrayList<>();
    /**
     * These three fields are overwritten on every bind of a customized row that has bidders, so
     * they always refer to the nested list of the most recently bound such row, not to a
     * particular row.
     */
    private HeaderAndFooterRecyclerViewAdapter headerFooterAdapter;
    private HomeCoustomizedRedesignListAdapter customizedAdapter;
    private ExStaggeredGridLayoutManager layoutManager;

    /**
     * Passes rows to the base adapter as its data, then registers the type table, which the base
     * adapter needs before it creates its first view holder because it inflates by looking up the
     * item type there.
     */
    public MarketingRecommendationRedesignAdapter(Context mContext, List<HotRecomentBean.DataBean.RowsBean> rows, String source, ActionListener listener) {
        super(rows);
        this.context = mContext;
        this.rows = rows;
        inflater = LayoutInflater.from(context);
        this.source = source;
        this.listener = listener;
        initItemTypes();
    }

    /**
     * Each addItemType call maps an item type number to the layout inflated for it. Several
     * numbers share one layout: for example, 10 and 11 both inflate item_recoment_adv, and only
     * the data bound afterwards differs.
     */
    private void initItemTypes() {
        addItemType(11, R.layout.item_recoment_adv);//广告
        addItemType(10, R.layout.item_recoment_adv);//广告
        addItemType(7, R.layout.item_recoment_information);//资讯
        addItemType(9, R.layout.item_recoment_video);//视频
        addItemType(8, R.layout.item_recoment_hot_h5);//商品H5
        addItemType(4, R.layout.item_recoment_designer);//设计师名片
        addItemType(5, R.layout.item_recoment_enterprise_card);//企业
        addItemType(6, R.layout.item_recoment_marketing_card);//营销
        addItemType(3, R.layout.item_recoment_case);//案例
        addItemType(1, R.layout.item_recoment_customized);//定制
        addItemType(2, R.layout.item_recoment_template);//模板


        // Promoted variants reuse the plain layouts of 7, 8 and 9; their bind methods make the
        // promotion views such as ll_promote_price visible only for 12, 13 and 14.
        addItemType(12, R.layout.item_recoment_information);//资讯 推广
        addItemType(13, R.layout.item_recoment_hot_h5);//商品H5 推广
        addItemType(14, R.layout.item_recoment_video);//视频 推广


    }

    /**
     * The base adapter calls this for every row it binds. Dispatch uses commend_type while the
     * inflated layout comes from the item type, so the two must match for a row, or a bind method
     * will look up view ids its layout does not contain. A commend_type outside 1 to 14 matches no
     * case and leaves the holder as it was inflated or last recycled.
     */
    @Override
    protected void convert(BaseViewHolder helper, final HotRecomentBean.DataBean.RowsBean bean) {
        switch (bean.getCommend_type()) {
            //定制
            case 1:
                bindCustomizedItem(helper, bean);
                break;
            //模板
            case 2:
                bindProductItem(helper, bean);
                break;
            //案例
            case 3:
                bindCaseItem(helper, bean);
                break;
            //设计师名片
            case 4:
                bindDesignerCard(helper, bean);
                break;
            //企业
            case 5:
                bindEnterpriseCard(helper, bean);
                break;
            //营销
            case 6:
                bindMarketingCard(helper, bean);
                break;
            //资讯
            case 12:
            // 12 falls through to 7, so plain and promoted information rows share one bind method,
            // which reads commend_type again to decide what to show and how a tap behaves.
            case 7:
                bindInformationItem(helper, bean);
                break;
            //商品H5
            case 13:
            // Same sharing for goods H5 rows: 13 is the promoted form of 8.
            case 8:
                bindHotH5Item(helper, bean);
                break;
            //视频
            case 14:
            // Same sharing for video rows: 14 is the promoted form of 9.
            case 9:
                bindVideoItem(helper, bean);
                break;
            //广告
            case 11:
            // Both ad types bind the same way; the type number reaches the host as actionId when
            // the close icon is tapped.
            case 10:
                bindAdvertItem(helper, bean);
                break;
        }
    }


    //模板布局文件item_recoment_template.xml
    private void bindProductItem(BaseViewHolder helper, final HotRecomentBean.DataBean.RowsBean bean) {
        // The cover goes through formatImageUrl with 102 and 178 before loading. Every other
        // formatted cover in this adapter uses the same pair, except video rows, which pass 345
        // and 180.
        String url = PriceFormatter.formatImageUrl(102, 178, bean.getObj().getCover_img());
        GlideImageUtils.loadImageByUrl(mContext, url, (ImageView) helper.getView(R.id.iv_product_img));

        helper.setText(R.id.tv_product_title, bean.getObj().getTitle());
        helper.setText(R.id.tv_product_describe, bean.getObj().getDescription());
        // A positive price shows the currency symbol and the formatted amount in the layout's own
        // colour, kept in the view's tag. A price of zero or less hides the symbol and shows "免费"
        // in the accent color.
        TextView priceView = helper.getView(R.id.tv_product_price);
        // The original colours are captured only on the first bind of this view, so what is stored
        // is the layout's colour and never the accent colour that a free row may set later.
        if (priceView.getTag(R.id.tv_product_price) == null) {
            priceView.setTag(R.id.tv_product_price, priceView.getTextColors());
        }
        if (bean.getObj().getPrice() > 0) {
            helper.getView(R.id.tv_product_price_symbol).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_product_price, PriceFormatter.formatPrice(bean.getObj().getPrice()));
            // Restoring from the tag matters because holders are recycled: a view that last showed
            // a free item still carries the accent colour until it is reset here.
            priceView.setTextColor((ColorStateList) priceView.getTag(R.id.tv_product_price));
        } else {
            helper.getView(R.id.tv_product_price_symbol).setVisibility(View.GONE);
            helper.setText(R.id.tv_product_price, "免费");
            helper.setTextColor(R.id.tv_product_price, context.getResources().getColor(R.color.color_eb6ea5));
        }
        GlideImageUtils.loadCircleAvatar(mContext, bean.getObj().getHead_img(), (ImageView) helper.getView(R.id.iv_home_customized_redesign_head));
        // These ids are registered with the base adapter's child-click mechanism, so taps on them
        // reach the item-child click listener the host sets on the adapter, not a handler written
        // in this class.
        helper.addOnClickListener(R.id.iv_home_customized_redesign_head);
        helper.addOnClickListener(R.id.iv_home_customized_redesign_name);
        // Tapping the card opens PreviewWorkActivity with type "0". Every extra is built with "" +
        // value, so a null url arrives as the text "null" rather than as a missing extra.
        helper.getView(R.id.ll_product_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("price", "" + bean.getObj().getPrice());
                    bundle.putString("product_id", "" + bean.getObj().getId());
                    bundle.putString("type", "0");
                    bundle.putString("user_id", "" + bean.getObj().getUser_id());
                    bundle.putString("product_url", "" + bean.getObj().getUrl());
                    ActivityNavigator.startActivity(context, PreviewWorkActivity.class, bundle);
                }
            }
        });
        helper.setText(R.id.iv_home_customized_redesign_name, bean.getObj().getNickname());
        helper.setText(R.id.tv_customized_count, AppUtils.formatCount(bean.getObj().getBrowse_count()) + "浏览");
        // The head image and the designer-name view each get their own listener, and both open the
        // designer detail keyed by user_id. The id becomes a string by appending "", for example
        // 42 becomes "42".
        helper.getView(R.id.iv_user_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("onClick---->:");
                if (ClickGuard.allowClickWithToast()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, bean.getObj().getUser_id() + "");
                    ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle);
                }
            }
        });
        helper.getView(R.id.tv_product_designer_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ClickGuard.allowClickWithToast()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, bean.getObj().getUser_id() + "");
                    ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle);
                }
            }
        });
        // The icon follows isfollow at bind time: 0 shows the plain icon and 1 the followed icon.
        // Any other value matches no case, so the icon a recycled view last showed stays in place.
        switch (bean.getObj().getIsfollow()) {
            case 0:
                helper.setImageResource(R.id.im_designer_focus, R.drawable.icon_focus_slices);
                break;
            case 1:
                helper.setImageResource(R.id.im_designer_focus, R.drawable.icon_is_focus_slices);
                break;
        }
        // The tap reads isfollow again when it happens, not at bind time. Users who are not logged
        // in are sent to LoginActivity. Otherwise the listener gets position 1 and isFocus true
        // when isfollow is 0 (a request to follow), or false when it is 1; any other value sends
        // nothing.
        helper.getView(R.id.im_designer_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    if (!LoginUtil.isLoggedIn(context)) {
                        ActivityNavigator.startActivity(context, LoginActivity.class);
                    } else {
                        switch (bean.getObj().getIsfollow()) {
                            case 0:
                                // Flipping the bean's isfollow and rebinding is up to the host;
                                // until it does, repeated taps keep sending the same request.
                                listener.onFollowClick(v, 1, bean, true);
                                break;
                            case 1:
                                listener.onFollowClick(v, 1, bean, false);
                                break;
                        }
                    }
                }
            }
        });
    }

    /***
     * 绑定定制布局
     * @param helper
     * @param bean
     */
    private void bindCustomizedItem(BaseViewHolder helper, final HotRecomentBean.DataBean.RowsBean bean) {
        GlideImageUtils.loadCircleAvatar(mContext, bean.getObj().getHead_img(), (ImageView) helper.getView(R.id.iv_home_customized_redesign_head));
        helper.addOnClickListener(R.id.iv_home_customized_redesign_head);
        helper.addOnClickListener(R.id.iv_home_customized_redesign_name);
        // The customized card takes its cover from reference_img, not cover_img, with the same 102
        // and 178 sizing.
        String url = PriceFormatter.formatImageUrl(102, 178, bean.getObj().getReference_img());
        GlideImageUtils.loadImageByUrl(mContext, url, (ImageView) helper.getView(R.id.iv_home_customized_redesign_cover));
        helper.setText(R.id.iv_home_customized_redesign_name, bean.getObj().getEnterprise_nickname());
        helper.setText(R.id.tv_home_customized_redesign_title, bean.getObj().getTitle());
        helper.setText(R.id.tv_home_customized_redesign_describe, bean.getObj().getDescription());
        // The price is converted to double through its string form, for example 12 becomes "12"
        // and then 12.0, before formatPrice. The text must parse as a number, or parseDouble
        // throws.
        helper.setText(R.id.tv_home_customized_redesign_price, PriceFormatter.formatPrice(Double.parseDouble(bean.getObj().getPrice() + "")));
        // demand_status 9 shows the completed tag and hides the tender button. Every other status
        // shows the open tag and the button, so both branches set both views and a recycled holder
        // never keeps the previous row's state.
        switch (bean.getObj().getDemand_status()) {
            case 9:
                helper.getView(R.id.tv_home_customized_redesign_tag).setBackgroundResource(R.drawable.custom_complete);
                helper.getView(R.id.tv_home_customized_redesign_tender).setVisibility(View.GONE);

                break;
            default:
                helper.getView(R.id.tv_home_customized_redesign_tender).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_home_customized_redesign_tag).setBackgroundResource(R.drawable.custom_for);
                break;
        }
        helper.setText(R.id.tv_home_customized_redesign_address, bean.getObj().getCity_name());
        helper.setText(R.id.tv_home_customized_redesign_browse, AppUtils.formatCount(bean.getObj().getBrowse_count()));
        helper.setText(R.id.tv_home_customized_redesign_count, bean.getObj().getDesigner_count() + "人投标");
        // Only the part before the first space is shown, for example "a b" becomes "a". The value
        // must contain a space, because indexOf returns -1 otherwise and substring throws.
        helper.setText(R.id.tv_home_customized_redesign_time, bean.getObj().getCreate_datetime().substring(0, bean.getObj().getCreate_datetime().indexOf(" ")));

        // One listener object serves the cover, tender button, title and description, so all four
        // open the same demand detail with demand_id.
        View.OnClickListener listen = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.allowClickWithToast()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("demand_id", bean.getObj().getId() + "");
                    ActivityNavigator.startActivity(context, DemandDetilActivity.class, bundle);
                }
            }
        };
        helper.getView(R.id.iv_home_customized_redesign_cover).setOnClickListener(listen);
        helper.getView(R.id.tv_home_customized_redesign_tender).setOnClickListener(listen);
        helper.getView(R.id.tv_home_customized_redesign_title).setOnClickListener(listen);
        helper.getView(R.id.tv_home_customized_redesign_describe).setOnClickListener(listen);
        // Only logs each bidder's designer_id. The bidder list must be non-null, since it is
        // iterated here and its size is read right after.
        for (DemandGetpageBean.DataBean.RowsBean.DemandDesignersBean demandDesigner : bean.getObj().getDemand_designer_list()) {
            Logger.d("Demand_designer_list=" + demandDesigner.getDesigner_id());
        }
        // With no bidders, the nested list is hidden and a single button takes its place. Both
        // views get an explicit visibility in each branch, which undoes the other branch's state
        // on a recycled holder.
        if (bean.getObj().getDemand_designer_list().size() <= 0) {
            helper.getView(R.id.rl_home_CustomRequirements).setVisibility(View.GONE);
            helper.getView(R.id.tv_home_customized_redesign_btn).setVisibility(View.VISIBLE);
            // This button opens the demand detail directly, without the ClickGuard check used by
            // the other handlers.
            helper.getView(R.id.tv_home_customized_redesign_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("demand_id", bean.getObj().getId() + "");
                    ActivityNavigator.startActivity(context, DemandDetilActivity.class, bundle);
                }
            });
        } else {
            helper.getView(R.id.rl_home_CustomRequirements).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_home_customized_redesign_btn).setVisibility(View.GONE);
            // A new adapter and layout manager are built on every bind, replacing what the
            // recycled RecyclerView held, so the nested list shows this row's bidders and no
            // earlier row's.
            customizedAdapter = new HomeCoustomizedRedesignListAdapter(context);
            customizedAdapter.setDesigners(bean.getObj().getDemand_designer_list());

            headerFooterAdapter = new HeaderAndFooterRecyclerViewAdapter(customizedAdapter);

            // Stable ids are set before the adapter is attached because RecyclerView refuses to
            // change this setting once an adapter has registered observers.
            headerFooterAdapter.setHasStableIds(true);
            ((RecyclerView) helper.getView(R.id.rl_home_CustomRequirements)).setAdapter(headerFooterAdapter);
            // A staggered grid with one span and horizontal orientation lays the bidders out as a
            // single horizontal row.
            layoutManager = new ExStaggeredGridLayoutManager(1, ExStaggeredGridLayoutManager.HORIZONTAL);
            // The lookup gets the header/footer adapter just attached, read back from the
            // RecyclerView, together with the manager's span count of 1.
            layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) ((RecyclerView) helper.getView(R.id.rl_home_CustomRequirements)).getAdapter(), layoutManager.getSpanCount()));
            ((RecyclerView) helper.getView(R.id.rl_home_CustomRequirements)).setLayoutManager(layoutManager);
        }
        // Follow icon and tap handling match the template card exactly, on the same
        // im_designer_focus id.
        switch (bean.getObj().getIsfollow()) {
            case 0:
                helper.setImageResource(R.id.im_designer_focus, R.drawable.icon_focus_slices);
                break;
            case 1:
                helper.setImageResource(R.id.im_designer_focus, R.drawable.icon_is_focus_slices);
                break;
        }
        helper.getView(R.id.im_designer_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    if (!LoginUtil.isLoggedIn(context)) {
                        ActivityNavigator.startActivity(context, LoginActivity.class);
                    } else {
                        switch (bean.getObj().getIsfollow()) {
                            case 0:
                                listener.onFollowClick(v, 1, bean, true);
                                break;
                            case 1:
                                listener.onFollowClick(v, 1, bean, false);
                                break;
                        }
                    }
                }
            }
        });
    }

    /***
     * 绑定案例布局
     * @param helper
     * @param bean
     */
    private void bindCaseItem(BaseViewHolder helper, final HotRecomentBean.DataBean.RowsBean bean) {
        // Tapping a case card opens PreviewWorkActivity with type "2". The price extra is the
        // fixed text "demandcase" instead of a number, and product_url is passed as is rather than
        // through "".
        helper.getView(R.id.ll_product_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("price", "demandcase");
                    bundle.putString("product_id", "" + bean.getObj().getId());
                    bundle.putString("user_id", "" + bean.getObj().getUser_id());
                    bundle.putString("type", "2");
                    bundle.putString("product_url", bean.getObj().getUrl());
                    ActivityNavigator.startActivity(context, PreviewWorkActivity.class, bundle);
                }
            }
        });
        String url = PriceFormatter.formatImageUrl(102, 178, bean.getObj().getCover_img());
        GlideImageUtils.loadImageByUrl(mContext, url, (ImageView) helper.getView(R.id.iv_product_img));
        // Author avatars on case, card and article rows use the no-fade circle loader; the
        // template and customized rows use loadCircleAvatar.
        GlideImageUtils.loadCircleAvatarNoFade(mContext, bean.getObj().getHead_img(), (ImageView) helper.getView(R.id.iv_author_head));
        helper.setText(R.id.tv_product_title, bean.getObj().getTitle());
        helper.setText(R.id.tv_product_describe, bean.getObj().getDescription());
        helper.setText(R.id.tv_product_customer, bean.getObj().getCustomer_name());
        helper.setText(R.id.tv_author_name, bean.getObj().getNickname());
        helper.setText(R.id.tv_customized_count, AppUtils.formatCount(bean.getObj().getBrowse_count()) + "浏览");
        // As on the template card, author head and name are left to the host's item-child click
        // listener.
        helper.addOnClickListener(R.id.iv_author_head);
        helper.addOnClickListener(R.id.tv_author_name);
        helper.getView(R.id.iv_user_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("onClick---->:" + bean.getObj().getUser_type());
                if (ClickGuard.allowClickWithToast()) {

                    // user_type picks the target screen: 1 opens the designer detail and 2 the
                    // enterprise detail, each keyed by user_id. Any other value logs the tap and
                    // does nothing else.
                    switch (bean.getObj().getUser_type()) {
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, bean.getObj().getUser_id() + "");
                            ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle);
                            break;
                        case 2:
                            bundle = new Bundle();
                            bundle.putString(EnterpriseDetilRedesignActivity.EXTRA_ENTERPRISE_ID, bean.getObj().getUser_id() + "");
                            ActivityNavigator.startActivity(context, EnterpriseDetilRedesignActivity.class, bundle);
                            break;
                    }
                }
            }
        });
        // Same routing as the head listener above, attached to the designer-name view.
        helper.getView(R.id.tv_product_designer_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Logger.d("onClick---->:" + bean.getObj().getUser_type());
                if (ClickGuard.allowClickWithToast()) {

                    switch (bean.getObj().getUser_type()) {
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, bean.getObj().getUser_id() + "");
                            ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle);
                            break;
                        case 2:
                            bundle = new Bundle();
                            bundle.putString(EnterpriseDetilRedesignActivity.EXTRA_ENTERPRISE_ID, bean.getObj().getUser_id() + "");
                            ActivityNavigator.startActivity(context, EnterpriseDetilRedesignActivity.class, bundle);
                            break;
                    }
                }
            }
        });

        // The case layout uses iv_perview_workdetail_focus for its follow icon. The states and the
        // tap behaviour match the template card.
        switch (bean.getObj().getIsfollow()) {
            case 0:
                helper.setImageResource(R.id.iv_perview_workdetail_focus, R.drawable.icon_focus_slices);
                break;
            case 1:
                helper.setImageResource(R.id.iv_perview_workdetail_focus, R.drawable.icon_is_focus_slices);
                break;
        }
        helper.getView(R.id.iv_perview_workdetail_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    if (!LoginUtil.isLoggedIn(context)) {
                        ActivityNavigator.startActivity(context, LoginActivity.class);
                    } else {
                        switch (bean.getObj().getIsfollow()) {
                            case 0:
                                listener.onFollowClick(v, 1, bean, true);
                                break;
                            case 1:
                                listener.onFollowClick(v, 1, bean, false);
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Marketing card: a tap anywhere on ll_designer_item opens the marketing detail keyed by
     * user_id under its EXTRA_ID.
     */
    private void bindMarketingCard(BaseViewHolder helper, final HotRecomentBean.DataBean.RowsBean bean) {
        helper.getView(R.id.ll_designer_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(MarketingDetilRedesignActivity.EXTRA_ID, bean.getObj().getUser_id() + "");
                    ActivityNavigator.startActivity(context, MarketingDetilRedesignActivity.class, bundle);
                }
            }
        });
        GlideImageUtils.loadCircleAvatarNoFade(mContext, bean.getObj().getHead_img(), (ImageView) helper.getView(R.id.im_designer_head));
        helper.setText(R.id.iv_designer_name, bean.getObj().getNickname());
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingbar_attitude);
        // The star bar and the grade text both come from avg_score; the text is the score followed
        // by " 分", while the enterprise card shows the bare score.
        ratingBar.setStar(bean.getObj().getAvg_score());
        helper.setText(R.id.tv_card_grade, "" + bean.getObj().getAvg_score()+" 分");
        // Each count goes through AppUtils.formatCount and gets a fixed label in front: order
        // count, browse count and forward count.
        helper.setText(R.id.tv_product_count, "接单量 " + AppUtils.formatCount(bean.getObj().getOrder_count()));
        helper.setText(R.id.tv_case_count, "浏览量 " + AppUtils.formatCount(bean.getObj().getBrowse_count()));
        helper.setText(R.id.tv_fans_count, "转发量 " + AppUtils.formatCount(bean.getObj().getForward_count()));
        // Follow handling matches the template card, on im_designer_focus.
        switch (bean.getObj().getIsfollow()) {
            case 0:
                helper.setImageResource(R.id.im_designer_focus, R.drawable.icon_focus_slices);
                break;
            case 1:
                helper.setImageResource(R.id.im_designer_focus, R.drawable.icon_is_focus_slices);
                break;
        }
        helper.getView(R.id.im_designer_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    if (!LoginUtil.isLoggedIn(context)) {
                        ActivityNavigator.startActivity(context, LoginActivity.class);
                    } else {
                        switch (bean.getObj().getIsfollow()) {
                            case 0:
                                listener.onFollowClick(v, 1, bean, true);
                                break;
                            case 1:
                                listener.onFollowClick(v, 1, bean, false);
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Enterprise card: the whole item opens the enterprise detail keyed by user_id under
     * EXTRA_ENTERPRISE_ID.
     */
    private void bindEnterpriseCard(BaseViewHolder helper, final HotRecomentBean.DataBean.RowsBean bean) {
        helper.getView(R.id.ll_designer_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(EnterpriseDetilRedesignActivity.EXTRA_ENTERPRISE_ID, bean.getObj().getUser_id() + "");
                    ActivityNavigator.startActivity(context, EnterpriseDetilRedesignActivity.class, bundle);
                }
            }
        });
        GlideImageUtils.loadCircleAvatarNoFade(mContext, bean.getObj().getHead_img(), (ImageView) helper.getView(R.id.im_designer_head));
        helper.setText(R.id.iv_designer_name, bean.getObj().getNickname());
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingbar_attitude);
        ratingBar.setStar(bean.getObj().getAvg_score());
        helper.setText(R.id.tv_card_grade, "" + bean.getObj().getAvg_score());
        // The trade name is set as given; the layout shows no other enterprise details besides
        // score and name.
        helper.setText(R.id.tv_card_trad, bean.getObj().getTradeName());
        // Follow handling matches the template card, on im_designer_focus.
        switch (bean.getObj().getIsfollow()) {
            case 0:
                helper.setImageResource(R.id.im_designer_focus, R.drawable.icon_focus_slices);
                break;
            case 1:
                helper.setImageResource(R.id.im_designer_focus, R.drawable.icon_is_focus_slices);
                break;
        }
        helper.getView(R.id.im_designer_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    if (!LoginUtil.isLoggedIn(context)) {
                        ActivityNavigator.startActivity(context, LoginActivity.class);
                    } else {
                        switch (bean.getObj().getIsfollow()) {
                            case 0:
                                listener.onFollowClick(v, 1, bean, true);
                                break;
                            case 1:
                                listener.onFollowClick(v, 1, bean, false);
                                break;
                        }
                    }
                }
            }
        });
    }
    /**
     * bean is not declared final but is captured by the listeners below, which Java allows because
     * it is never reassigned.
     */
    private void bindDesignerCard(BaseViewHolder helper, HotRecomentBean.DataBean.RowsBean bean) {
        helper.getView(R.id.ll_designer_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(DesignerDetilRedesignActivity.EXTRA_ID_KEY, bean.getObj().getUser_id() + "");
                    ActivityNavigator.startActivity(context, DesignerDetilRedesignActivity.class, bundle);
                }
            }
        });
        GlideImageUtils.loadCircleAvatarNoFade(mContext, bean.getObj().getHead_img(), (ImageView) helper.getView(R.id.im_designer_head));
        helper.setText(R.id.iv_designer_name, bean.getObj().getNickname());
        // A blank city hides the address view. A non-blank city sets the text and shows the view
        // again.
        if (!AppUtils.isBlank(bean.getObj().getCity_name())) {
            helper.setText(R.id.tv_designer_address, bean.getObj().getCity_name());
            helper.getView(R.id.tv_designer_address).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_designer_address).setVisibility(View.GONE);
        }
        // Fields come as one comma-separated string and are shown with slashes, for example
        // "a,b,c" becomes "a/b/c". A blank value leaves the tag view's text as it was.
        if (!AppUtils.isBlank(bean.getObj().getFieldName())) {
            if (bean.getObj().getFieldName().contains(",")) {
                helper.setText(R.id.tv_designer_goodtag, bean.getObj().getFieldName().replace(",", "/"));
            } else {
                helper.setText(R.id.tv_designer_goodtag, bean.getObj().getFieldName());
            }
        }
        // Product, case and fan counts are each formatted by AppUtils.formatCount and shown with a
        // fixed label in front.
        helper.setText(R.id.tv_product_count, "作品 " + AppUtils.formatCount(bean.getObj().getProduct_count()));
        helper.setText(R.id.tv_case_count, "案例 " + AppUtils.formatCount(bean.getObj().getCase_count()));
        helper.setText(R.id.tv_fans_count, "粉丝 " + AppUtils.formatCount(bean.getObj().getFans_count()));
        // The designer card's follow icon is iv_perview_workdetail_focus; the states and the tap
        // behaviour match the template card.
        switch (bean.getObj().getIsfollow()) {
            case 0:
                helper.setImageResource(R.id.iv_perview_workdetail_focus, R.drawable.icon_focus_slices);
                break;
            case 1:
                helper.setImageResource(R.id.iv_perview_workdetail_focus, R.drawable.icon_is_focus_slices);
                break;
        }
        helper.getView(R.id.iv_perview_workdetail_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    if (!LoginUtil.isLoggedIn(context)) {
                        ActivityNavigator.startActivity(context, LoginActivity.class);
                    } else {
                        switch (bean.getObj().getIsfollow()) {
                            case 0:
                                listener.onFollowClick(v, 1, bean, true);
                                break;
                            case 1:
                                listener.onFollowClick(v, 1, bean, false);
                                break;
                        }
                    }
                }
            }
        });
    }


    /***
     * 绑定商品H5 布局
     * @param helper
     * @param bean
     */
    private void bindHotH5Item(BaseViewHolder helper, final HotRecomentBean.DataBean.RowsBean bean) {
        //根据推广文章
        switch (bean.getCommend_type()) {
            // Plain H5 rows hide the reward label, address and promotion prices; promoted rows
            // show all three. Both cases set every view, so a recycled holder takes the right
            // state.
            case 8:   //普通
                helper.getView(R.id.tv_promote_award_labell).setVisibility(View.GONE);
                helper.getView(R.id.ll_author_address).setVisibility(View.GONE);
                helper.getView(R.id.ll_promote_price).setVisibility(View.GONE);
                break;
            case 13:  //推广
                helper.getView(R.id.tv_promote_award_labell).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_author_address).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_promote_price).setVisibility(View.VISIBLE);
                break;
        }
        // The promotion texts and the envelope image are filled for plain rows too, even though
        // their container is hidden, so switching a holder between 8 and 13 needs only the
        // visibility change above.
        GlideImageUtils.loadImageById(mContext, R.drawable.promote_red_envelope, (ImageView) helper.getView(R.id.im_promote_red_envelope));
        // Each promotion text is the price value followed by a fixed suffix, for example a read
        // price of 1 shows as "1元/次·阅读".
        helper.setText(R.id.tv_promote_realName_forward, bean.getObj().getReal_name_forward_price() + "元/次·留资转发");
        helper.setText(R.id.tv_promote_Anonymous_forward, bean.getObj().getAnonymous_forward_price() + "元/次·匿名转发");
        helper.setText(R.id.tv_promote_read, bean.getObj().getRead_price() + "元/次·阅读");
        String url = PriceFormatter.formatImageUrl(102, 178, bean.getObj().getCover_img());
        GlideImageUtils.loadImageByUrl(mContext, url, (ImageView) helper.getView(R.id.iv_product_img));
        helper.setText(R.id.tv_product_title, bean.getObj().getTitle());
        // The H5 row's description comes from getContent, not getDescription, and its address from
        // getCity rather than getCity_name.
        helper.setText(R.id.tv_product_describe, bean.getObj().getContent());
        helper.setText(R.id.tv_author_name, bean.getObj().getNickname());
        GlideImageUtils.loadCircleAvatarNoFade(mContext, bean.getObj().getHead_img(), (ImageView) helper.getView(R.id.iv_author_head));
        helper.addOnClickListener(R.id.iv_author_head);//设置头像点击事件
        helper.addOnClickListener(R.id.tv_author_name);
        helper.setText(R.id.tv_author_address, bean.getObj().getCity());
        helper.setText(R.id.tv_read, AppUtils.formatCount(bean.getObj().getBrowse_count()));
        helper.setText(R.id.tv_like, "" + AppUtils.formatCount(bean.getObj().getPraise_count()));
        helper.setText(R.id.tv_write, "" + AppUtils.formatCount(bean.getObj().getComment_count()));

        //根据推广文章
        helper.getView(R.id.ll_product_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap passes article_promote_type, which equals commend_type (8 or 13), so the
                // detail screen receives whether the row was promoted.
                if (ClickGuard.allowClickWithToast()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("", bean.getObj().getId() + "");
                    bundle.putString("user_id", bean.getObj().getUser_id() + "");
                    bundle.putInt("article_promote_type", bean.getCommend_type());
                    bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.HfiveFragment");
                    switch (bean.getCommend_type()) {
                        case 8:   //普通
                            ActivityNavigator.startActivity(context, H5ProductDetilActivity.class, bundle);
                            break;
                        // A promoted item needs a login: without one, LoginActivity is opened with
                        // the same bundle and a toast asks the user to log in.
                        case 13:  //推广
                            boolean isLoggedIn = LoginUtil.isLoggedIn(mContext);
                            if (isLoggedIn) {
                                ActivityNavigator.startActivity(context, H5ProductDetilActivity.class, bundle);
                            } else {
                                ActivityNavigator.startActivity(context, LoginActivity.class, bundle);
                                ToastUtils.show("请先登录");
                            }
                            break;
                    }
                }
            }

        });
        // Follow handling matches the case card, on iv_perview_workdetail_focus.
        switch (bean.getObj().getIsfollow()) {
            case 0:
                helper.setImageResource(R.id.iv_perview_workdetail_focus, R.drawable.icon_focus_slices);
                break;
            case 1:
                helper.setImageResource(R.id.iv_perview_workdetail_focus, R.drawable.icon_is_focus_slices);
                break;
        }
        helper.getView(R.id.iv_perview_workdetail_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    if (!LoginUtil.isLoggedIn(context)) {
                        ActivityNavigator.startActivity(context, LoginActivity.class);
                    } else {
                        switch (bean.getObj().getIsfollow()) {
                            case 0:
                                listener.onFollowClick(v, 1, bean, true);
                                break;
                            case 1:
                                listener.onFollowClick(v, 1, bean, false);
                                break;
                        }
                    }
                }
            }
        });
    }


    /***
     * 绑定视频 布局
     * @param helper
     * @param bean
     */
    private void bindVideoItem(BaseViewHolder helper, final HotRecomentBean.DataBean.RowsBean bean) {
        switch (bean.getCommend_type()) {
            // Plain videos hide the count, address and promotion prices; promoted videos (14) show
            // them. As with H5 rows, both branches set all three views.
            case 9:
                helper.getView(R.id.tv_customized_count).setVisibility(View.GONE);
                helper.getView(R.id.ll_author_address).setVisibility(View.GONE);
                helper.getView(R.id.ll_promote_price).setVisibility(View.GONE);
                break;
            case 14:
                helper.getView(R.id.tv_customized_count).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_author_address).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_promote_price).setVisibility(View.VISIBLE);
                break;
        }
        GlideImageUtils.loadImageById(mContext, R.drawable.promote_red_envelope, (ImageView) helper.getView(R.id.im_promote_red_envelope));
        helper.setText(R.id.tv_promote_realName_forward, bean.getObj().getReal_name_forward_price() + "元/次·留资转发");
        helper.setText(R.id.tv_promote_Anonymous_forward, bean.getObj().getAnonymous_forward_price() + "元/次·匿名转发");
        helper.setText(R.id.tv_promote_read, bean.getObj().getRead_price() + "元/次·阅读");
        helper.setText(R.id.tv_author_name, bean.getObj().getNickname());
        GlideImageUtils.loadCircleAvatarNoFade(mContext, bean.getObj().getHead_img(), (ImageView) helper.getView(R.id.iv_author_head));
        helper.setText(R.id.tv_author_address, bean.getObj().getCity());

        // Video covers are formatted with 345 and 180, unlike the 102 and 178 used by the other
        // rows, and load into iv_home_mall.
        String url = PriceFormatter.formatImageUrl(345, 180, bean.getObj().getCover_img());
        GlideImageUtils.loadImageByUrl(mContext, url, (ImageView) helper.getView(R.id.iv_home_mall));
        helper.addOnClickListener(R.id.iv_author_head);//设置头像点击事件
        helper.addOnClickListener(R.id.tv_author_name);
        helper.setText(R.id.tv_home_product_title, bean.getObj().getTitle());
        // The duration goes through AppUtils.formatDuration; the creation time below is shown in
        // full, unlike the customized card, which cuts it at the first space.
        helper.setText(R.id.tv_video_time, AppUtils.formatDuration(bean.getObj().getDuration()));
        helper.setText(R.id.tv_read, AppUtils.formatCount(bean.getObj().getBrowse_count()));
        helper.setText(R.id.tv_like, "" + AppUtils.formatCount(bean.getObj().getPraise_count()));
        helper.setText(R.id.tv_write, "" + AppUtils.formatCount(bean.getObj().getComment_count()));
        helper.setText(R.id.tv_time, bean.getObj().getCreate_datetime());
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    Bundle bundle = new Bundle();
                    // Videos send article_type 2, while information rows send 0; both send
                    // commend_type as article_promote_type.
                    bundle.putInt("article_type", 2);
                    bundle.putString("", bean.getObj().getId() + "");
                    bundle.putInt("article_promote_type", bean.getCommend_type());
                    bundle.putString("user_id", bean.getObj().getUser_id() + "");
                    bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.LocalFragment");
                    switch (bean.getCommend_type()) {
                        case 9:   //普通
                            ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                            break;
                        // Promoted videos need a login, handled as for promoted H5 rows but
                        // opening HotProductDetilActivity.
                        case 14:  //推广
                            boolean isLoggedIn = LoginUtil.isLoggedIn(mContext);
                            if (isLoggedIn) {
                                ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                            } else {
                                ActivityNavigator.startActivity(context, LoginActivity.class, bundle);
                                ToastUtils.show("请先登录");
                            }
                            break;
                    }
                }
            }
        });
        // Follow handling matches the case card, on iv_perview_workdetail_focus.
        switch (bean.getObj().getIsfollow()) {
            case 0:
                helper.setImageResource(R.id.iv_perview_workdetail_focus, R.drawable.icon_focus_slices);
                break;
            case 1:
                helper.setImageResource(R.id.iv_perview_workdetail_focus, R.drawable.icon_is_focus_slices);
                break;
        }
        helper.getView(R.id.iv_perview_workdetail_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    if (!LoginUtil.isLoggedIn(context)) {
                        ActivityNavigator.startActivity(context, LoginActivity.class);
                    } else {
                        switch (bean.getObj().getIsfollow()) {
                            case 0:
                                listener.onFollowClick(v, 1, bean, true);
                                break;
                            case 1:
                                listener.onFollowClick(v, 1, bean, false);
                                break;
                        }
                    }
                }
            }
        });
    }

    /***
     * 绑定资讯布局
     * @param helper
     * @param bean
     */
    private void bindInformationItem(BaseViewHolder helper, final HotRecomentBean.DataBean.RowsBean bean) {
        //根据推广文章
        switch (bean.getCommend_type()) {
            // Plain information rows hide the count, promotion prices and address; promoted rows
            // (12) show them.
            case 7:  //普通
                helper.getView(R.id.tv_customized_count).setVisibility(View.GONE);
                helper.getView(R.id.ll_promote_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_author_address).setVisibility(View.GONE);
                break;
            case 12:  //推广
                helper.getView(R.id.tv_customized_count).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_author_address).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_promote_price).setVisibility(View.VISIBLE);
                break;
        }
        GlideImageUtils.loadImageById(mContext, R.drawable.promote_red_envelope, (ImageView) helper.getView(R.id.im_promote_red_envelope));
        helper.setText(R.id.tv_promote_realName_forward, bean.getObj().getReal_name_forward_price() + "元/次·留资转发");
        helper.setText(R.id.tv_promote_Anonymous_forward, bean.getObj().getAnonymous_forward_price() + "元/次·匿名转发");
        helper.setText(R.id.tv_promote_read, bean.getObj().getRead_price() + "元/次·阅读");
        helper.setText(R.id.tv_author_name, bean.getObj().getNickname());
        GlideImageUtils.loadCircleAvatarNoFade(mContext, bean.getObj().getHead_img(), (ImageView) helper.getView(R.id.iv_author_head));
        helper.setText(R.id.tv_author_address, bean.getObj().getCity());
        helper.addOnClickListener(R.id.iv_author_head);//设置头像点击事件
        helper.addOnClickListener(R.id.tv_author_name);


        // 多张封面以逗号分隔，显示三图布局
        if (bean.getObj().getCover_img().contains(",")) {
            // ll_iv holds the three small images and iv_home the single large one; exactly one of
            // the two is visible after either branch.
            LinearLayout area2 = (LinearLayout) helper.getView(R.id.ll_iv);
            ImageView area3 = (ImageView) helper.getView(R.id.iv_home);

            area2.setVisibility(View.VISIBLE);
            area3.setVisibility(View.GONE);
            // The new params copy the current ones and are RelativeLayout params, so ll_iv must
            // sit directly in a RelativeLayout. Its height is fixed at 85 dp, converted to pixels
            // for the device's density.
            RelativeLayout.LayoutParams area2Params = new RelativeLayout.LayoutParams(area2.getLayoutParams());
            area2Params.height = DensityUtils.dp2px(mContext, 85.0F);
            area2.setLayoutParams(area2Params);
            // Split on commas, for example "a,b" gives two entries and "a,b,c,d" gives four, of
            // which only the first three are used. Java's split drops trailing empty entries, so
            // "a," yields just one.
            String imgs[] = bean.getObj().getCover_img().split(",");
            // Both extra slots are made visible first, because a recycled holder may still have
            // the third slot hidden from an earlier two-image row.
            helper.getView(R.id.iv_home_mall1).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_home_mall2).setVisibility(View.VISIBLE);


            String url1 = PriceFormatter.formatImageUrl(102, 178, imgs[0]);
            // imgs[1] is read unconditionally, so this branch needs at least two non-empty entries
            // before any trailing comma.
            String url2 = PriceFormatter.formatImageUrl(102, 178, imgs[1]);
            GlideImageUtils.loadImageByUrl(mContext, url1, (ImageView) helper.getView(R.id.iv_home_mall));
            GlideImageUtils.loadImageByUrl(mContext, url2, (ImageView) helper.getView(R.id.iv_home_mall1));
            if (imgs.length > 2) {
                String url3 = PriceFormatter.formatImageUrl(102, 178, imgs[2]);
                GlideImageUtils.loadImageByUrl(mContext, url3, (ImageView) helper.getView(R.id.iv_home_mall2));
            } else {
                // INVISIBLE rather than GONE keeps the empty third slot's space, so two images
                // keep the same size as in the three-image case.
                helper.getView(R.id.iv_home_mall2).setVisibility(View.INVISIBLE);
            }
        } else {
            LinearLayout area2 = (LinearLayout) helper.getView(R.id.ll_iv);
            area2.setVisibility(View.GONE);
            ImageView area3 = (ImageView) helper.getView(R.id.iv_home);
            area3.setVisibility(View.VISIBLE);
            TextView textView = (TextView) helper.getView(R.id.tv_customized_count);

            // A single cover loads as given, without the formatImageUrl sizing applied in the
            // multi-image branch.
            GlideImageUtils.loadImageByUrl(mContext, bean.getObj().getCover_img(), area3);
        }


        helper.setText(R.id.tv_home_product_title, bean.getObj().getTitle());
        helper.setText(R.id.tv_read, AppUtils.formatCount(bean.getObj().getBrowse_count()));
        helper.setText(R.id.tv_like, "" + AppUtils.formatCount(bean.getObj().getPraise_count()));
        helper.setText(R.id.tv_write, "" + AppUtils.formatCount(bean.getObj().getComment_count()));
        helper.setText(R.id.tv_time, bean.getObj().getCreate_datetime());

        // A row click handler is installed only when article_type is 0. For other types the row
        // click handler is cleared.
        switch (bean.getObj().getArticle_type()) {
            case 0:
                helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.allowClickWithToast()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("", bean.getObj().getId() + "");
                            bundle.putInt("article_type", 0);
                            bundle.putInt("article_promote_type", bean.getCommend_type());
                            bundle.putString("user_id", bean.getObj().getUser_id() + "");
                            bundle.putString("tongji_type", "com.selnodex.itop.fragment.hot.HotNewsFragment");
                            // nesting_url is built with "" + value, so a null arrives as the text
                            // "null".
                            bundle.putString("nesting_url", bean.getObj().getNesting_url() + "");
                            switch (bean.getCommend_type()) {
                                case 7:  //普通
                                    ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                                    break;
                                // Promoted information needs a login, handled as for promoted H5
                                // rows but opening HotProductDetilActivity.
                                case 12:  //推广
                                    boolean isLoggedIn = LoginUtil.isLoggedIn(mContext);
                                    if (isLoggedIn) {
                                        ActivityNavigator.startActivity(context, HotProductDetilActivity.class, bundle);
                                    } else {
                                        ActivityNavigator.startActivity(context, LoginActivity.class, bundle);
                                        ToastUtils.show("请先登录");
                                    }

                                    break;

                            }
                        }
                    }
                });

                break;
            default:
                // Clearing matters on a recycled holder: without it, a row whose article_type is
                // not 0 would keep the listener of the row previously bound there and open that
                // row's article.
                helper.getView(R.id.ll_item).setOnClickListener(null);
                break;
        }
        // Follow handling matches the case card, on iv_perview_workdetail_focus.
        switch (bean.getObj().getIsfollow()) {
            case 0:
                helper.setImageResource(R.id.iv_perview_workdetail_focus, R.drawable.icon_focus_slices);
                break;
            case 1:
                helper.setImageResource(R.id.iv_perview_workdetail_focus, R.drawable.icon_is_focus_slices);
                break;
        }
        helper.getView(R.id.iv_perview_workdetail_focus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    if (!LoginUtil.isLoggedIn(context)) {
                        ActivityNavigator.startActivity(context, LoginActivity.class);
                    } else {
                        switch (bean.getObj().getIsfollow()) {
                            case 0:
                                listener.onFollowClick(v, 1, bean, true);
                                break;
                            case 1:
                                listener.onFollowClick(v, 1, bean, false);
                                break;
                        }
                    }
                }
            }
        });
    }

    //广告
    private void bindAdvertItem(final BaseViewHolder helper, final HotRecomentBean.DataBean.RowsBean bean) {
        // Ads load cover_url as given, without formatImageUrl sizing.
        GlideImageUtils.loadImageByUrl(mContext, bean.getObj().getCover_url(), (ImageView) helper.getView(R.id.iv_home_mall));
        helper.getView(R.id.iv_home_mall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.allowClickWithToast()) {
                    // A tap on an ad with a blank redirection_url does nothing. Otherwise a
                    // DataBean copy of the ad's id and ads_type is stored in adBeans and sent as
                    // the parcelable "sign" next to the URL to WebViewActivity.
                    if (!AppUtils.isBlank(bean.getObj().getRedirection_url())) {
                        Bundle bundle = new Bundle();
                        bundle.putString(WebViewActivity.EXTRA_URL, bean.getObj().getRedirection_url());

                        OpenScreenadListBean.DataBean dataBean = new OpenScreenadListBean.DataBean();
                        dataBean.setId(bean.getObj().getId());
                        dataBean.setAds_type(bean.getObj().getAds_type());
                        adBeans.add(dataBean);
                        bundle.putParcelable("sign", dataBean);
                        ActivityNavigator.startActivity(mContext, WebViewActivity.class, bundle);
                    }
                }
            }
        });

        // The close icon only reports the tap: removing the row is up to the listener, which gets
        // the holder's current adapter position and the ad's commend_type (10 or 11) as actionId.
        helper.getView(R.id.hot_ad_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.allowClickWithToast()) {
                    if (listener != null) {
                        // getAdapterPosition is read at tap time, not at bind time, so it stays
                        // correct after earlier rows move. It returns RecyclerView.NO_POSITION
                        // (-1) while the holder is detached or pending removal.
                        listener.onItemAction(v, helper.getAdapterPosition(), bean, bean.getCommend_type());
                    }
                }
            }
        });
        helper.setText(R.id.tv_home_product_title, bean.getObj().getTitle());
        helper.setText(R.id.hot_ad_name_tv, bean.getObj().getNickname());

    }


    /**
     * Counts only the rows list given to the constructor, so any extra entries the base adapter
     * keeps outside the data, such as headers or footers, are not included.
     */
    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * This overload takes this class's ActionListener, not the base adapter's item-click listener,
     * and replaces the one given to the constructor. Holders already bound pick up the new
     * listener too, because their handlers read the field when tapped.
     */
    public void setOnItemClickListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
        }
    }

    /**
     * The host's callbacks. onItemAction fires from the ad close icon with the adapter position
     * and the ad type. onFollowClick fires from any follow icon with isFocus true for a follow
     * request and false for an unfollow request.
     */
    public interface ActionListener {
        void onItemAction(View view, int pos, HotRecomentBean.DataBean.RowsBean bean, int actionId);

        void onFollowClick(View view, int pos, HotRecomentBean.DataBean.RowsBean bean, boolean isFocus);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

/*
 * Lists marketing channels taken from a MarketingGetInfo passed in the arguments and from events
 * tagged MARKETING_CHANNLE, without sending requests of its own. dispatchInvisible reads the
 * arguments, turns off pull-to-refresh, and puts a new adapter over the shared channels list
 * through onUnReadMsgUpdate before merging the argument's channels. onEvent appends the channels
 * from matching events. Both paths need channelAdapter to be set, so an event that arrives before
 * the first dispatchInvisible adds nothing.
 */
package com.selnodex.itop.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.MarketingPromotionChannelAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.MarketingGetInfo;
import com.selnodex.itop.model.PostResult;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkUtils;
import unnamed.ToastUtils;

@Deprecated
public class MarketingPromotionChannelRedesignFragment extends BaseFragment {
     @BindView(R.id.product_total)
     TextView productTotal;
     @BindView(R.id.recycler_view)
     RecyclerView recyclerView;
     @BindView(R.id.swipe_refresh_layout)
     SwipeRefreshLayout swipeRefreshLayout;
     @BindView(R.id.page_status_icon_iv)
     ImageView pageStatusIconIv;
     @BindView(R.id.page_status_text_tv)
     TextView pageStatusTextTv;
     @BindView(R.id.refresh_again_tv)
     TextView refreshAgainTv;
     @BindView(R.id.refresh_again_btn)
     CardView refreshAgainBtn;
     private int position;
     private String designerId;
     private MarketingGetInfo marketingInfo;
     private MarketingPromotionChannelAdapter channelAdapter;
     /**
      * The shared list given to every adapter onUnReadMsgUpdate creates, so replacing the adapter
      * keeps the items already added.
      */
     private List<MarketingGetInfo.ChannelListBean> channels = new ArrayList<>();

     @Override
     protected boolean tryLoadData() {
               // Returns true, unlike the case fragment.
               return true;
     }

     @Override
     protected int getLayoutId() {
               return R.layout.swipe_refresh_layout;
     }

     @Override
     protected void dispatchInvisible() {
               super.dispatchInvisible();
               position = getArguments().getInt("position");
               designerId = getArguments().getString("designerId");
               marketingInfo = (MarketingGetInfo) getArguments().getSerializable("marketingGetInfo");
               // Pull-to-refresh is turned off because this fragment sets no refresh listener and
               // has nothing to reload.
               swipeRefreshLayout.setEnabled(false);
               // Runs before the merge, so channelAdapter is already set when the check below
               // reads it.
               onUnReadMsgUpdate();
               if (marketingInfo != null && channelAdapter !=null){
                         // Removes argument channels added by an earlier call, then appends them,
                         // and each matching event adds its channels too, so event rows can repeat.
                         channels.removeAll(marketingInfo.getChannel_list());
                         channels.addAll(marketingInfo.getChannel_list());
                         channelAdapter.notifyDataSetChanged();
               }
     }

     @Override
     public void onEvent(PostResult result) {
               super.onEvent(result);
               // Only events whose tag equals this exact string are handled.
               if(result.getTag().equals("MARKETING_CHANNLE")){
                         MarketingGetInfo info = (MarketingGetInfo) result.getResult();
                         // An event that arrives before the adapter exists is dropped, not queued.
                         if(info!=null&&channelAdapter != null){
                                   List<MarketingGetInfo.ChannelListBean> cnannelLists = info.getChannel_list();
                                   channels.addAll(cnannelLists);
                                   channelAdapter.notifyDataSetChanged();
                         }
               }
     }

     @Override
     protected void initViews(View view) {
               super.initViews(view);
     }



     /**
      * marketingInfo is stored as Serializable and cast back in dispatchInvisible. A null value
      * there skips the channel merge.
      */
     public static Fragment newInstance(int position, String designerId, MarketingGetInfo marketingInfo) {
               Bundle b = new Bundle();
               MarketingPromotionChannelRedesignFragment fragment = new MarketingPromotionChannelRedesignFragment();
               b.putInt("position", position);
               b.putString("designerId", designerId);
               b.putSerializable("marketingGetInfo", marketingInfo);
               fragment.setArguments(b);
               return fragment;
     }


     @Override
     public void dismissStatus() {
               // When offline, the user sees a toast and the base dismissStatus is not called.
               if (!NetworkUtils.isNetworkAvailable(context)) {
                         ToastUtils.show("网络不给力");
               } else {
                         super.dismissStatus();
               }
     }

     /**
      * Each call makes a new adapter and a new LinearLayoutManager over the same channels list.
      */
     public void onUnReadMsgUpdate() {
               Logger.d("initAdapter--->: 初始化");
               channelAdapter = new MarketingPromotionChannelAdapter(context, channels);
               recyclerView.setAdapter(channelAdapter);
               recyclerView.setLayoutManager(new LinearLayoutManager(context));
               Logger.d("initAdapter--->: 初始化完成");
     }



}

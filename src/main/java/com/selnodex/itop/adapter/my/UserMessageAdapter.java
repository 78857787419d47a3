/*
 * Shows user messages in a RecyclerView, one row per UserMessageBean. Each row gets the sender's
 * avatar cropped to a circle, the nickname, the message text and the time. Tapping a row opens
 * UserMessageDetailActivity for that sender. The adapter keeps the caller's list, so getItemCount
 * and binding follow its current contents.
 */
package com.selnodex.itop.adapter.my;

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
import com.selnodex.itop.activity.mine.UserMessageDetailActivity;
import com.selnodex.itop.model.UserMessageBean;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import unnamed.ActivityNavigator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

public class UserMessageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<UserMessageBean> messages;

    public interface ItemSelectListener {
        void onSelected(int pos, int state);
    }

    /**
     * messages must be non-null: its size is logged here, so a null list throws
     * NullPointerException at construction.
     */
    public UserMessageAdapter(Context context, List<UserMessageBean> messages) {
        this.context = context;
        this.messages = messages;
        Logger.d("notes-->" + messages.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_usermessage_geruserlist, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final UserMessageBean message = messages.get(position);
        // Glide loads head_img as a bitmap, crops it to a circle using Glide's shared bitmap pool,
        // and shows it in the cbSelect ImageView.
        Glide.with(context).load(message.getHead_img()).asBitmap().transform(new Transformation[]{new CropCircleTransformation(Glide.get(context).getBitmapPool())}).into(viewHolder.cbSelect);
        viewHolder.assetsName.setText(message.getNickname());
        viewHolder.usermessageMessage.setText(message.getMessage());
        viewHolder.usermessageTime.setText(message.getCreate_datetime());
        // The listener captures message, so each row opens the detail screen for the bean it was
        // last bound to.
        viewHolder.rlProductItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The detail screen receives the nickname and the user id under the keys user_name
                // and user_id.
                bundle.putString("user_name", message.getNickname());
                bundle.putString("user_id", message.getUser_id());
                ActivityNavigator.startActivity(context, UserMessageDetailActivity.class, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        // No placeholder row is added, so an empty list shows nothing.
        return messages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.assets_name)
        TextView assetsName;
        @BindView(R.id.usermessage_message)
        TextView usermessageMessage;
        @BindView(R.id.usermessage_time)
        TextView usermessageTime;
        @BindView(R.id.cb_select)
        ImageView cbSelect;
        @BindView(R.id.rl_product_item)
        RelativeLayout rlProductItem;

        /**
         * ButterKnife.bind assigns the five annotated fields from itemView before the holder is
         * used.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

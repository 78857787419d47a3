/*
 * Backs a grid of picked media and adds an extra add cell at the end while fewer than maxSelectNum
 * items are held. Every cell uses the same layout. bindItemViewHolder makes the add cell an icon
 * that calls OnAddClickListener. Media cells get a thumbnail, a duration label and a delete
 * button. Deleting removes the entry from the medias list, notifies the RecyclerView, then calls
 * the position listener and the plain remove listener in that order.
 */
package com.selnodex.itop.adapter.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class GridImageAdapter extends RecyclerView.Adapter {
    /**
     * View types from getItemViewType; createItemViewHolder ignores them and inflates the same
     * layout for both, and binding tells them apart.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * The list is held by reference from setMedias, so a delete here also shrinks the caller's
     * list.
     */
    private List<LocalMedia> medias = new ArrayList<>();
    /**
     * The add cell is hidden once the list reaches this count.
     */
    private int maxSelectNum = 9;
    private LayoutInflater inflater;
    private Context context;
    private OnAddClickListener addListener;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // createItemViewHolder only creates this adapter's ViewHolder, so the cast holds for every
        // holder this adapter creates.
        bindItemViewHolder((ViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);

    }

    public GridImageAdapter(Context context, OnAddClickListener addListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addListener = addListener;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * No notify call is made here, so new items show only after the caller notifies the adapter.
     */
    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
    }

    /**
     * With the default cap of 9, 3 media give 4 cells (the last is the add cell) and 9 media give
     * 9 cells with no add cell.
     */
    @Override
    public int getItemCount() {
        //适配器显示数据的通解为：如果没有满，则显示+号图片，如果满了就不显示+号
        return medias.size() < maxSelectNum ? medias.size() + 1 : medias.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddPosition(position) ? TYPE_ADD : TYPE_PICTURE;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);

    }

    /**
     * Both branches of the ternary give medias.size(), so the add cell sits right after the last
     * media; when the list is full no position reaches that index.
     */
    private boolean isAddPosition(int position) {
        return position == (medias.size() == 0 ? 0 : medias.size());
    }

    public void bindItemViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // The add listener is called without a null check, so the constructor argument must be
            // non-null for taps on this cell.
            holder.image.setImageResource(R.drawable.icon_aad_img);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addListener.onAddClick();

                }
            });
            //隐藏删除按钮
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            //刪除
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind, because earlier
                    // deletes shift rows; NO_POSITION means the holder is mid-removal and the
                    // click is ignored.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        medias.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        //刷新删除位置之后的条目
                        notifyItemRangeChanged(adapterPosition, medias.size());
                        Logger.d(medias.size());
                        if (onRemovePositionListener != null) {
                            onRemovePositionListener.onRemovePosition(adapterPosition);
                        }
                        if (onRemoveListener != null) {
                            onRemoveListener.onRemove();
                        }

                    }

                }
            });
            LocalMedia media = medias.get(position);
            int mimeType = media.getMimeType();
            // The compressed file is shown when compression ran, otherwise the original path.
            String path = "";
            if (media.isCompressed()) {
                path = media.getCompressPath();
            } else {
                path = media.getPath();
            }
            if (media.isCompressed()) {
                // Logs the compressed size in whole kilobytes; for example 2560 bytes / 1024 gives
                // "2k".
                Logger.d(new File(media.getCompressPath()).length() / 1024 + "k");
                Logger.d(media.getCompressPath());
            }
            Logger.d("原图地址::", media.getPath());
            Logger.d("原图地址::", media.getCompressPath());


            // 时长只在视频和音频上显示
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            long duration = media.getDuration();
            holder.durationText.setVisibility(pictureType == 2
                    ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationText.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(holder.durationText, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationText, drawable, 0);
            }
            holder.durationText.setText(DateUtils.timeParse(duration));
            // Audio gets a fixed placeholder image; everything else loads from path with a color
            // placeholder and error image, cropped to fill, with no fade.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.image.setImageResource(R.drawable.audio_placeholder);
            } else {
                Glide.with(holder.itemView.getContext()).load(path)
                        .placeholder(R.color.color_f6)
                        .error(R.color.color_f6)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .dontAnimate()
                        .into(holder.image);
            }

            // The click listener is attached only if one was set before this bind; a listener set
            // later reaches a cell only after it is rebound.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        onItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }


    /**
     * Looks up the image, delete area and duration text once, by id, in the cell layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout deleteLayout;
        TextView durationText;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.fiv);
            deleteLayout = (LinearLayout) itemView.findViewById(R.id.ll_del);
            durationText = (TextView) itemView.findViewById(R.id.tv_duration);
        }
    }

    public interface OnAddClickListener {
        void onAddClick();
    }


    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, View v);
    }

    /**
     * Called after each delete, after the position listener.
     */
    private OnRemoveListener onRemoveListener;

    public void setOnRemovItemClickListener(OnRemoveListener onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }

    public interface OnRemoveListener {
        void onRemove();
    }

    private OnRemovePositionListener onRemovePositionListener;

    public void setOnRemovItemPositionClickListener(OnRemovePositionListener onRemovePositionListener) {
        this.onRemovePositionListener = onRemovePositionListener;
    }

    public interface OnRemovePositionListener {
        void onRemovePosition(int position);
    }


}

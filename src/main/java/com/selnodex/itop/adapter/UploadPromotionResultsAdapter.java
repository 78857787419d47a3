/*
 * Shows picked media as draggable square thumbnails; an entry whose path equals ADD_PATH is drawn
 * as an add button instead of an image. The square side is computed once from the screen width.
 * getItemViewType reads the same list that was passed to the constructor and tags the add entry
 * TYPE_ADD and everything else TYPE_NORMAL.
 */
package com.selnodex.itop.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.selnodex.itop.R;

import java.util.List;

import unnamed.GlideImageUtils;

public class UploadPromotionResultsAdapter extends BaseItemDraggableAdapter<LocalMedia, BaseViewHolder> {
    public static final int TYPE_NORMAL = -1;
    public static final int TYPE_ADD = 1;
    /**
     * A LocalMedia whose path equals this string is the add button entry, not a real file.
     */
    public static final String ADD_PATH = "item_add";

    private final int itemSize;
    private List<LocalMedia> items;

    public UploadPromotionResultsAdapter(Context context, List<LocalMedia> data) {
        super(R.layout.filter_image, data);

        this.items = data;

        // With a 1080-pixel screen and dip2px(80) returning 240, itemSize is (1080 - 240) / 3 =
        // 280 pixels.
        itemSize = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 80)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        RelativeLayout rlTool = helper.getView(R.id.rl_tool);
        ImageView ivImage = helper.getView(R.id.fiv);

        // One new params object is set on both the image and the rl_tool layer, so both cover the
        // same itemSize square.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
        ivImage.setLayoutParams(layoutParams);
        rlTool.setLayoutParams(layoutParams);
        if (item.getPath().equals(ADD_PATH)) {
            // The add icon is centred unscaled, while real images below are stretched with FIT_XY.
            ivImage.setScaleType(ImageView.ScaleType.CENTER);
            ivImage.setImageResource(R.drawable.add_ico);
        } else {
            String path;
            // A compressed item is shown from its compressed copy; other items are shown from
            // their original path.
            if (item.isCompressed()) {
                path = item.getCompressPath();
            } else {
                path = item.getPath();
            }
            ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // 20 is the corner radius passed to loadRoundedCorners.
            GlideImageUtils.loadRoundedCorners(mContext, ivImage, path, 20);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list returns TYPE_NORMAL without indexing into it. Otherwise the position
        // indexes the list directly.
        if (items.size() > 0) {
            LocalMedia localMedia = items.get(position);

            if (localMedia.getPath().equals(ADD_PATH)) {
                return TYPE_ADD;
            }

            return TYPE_NORMAL;

        } else {
            return TYPE_NORMAL;
        }

    }
}

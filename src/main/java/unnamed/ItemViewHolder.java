/*
 * Wraps one inflated row: it remembers the root view, caches child lookups by id, and offers
 * chained setters that each find a view and return the holder. BaseListAdapter calls obtain for
 * each position, so a row is inflated once and its holder travels with it in the root view's tag.
 * Image setters hand loading to Glide with the holder's context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selnodex.itop.R;
import com.selnodex.itop.model.GlideRoundTransform;
import com.selnodex.itop.utils.glide.GlideCircleWithBorder;
import com.bumptech.glide.Glide;

public class ItemViewHolder {
    /**
     * Cache of views keyed by view id, filled lazily by findView.
     */
    private SparseArray<View> views;
    private int position;
    private View rootView;
    private Context context;

    public ItemViewHolder(Context context, ViewGroup parent, int layoutRes, int position) {
        this.position = position;
        views = new SparseArray<>();
        this.context = context;
        // Inflated against the parent for its layout params but not attached; the list attaches
        // it.
        rootView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        // The tag is how obtain recovers this holder from a recycled convertView.
        rootView.setTag(this);
    }

    public static ItemViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutRes, int position) {
        ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder(context, parent, layoutRes, position);
        } else {
            // A recycled convertView must carry an ItemViewHolder tag, as rows built here do. Only
            // the position is refreshed, and the cached views stay valid because the root is the
            // same.
            holder = (ItemViewHolder) convertView.getTag();
            holder.position = position;
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // A miss falls back to findViewById and stores the result, so later calls for the same id
        // skip the tree search.
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the view, or a ClassCastException
        // surfaces at the call site.
        return (T) view;
    }

    public View getRootView() {
        return rootView;
    }

    public ItemViewHolder setText2(int viewId, String text) {
        final TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }
    public ItemViewHolder setTextWithFlags(int viewId, String text,int flags) {
        final TextView tv = findView(viewId);
        // setFlags replaces every paint flag with the given value rather than adding to the
        // current ones.
        tv.getPaint().setFlags(flags);
        tv.setText(text);
        return this;
    }
    public ItemViewHolder setImageRes(int viewId, int imgResId) {
        final ImageView view = findView(viewId);
        view.setImageResource(imgResId);
        return this;
    }

    /*
     * 网络图片,imageUrl = url
     * */
    public ItemViewHolder loadImageUrl(int viewId,String imageUrl) {
        final ImageView view = findView(viewId);
        // Loads the URL into the view cropped to fill it, and shows the placeholder drawable if
        // loading fails.
        Glide.with(context)
            .load(imageUrl)
            .error(R.drawable.common_details_carousel_placeholder)
            .centerCrop()
            .into(view);
        return this;
    }
    public ItemViewHolder loadCircleImageUrl(int viewId,String imageUrl) {
        final ImageView view = findView(viewId);
        // Shows the app logo while loading and on failure, and crops the image to a circle with
        // zero border values.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.mipmap.app_logo)
                .error(R.mipmap.app_logo)
                .centerCrop()
                .transform(new BitmapTransformation[]{new GlideCircleWithBorder(context, 0, 0)})
                .into(view);
        return this;
    }

    /*
     * Bitmap图片
     * */
    public ItemViewHolder setImageBitmap2(int viewId,Bitmap bitmap){
        final ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }
    /*
     * 资源图片,是否圆角，圆角大小
     * */
    public ItemViewHolder loadRoundImageRes(int viewId, int imgResId,boolean circle,int radius) {
        final ImageView view = findView(viewId);
        // When circle is true the corners are rounded with the given radius; otherwise the
        // resource is only center-cropped. The id is boxed so Glide loads it as a resource.
        if(circle){
            Glide.with(context)
                    .load(Integer.valueOf(imgResId))
                    .placeholder(R.drawable.common_details_carousel_placeholder)
                    .centerCrop()
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(context,radius)})
                    .into(view);
        }else{
            Glide.with(context)
                    .load(Integer.valueOf(imgResId))
                    .placeholder(R.drawable.common_details_carousel_placeholder)
                    .centerCrop()
                    .into(view);
        }

        return this;
    }
    /*
     * 圆形图片,资源图片
     * */
    public ItemViewHolder loadCircleImageRes(int viewId, int imgResId,boolean circle) {
        final ImageView view = findView(viewId);
        // When circle is true the image is cropped to a circle; otherwise it is only
        // center-cropped.
        if(circle){
            Glide.with(context)
                    .load(Integer.valueOf(imgResId))
                    .placeholder(R.drawable.common_details_carousel_placeholder)
                    .centerCrop()
                    .transform(new BitmapTransformation[]{new GlideCircleWithBorder(context, 0, 0)})
                    .into(view);
        }else{
            Glide.with(context)
                    .load(Integer.valueOf(imgResId))
                    .placeholder(R.drawable.common_details_carousel_placeholder)
                    .centerCrop()
                    .into(view);
        }

        return this;
    }



    public ItemViewHolder setCheckState(int viewId , boolean isChecked, boolean isShow){
        final CheckBox cb=findView(viewId);
        if(isShow){
            cb.setVisibility(View.VISIBLE);
        }else{
            cb.setVisibility(View.GONE);
        }
        // The checked state is set even when the box is hidden.
        cb.setChecked(isChecked);
        return this;
    }

}

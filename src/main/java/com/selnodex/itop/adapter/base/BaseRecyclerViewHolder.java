/*
 * Gives RecyclerView rows a view lookup that caches each child view by id, plus chainable setters
 * for text, images, colours, visibility, progress, rating stars, tags, checked state and
 * listeners. Every setter goes through findView, which resolves an id against itemView once and
 * then serves it from the SparseArray. Each setter returns the holder itself, so several calls can
 * be chained in one bind step. The Context given at construction is used for colour resources and
 * the image loader calls.
 */
package com.selnodex.itop.adapter.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;

import unnamed.GlideImageUtils;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Used by setTextColorRes to resolve colour resources, and passed to the GlideImageUtils
     * loaders.
     */
    protected Context context;
    /**
     * Maps a view id to the child found under itemView. It is filled lazily by findView and kept
     * for the holder's lifetime, so a reused row skips repeated findViewById walks.
     */
    protected SparseArray<View> views;

    public BaseRecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.views = new SparseArray<>();
    }

    /**
     * Looks the id up in the cache first and falls back to itemView.findViewById, storing the
     * result. A missing id stores null, so later calls look it up again and still get null. The
     * cast is unchecked: asking for the wrong view type fails with ClassCastException where the
     * result is assigned, not here.
     */
    private <T extends View> T findView(int id) {
        View viewById = this.views.get(id);
        if (viewById == null) {
            viewById = this.itemView.findViewById(id);
            this.views.put(id, viewById);
        }
        return (T) viewById;
    }

    public View getView(int id) {
        return this.findView(id);
    }

    /**
     * The typed getters share findView's cache and throw ClassCastException if the id names a
     * different widget type.
     */
    public TextView getTextView(int id) {
        return (TextView) getView(id);
    }

    public Button getButton(int id) {
        return (Button) getView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) this.getView(id);
    }

    public ImageButton getImageButton(int id) {
        return (ImageButton) getView(id);
    }

    public EditText getEditText(int id) {
        return (EditText) getView(id);
    }

    public BaseRecyclerViewHolder setBackgroundRes(int viewId, int resId) {
        View view = findView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public BaseRecyclerViewHolder setText3(int viewId, String value) {
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }

    public BaseRecyclerViewHolder setText4(int viewId, CharSequence text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    public BaseRecyclerViewHolder setImageRes(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }


    /**
     * Chooses between the two GlideImageUtils loaders by isCircle, passing the holder's context,
     * the URL and the cached ImageView.
     */
    public BaseRecyclerViewHolder loadImage(int viewId, String imgUrl, boolean isCircle) {
        ImageView view = (ImageView) getView(viewId);
        if (isCircle){
            GlideImageUtils.loadCircleAvatarNoFade(context,imgUrl,view);
        }else {
            GlideImageUtils.loadImageByUrl(context,imgUrl,view);
        }
        return this;
    }

    public BaseRecyclerViewHolder setImageBitmap3(int viewId, Bitmap bm) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    public BaseRecyclerViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public BaseRecyclerViewHolder setBackgroundColor2(int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseRecyclerViewHolder setBackgroundResource2(int viewId, int backgroundRes) {
        View view = findView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseRecyclerViewHolder setTextColor2(int viewId, int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * Takes a colour resource id and resolves it through ContextCompat. setTextColor2 instead
     * takes a ready colour int, so a resource id passed there would be read as a raw colour value.
     */
    public BaseRecyclerViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = findView(viewId);
        view.setTextColor(ContextCompat.getColor(context, textColorRes));
        return this;
    }

    public BaseRecyclerViewHolder setAlpha(int viewId, float value) {
        View view = findView(viewId);
        ViewCompat.setAlpha(view, value);
        return this;
    }

    /**
     * false gives GONE, so the view also gives up its layout space.
     */
    public BaseRecyclerViewHolder setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * The flag has the opposite sense from setVisible: true hides the view with INVISIBLE, which
     * keeps its space, and false shows it.
     */
    public BaseRecyclerViewHolder setInvisible(int viewId, boolean visible) {
        View view = findView(viewId);
        view.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        return this;
    }

    /**
     * Linkifies only the text the view holds now, so call it after the text is set.
     */
    public BaseRecyclerViewHolder addLinks(int viewId) {
        TextView view = findView(viewId);
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    /**
     * Applies the same typeface to each listed TextView. Passing no ids changes nothing.
     */
    public BaseRecyclerViewHolder setTypeface(Typeface typeface, int... viewIds) {
        int length = viewIds.length;
        int i = 0;
        while (i < length) {
            int viewId = viewIds[i];
            TextView view = findView(viewId);
            view.setTypeface(typeface);
            // ORs in subpixel text rendering so the view's other paint flags are kept.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
            i += 1;
        }
        return this;
    }

    public BaseRecyclerViewHolder setProgress2(int viewId, int value) {
        ProgressBar view = findView(viewId);
        view.setProgress(value);
        return this;
    }

    /**
     * Max is set before progress because ProgressBar clamps progress to the current max. With max
     * 100, setting progress 150 first would store 100 even if max then became 200.
     */
    public BaseRecyclerViewHolder setProgressWithMax(int viewId, int progress, int max) {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public BaseRecyclerViewHolder setMax2(int viewId, int max) {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        return this;
    }

    public BaseRecyclerViewHolder setStar2(int viewId, float value) {
        RatingBar view = findView(viewId);
        view.setStar(value);
        return this;
    }

    /**
     * As in setProgressWithMax, the count is applied before the star value.
     */
    public BaseRecyclerViewHolder setStarWithCount(int viewId, float star, int count) {
        RatingBar view = findView(viewId);
        view.setStarCount(count);
        view.setStar(star);
        return this;
    }

    public BaseRecyclerViewHolder setTag2(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * Android requires the key to be a resource id from the app; any other key makes setTag throw
     * IllegalArgumentException.
     */
    public BaseRecyclerViewHolder setTagWithKey(int viewId, int key, Object tag) {
        View view = findView(viewId);
        view.setTag(key, tag);
        return this;
    }

    /**
     * The view at viewId must implement Checkable, or the cast throws ClassCastException.
     */
    public BaseRecyclerViewHolder setChecked2(int viewId, boolean checked) {
        Checkable view = (Checkable) findView(viewId);
        view.setChecked(checked);
        return this;
    }

    /**
     * 关于事件的
     */
    public BaseRecyclerViewHolder setOnClickListener2(int viewId,
                                                      View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseRecyclerViewHolder setOnTouchListener2(int viewId,
                                                      View.OnTouchListener listener) {
        View view = findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public BaseRecyclerViewHolder setOnLongClickListener2(int viewId,
                                                          View.OnLongClickListener listener) {
        View view = findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

}

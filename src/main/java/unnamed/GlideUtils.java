/*
 * Static one-call wrappers around Glide that load a URL or a drawable resource into an ImageView
 * with placeholder and error images, optionally passing the bitmap through a circle or
 * rounded-corner transformation.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selnodex.itop.model.GlideRoundTransform;
import com.selnodex.itop.utils.glide.GlideCircleWithBorder;
import com.bumptech.glide.Glide;

public class GlideUtils {

    public static void loadImage(Context context, String url, int failImgRes, ImageView imgView) {
        // The same resource serves as both the placeholder and the error image.
        Glide.with(context).load(url).placeholder(failImgRes).centerCrop().error(failImgRes).into(imgView);
    }

    public static void loadCircleImage(Context context, String url, int place, int placeHold, ImageView imageView) {
        // place is the error image and placeHold the placeholder; the circle transformation is
        // built with both of its numeric arguments zero.
        Glide.with(context).load(url).placeholder(placeHold).error(place).centerCrop().bitmapTransform(new BitmapTransformation[]{new GlideCircleWithBorder(context, 0, 0)}).into(imageView);
    }

    public static void loadCircleResImage(Context context, int res, int place, int placeHold, ImageView imageView) {
        Glide.with(context).load(res).placeholder(placeHold).error(place).centerCrop().bitmapTransform(new BitmapTransformation[]{new GlideCircleWithBorder(context, 0, 0)}).into(imageView);
    }

    public static void loadRoundImage(Context context, int res, int place, int placeHold, ImageView imageView, int roundSize) {
        // Unlike the other loaders, no centerCrop is applied, and roundSize goes straight to the
        // rounding transformation.
        Glide.with(context).load(res).placeholder(placeHold).error(place).bitmapTransform(new BitmapTransformation[]{new GlideRoundTransform(context, roundSize)}).into(imageView);
    }
}

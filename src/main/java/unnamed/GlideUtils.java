package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selnodex.itop.model.GlideRoundTransform;
import com.selnodex.itop.view.CircleTransform;

public class GlideUtils {

    public static void loadImage(Context context, String url, int failImgRes, ImageView imgView) {
        ov.c(context).a(url).d(failImgRes).d().j(failImgRes).a(imgView);
    }

    public static void loadCircleImage(Context context, String url, int place, int placeHold, ImageView imageView) {
        ov.c(context).a(url).d(placeHold).j(place).d().a(new BitmapTransformation[]{new CircleTransform(context)}).a(imageView);
    }

    public static void loadCircleResImage(Context context, int res, int place, int placeHold, ImageView imageView) {
        ov.c(context).a(res).d(placeHold).j(place).d().a(new BitmapTransformation[]{new CircleTransform(context)}).a(imageView);
    }

    public static void loadRoundImage(Context context, int res, int place, int placeHold, ImageView imageView, int roundSize) {
        ov.c(context).a(res).d(placeHold).j(place).a(new BitmapTransformation[]{new GlideRoundTransform(context, roundSize)}).a(imageView);
    }
}

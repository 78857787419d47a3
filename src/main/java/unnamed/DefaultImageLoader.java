/*
 * Loads an image URL into an ImageView through Glide with center cropping, using the Activity as
 * the lifecycle owner of the request.
 */
package unnamed;

import android.app.Activity;
import android.widget.ImageView;
import com.bumptech.glide.Glide;

public class DefaultImageLoader implements ImageLoader2{
    @Override
    public void load(Activity context, String url, ImageView imageView, int placeHoldRes, int failRes) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void showPlaceholder(Activity context, String url, ImageView imageView, int placeHoldRes, int failRes) {

    }

    @Override
    public void release() {

    }

}

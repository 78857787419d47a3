package unnamed;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Loads a picture URL into a view, with placeholder and failure images.
 */
public interface ImageLoader2 {
    void load(Activity context, String url, ImageView imageView, int placeHoldRes, int failRes);

    void showPlaceholder(Activity context, String url, ImageView imageView, int placeHoldRes, int failRes);

    void release();
}

package unnamed;

import android.app.Activity;
import android.widget.ImageView;

public class DefaultImageLoader implements ImageLoader2{
    @Override
    public void load(Activity context, String url, ImageView imageView, int placeHoldRes, int failRes) {
        ov.a(context).a(url).d().a(imageView);
    }

    @Override
    public void showPlaceholder(Activity context, String url, ImageView imageView, int placeHoldRes, int failRes) {

    }

    @Override
    public void release() {

    }

}

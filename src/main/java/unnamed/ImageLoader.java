package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnodex.itop.R;

/**
 * Loads banner pictures with Glide; a plain placeholder shows until one loads, or when none can be had.
 */
public class ImageLoader extends vip.devkit.view.common.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(String.valueOf(path)).placeholder(R.drawable.img_default).error(R.drawable.img_default).centerCrop().into(imageView);
    }
}

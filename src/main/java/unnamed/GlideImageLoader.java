/*
 * Gives the picker library a Glide-backed loader that opens each path as a local file, sizes it to
 * the requested width and height and center-crops it into the view. The constructor flag decides,
 * for every load, whether Glide's memory cache is skipped.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import vip.devkit.view.common.ImgPicker.loader.ImageLoader;

/**
 * Loads the image picker's local pictures with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    private final boolean skipMemoryCache;

    public GlideImageLoader(boolean skipMemoryCache) {
        this.skipMemoryCache = skipMemoryCache;
    }

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(Uri.fromFile(new File(path))).override(width, height).centerCrop()
                .skipMemoryCache(skipMemoryCache).into(imageView);
    }
}

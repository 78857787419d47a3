package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Where a picked-and-cropped picture is written: a new file in the app's cache.
 */
public class GalleryUriProvider {

    public static Uri getUri(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
    }
}

// Stand-in for the vip.devkit ImgPicker (lzy ImagePicker API, not served): how the picker grid loads a picture file into a cell.
package vip.devkit.view.common.ImgPicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}

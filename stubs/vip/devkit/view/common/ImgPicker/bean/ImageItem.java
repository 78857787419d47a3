// Stand-in for the vip.devkit ImgPicker (lzy ImagePicker API, not served): one picked picture.
package vip.devkit.view.common.ImgPicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}

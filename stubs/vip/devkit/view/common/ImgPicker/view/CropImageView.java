// Stand-in for the vip.devkit ImgPicker (lzy ImagePicker API, not served): the crop frame's shape.
package vip.devkit.view.common.ImgPicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}

// Stand-in for the vip.devkit banner (repackaged youth Banner 1.4, not served): banner style and indicator position values.
package vip.devkit.view.common.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}

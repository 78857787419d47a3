// Stand-in for the vip.devkit banner (repackaged youth Banner 1.4, not served): told which banner page was tapped.
package vip.devkit.view.common.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

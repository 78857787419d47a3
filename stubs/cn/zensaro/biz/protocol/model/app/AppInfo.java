// Stand-in for the JMessage app record: an app key by app id.
package cn.zensaro.biz.protocol.model.app;

public class AppInfo {
    public String appKey;
}

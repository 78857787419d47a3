// Stand-in for the JMessage message states.
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    created, send_success, send_fail, receive_success, receive_fail
}

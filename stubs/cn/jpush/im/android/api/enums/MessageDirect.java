// Stand-in for the JMessage message direction.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}

// Stand-in for the JMessage conversation kinds.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group, chatroom
}

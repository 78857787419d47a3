// Stand-in for the JMessage message content kinds.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, video, file, location, custom, prompt
}

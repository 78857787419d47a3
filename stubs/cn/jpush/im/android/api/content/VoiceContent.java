// Stand-in for the JMessage voice content.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class VoiceContent extends MediaContent {
    public VoiceContent(String mediaID) {
        super(mediaID);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.voice;
    }
}

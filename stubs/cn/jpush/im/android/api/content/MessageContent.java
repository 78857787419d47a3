// Stand-in for the JMessage message content base.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public abstract class MessageContent {
    public abstract ContentType getContentType();

    /** Whether a received message's media is fetched at once; only media contents say yes. */
    public boolean needAutoDownloadWhenRecv() {
        return false;
    }
}

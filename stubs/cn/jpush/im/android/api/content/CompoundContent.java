// Stand-in for the JMessage content made of parts; the stand-in's have no media to fetch.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

public class CompoundContent extends MessageContent {

    public void autoDownloadWhenMsgReceived(Message message, DownloadCompletionCallback callback) {
        callback.onComplete(0, "nothing to download", null);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.custom;
    }
}

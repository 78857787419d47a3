// Stand-in for the JMessage media downloader: media lives on the IM server, which the stand-in does not have.
package cn.zensaro.biz.download;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.zensaro.biz.model.ChatMessage;
import cn.zensaro.biz.util.ConfigChecker;

public class MessageDownloader {

    public void downloadThumbnail(ChatMessage message, int width, int height, String mediaId,
                                  DownloadCompletionCallback callback, boolean offline) {
        callback.onComplete(ConfigChecker.NO_SERVER, "no media server", null);
    }

    public void downloadVoice(ChatMessage message, String mediaId, DownloadCompletionCallback callback,
                              boolean offline) {
        callback.onComplete(ConfigChecker.NO_SERVER, "no media server", null);
    }
}

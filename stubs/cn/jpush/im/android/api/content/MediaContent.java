// Stand-in for the JMessage media content base: a media id and the local file once fetched.
package cn.jpush.im.android.api.content;

public abstract class MediaContent extends MessageContent {
    private final String mediaID;
    private String localPath;

    protected MediaContent(String mediaID) {
        this.mediaID = mediaID;
    }

    public String getMediaID() {
        return mediaID;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public boolean needAutoDownloadWhenRecv() {
        return true;
    }
}

// Stand-in for the JMessage image content: size and local thumbnail.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class ImageContent extends MediaContent {
    private final int width;
    private final int height;
    private String localThumbnailPath;

    public ImageContent(String mediaID, int width, int height) {
        super(mediaID);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getLocalThumbnailPath() {
        return localThumbnailPath;
    }

    public void setLocalThumbnailPath(String path) {
        localThumbnailPath = path;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}

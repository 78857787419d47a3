// Stand-in for the U-Share image: a URL or a drawable id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int drawableId) {
        source = drawableId;
    }

    @Override
    public String toString() {
        return String.valueOf(source);
    }
}

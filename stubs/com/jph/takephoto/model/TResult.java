// Stand-in for TakePhoto 4.0 (crazycodeboy, not served): the pictures a pick produced.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }

    @Override
    public String toString() {
        return "TResult{images=" + images + "}";
    }
}

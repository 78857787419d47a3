// Stand-in for TakePhoto 4.0 (crazycodeboy, not served): one picked picture file.
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    @Override
    public String toString() {
        return "TImage{originalPath='" + originalPath + "'}";
    }
}

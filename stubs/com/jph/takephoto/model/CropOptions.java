// Stand-in for TakePhoto 4.0 (crazycodeboy, not served): crop aspect and output size.
package com.jph.takephoto.model;

import java.io.Serializable;

public class CropOptions implements Serializable {
    int aspectX, aspectY, outputX, outputY;
    boolean withOwnCrop;

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        /** The stand-in always crops in-process. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }

    /** Width:height of the cut; the output size wins when it is given. */
    public float aspect() {
        if (outputX > 0 && outputY > 0) {
            return (float) outputX / outputY;
        }
        return aspectX > 0 && aspectY > 0 ? (float) aspectX / aspectY : 1f;
    }

    public int getOutputX() {
        return outputX;
    }
}

// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry): options of a take.
package com.jph.takephoto.model;

public class TakePhotoOptions {

    private boolean correctImage;

    /** Whether a taken photo is turned upright from its rotation tag. */
    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}

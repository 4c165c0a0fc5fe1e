// Stand-in for the Cast SDK's MediaQueueItem (not served): one item of a Cast receiver's queue.
package com.google.android.gms.cast;

public class MediaQueueItem {
    private final MediaInfo media;
    private final boolean autoplay;
    private final double preloadTime;

    private MediaQueueItem(Builder builder) {
        this.media = builder.media;
        this.autoplay = builder.autoplay;
        this.preloadTime = builder.preloadTime;
    }

    public MediaInfo getMedia() {
        return this.media;
    }

    public boolean getAutoplay() {
        return this.autoplay;
    }

    public double getPreloadTime() {
        return this.preloadTime;
    }

    public static class Builder {
        private final MediaInfo media;
        private boolean autoplay = true;
        private double preloadTime;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public Builder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        /** Seconds before the end of the previous item at which this one starts loading. */
        public Builder setPreloadTime(double preloadTime) {
            if (Double.isNaN(preloadTime) || preloadTime < 0.0) {
                throw new IllegalArgumentException("preloadTime cannot be negative or NaN.");
            }
            this.preloadTime = preloadTime;
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(this);
        }
    }
}

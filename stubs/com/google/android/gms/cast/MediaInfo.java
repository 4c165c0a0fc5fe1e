// Stand-in for the Cast SDK's MediaInfo (not served): what a Cast receiver is to play (content id, type, metadata, tracks, caption style).
package com.google.android.gms.cast;

import java.util.List;

public class MediaInfo {
    private final String contentId;
    private final int streamType;
    private final String contentType;
    private final MediaMetadata metadata;
    private final long streamDuration;
    private final List<MediaTrack> mediaTracks;
    private final TextTrackStyle textTrackStyle;

    private MediaInfo(Builder builder) {
        this.contentId = builder.contentId;
        this.streamType = builder.streamType;
        this.contentType = builder.contentType;
        this.metadata = builder.metadata;
        this.streamDuration = builder.streamDuration;
        this.mediaTracks = builder.mediaTracks;
        this.textTrackStyle = builder.textTrackStyle;
    }

    public String getContentId() {
        return this.contentId;
    }

    public int getStreamType() {
        return this.streamType;
    }

    public String getContentType() {
        return this.contentType;
    }

    public MediaMetadata getMetadata() {
        return this.metadata;
    }

    public long getStreamDuration() {
        return this.streamDuration;
    }

    public List<MediaTrack> getMediaTracks() {
        return this.mediaTracks;
    }

    public TextTrackStyle getTextTrackStyle() {
        return this.textTrackStyle;
    }

    public static class Builder {
        private final String contentId;
        private int streamType = -1;
        private String contentType;
        private MediaMetadata metadata;
        private long streamDuration = -1L;
        private List<MediaTrack> mediaTracks;
        private TextTrackStyle textTrackStyle;

        public Builder(String contentId) {
            this.contentId = contentId;
        }

        /**
         * Any int is stored here, while the Cast SDK's builder throws IllegalArgumentException for
         * a value that is not one of its stream-type constants.
         */
        public Builder setStreamType(int streamType) {
            this.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        /** A duration in milliseconds; -1 means unknown, any other negative value is refused. */
        public Builder setStreamDuration(long duration) {
            if (duration < 0L && duration != -1L) {
                throw new IllegalArgumentException("Invalid stream duration");
            }
            this.streamDuration = duration;
            return this;
        }

        public Builder setMediaTracks(List<MediaTrack> mediaTracks) {
            this.mediaTracks = mediaTracks;
            return this;
        }

        public Builder setTextTrackStyle(TextTrackStyle textTrackStyle) {
            this.textTrackStyle = textTrackStyle;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}

// Stand-in for the Cast SDK's MediaTrack (not served): one track (text, audio or video) of a Cast media item.
package com.google.android.gms.cast;

public final class MediaTrack {
    private final long id;
    private final int type;
    private final String contentId;
    private final String contentType;
    private final String name;
    private final String language;
    private final int subtype;

    private MediaTrack(Builder builder) {
        this.id = builder.id;
        this.type = builder.type;
        this.contentId = builder.contentId;
        this.contentType = builder.contentType;
        this.name = builder.name;
        this.language = builder.language;
        this.subtype = builder.subtype;
    }

    public long getId() {
        return this.id;
    }

    public int getType() {
        return this.type;
    }

    public String getContentId() {
        return this.contentId;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getName() {
        return this.name;
    }

    public String getLanguage() {
        return this.language;
    }

    public int getSubtype() {
        return this.subtype;
    }

    public static class Builder {
        private final long id;
        private final int type;
        private String contentId;
        private String contentType;
        private String name;
        private String language;
        private int subtype;

        /**
         * Any track type is kept here, while the Cast SDK's builder throws
         * IllegalArgumentException for a track type it does not define.
         */
        public Builder(long trackId, int trackType) {
            this.id = trackId;
            this.type = trackType;
        }

        public Builder setContentId(String contentId) {
            this.contentId = contentId;
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        /** Only text tracks (type 1) have a subtype. */
        public Builder setSubtype(int subtype) {
            if (this.type != 1) {
                throw new IllegalArgumentException("subtypes are only valid for text tracks");
            }
            this.subtype = subtype;
            return this;
        }

        public MediaTrack build() {
            return new MediaTrack(this);
        }
    }
}

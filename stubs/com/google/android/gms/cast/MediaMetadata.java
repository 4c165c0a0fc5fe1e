// Stand-in for the Cast SDK's MediaMetadata (not served): typed key/value metadata of a Cast media item, plus its images.
package com.google.android.gms.cast;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MediaMetadata {
    private final int mediaType;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final List<WebImage> images = new ArrayList<>();

    public MediaMetadata(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return this.mediaType;
    }

    public boolean containsKey(String key) {
        return this.values.containsKey(key);
    }

    public void putString(String key, String value) {
        this.values.put(key, value);
    }

    /** The string stored under the key, or null when there is none. */
    public String getString(String key) {
        Object value = this.values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public void putInt(String key, int value) {
        this.values.put(key, value);
    }

    /** The int stored under the key, or 0 when there is none. */
    public int getInt(String key) {
        Object value = this.values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void putTimeMillis(String key, long value) {
        this.values.put(key, value);
    }

    /** The time in milliseconds stored under the key, or 0 when there is none. */
    public long getTimeMillis(String key) {
        Object value = this.values.get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    public List<WebImage> getImages() {
        return this.images;
    }

    public void addImage(WebImage image) {
        this.images.add(image);
    }
}

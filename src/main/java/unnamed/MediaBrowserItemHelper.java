/*
 * Static wrappers that read the description and flags of a platform MediaBrowser.MediaItem.
 * @DoNotInline keeps each call in its own method instead of inlining it into callers.
 */
package unnamed;

import android.media.MediaDescription;
import android.media.browse.MediaBrowser;

import androidx.annotation.DoNotInline;

public final class MediaBrowserItemHelper {
    @DoNotInline
    public static MediaDescription getDescription(MediaBrowser.MediaItem mediaItem) {
        return mediaItem.getDescription();
    }

    @DoNotInline
    public static int getFlags(MediaBrowser.MediaItem mediaItem) {
        return mediaItem.getFlags();
    }

    private MediaBrowserItemHelper() {
    }
}

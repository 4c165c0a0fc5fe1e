/*
 * Translates between Media3 MediaItem objects and Cast MediaQueueItem objects in both directions.
 * toMediaQueueItem copies the item's metadata and extras into Cast MediaMetadata, using standard
 * Cast keys plus custom keys such as uri, mimeType, year and isMusic. It points the content,
 * subtitle and artwork URLs at MediaLibrary.castBaseUrl and attaches a caption style. toMediaItem
 * reads the same keys back into a MediaEntry and hands it to
 * ServicioReproduccionMedios.buildMediaItem. The keys written by one method must keep matching the
 * keys read by the other, or fields are lost on a round trip.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.accessibility.CaptioningManager;

import androidx.media3.cast.MediaItemConverter;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;

import com.abc.reproductor.Global;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.common.images.WebImage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class CastMediaItemConverter implements MediaItemConverter
{
    public final Context context;

    public CastMediaItemConverter(final Context context) {
        this.context = context;
    }

    @Override
    public final MediaItem toMediaItem(final MediaQueueItem queueItem) {
        // A queue item without media yields an empty MediaItem with no URI or metadata.
        final MediaInfo mediaInfo = queueItem.getMedia();
        MediaItem mediaItem;
        if (mediaInfo == null) {
            mediaItem = new MediaItem.Builder().build();
        }
        else {
            final MediaMetadata metadata = mediaInfo.getMetadata();
            // Without metadata, only the content type and the content id, used as the URI, are
            // carried over.
            if (metadata == null) {
                mediaItem = new MediaItem.Builder().setMimeType(mediaInfo.getContentType()).setUri(mediaInfo.getContentId()).build();
            }
            else {
                String queueItemId = null;
                // The integer queue item id is turned back into a string; toMediaQueueItem writes
                // 0 here whenever the mediaId was not numeric, so such ids come back as "0".
                if (metadata.containsKey("com.google.android.gms.cast.metadata.QUEUE_ITEM_ID")) {
                    queueItemId = String.valueOf(metadata.getInt("com.google.android.gms.cast.metadata.QUEUE_ITEM_ID"));
                }
                // Each key is read only when present, so a missing string becomes null and a
                // missing number becomes 0 rather than being looked up.
                final String uri = metadata.containsKey("uri") ? metadata.getString("uri") : null;
                final String mimeType = metadata.containsKey("mimeType") ? metadata.getString("mimeType") : null;
                final String title = metadata.containsKey("com.google.android.gms.cast.metadata.TITLE")
                        ? metadata.getString("com.google.android.gms.cast.metadata.TITLE") : null;
                final String displayName = metadata.containsKey("displayName") ? metadata.getString("displayName") : null;
                final String subtitle = metadata.containsKey("com.google.android.gms.cast.metadata.SUBTITLE")
                        ? metadata.getString("com.google.android.gms.cast.metadata.SUBTITLE") : null;
                final String albumTitle = metadata.containsKey("com.google.android.gms.cast.metadata.ALBUM_TITLE")
                        ? metadata.getString("com.google.android.gms.cast.metadata.ALBUM_TITLE") : null;
                final String albumArtist = metadata.containsKey("com.google.android.gms.cast.metadata.ALBUM_ARTIST")
                        ? metadata.getString("com.google.android.gms.cast.metadata.ALBUM_ARTIST") : null;
                final String artist = metadata.containsKey("com.google.android.gms.cast.metadata.ARTIST")
                        ? metadata.getString("com.google.android.gms.cast.metadata.ARTIST") : null;
                final String composer = metadata.containsKey("com.google.android.gms.cast.metadata.COMPOSER")
                        ? metadata.getString("com.google.android.gms.cast.metadata.COMPOSER") : null;
                final String genre = metadata.containsKey("genre") ? metadata.getString("genre") : null;
                final int trackNumber = metadata.containsKey("com.google.android.gms.cast.metadata.TRACK_NUMBER")
                        ? metadata.getInt("com.google.android.gms.cast.metadata.TRACK_NUMBER") : 0;
                final int discNumber = metadata.containsKey("com.google.android.gms.cast.metadata.DISC_NUMBER")
                        ? metadata.getInt("com.google.android.gms.cast.metadata.DISC_NUMBER") : 0;
                final String writer = metadata.containsKey("writer") ? metadata.getString("writer") : null;
                final String compilation = metadata.containsKey("compilation") ? metadata.getString("compilation") : null;
                // Integer.parseInt needs a plain integer string: "2015" gives 2015, while a value
                // with any non-digit characters throws NumberFormatException.
                final int releaseYear = metadata.containsKey("com.google.android.gms.cast.metadata.RELEASE_DATE")
                        ? Integer.parseInt(metadata.getString("com.google.android.gms.cast.metadata.RELEASE_DATE")) : 0;
                // An explicit year takes precedence over the release date.
                final int year = metadata.containsKey("year") ? metadata.getInt("year") : releaseYear;
                final int albumId = metadata.containsKey("albumId") ? metadata.getInt("albumId") : 0;
                final int artistId = metadata.containsKey("artistId") ? metadata.getInt("artistId") : 0;
                final String author = metadata.containsKey("author") ? metadata.getString("author") : null;
                long duration;
                // Duration is read as a Cast time value in milliseconds, matching the
                // putTimeMillis call in toMediaQueueItem.
                if (metadata.containsKey("com.google.android.gms.cast.metadata.SECTION_DURATION")) {
                    duration = metadata.getTimeMillis("com.google.android.gms.cast.metadata.SECTION_DURATION");
                }
                else {
                    duration = 0L;
                }
                final String volumeName = metadata.containsKey("volumeName") ? metadata.getString("volumeName") : null;
                final String pathData = metadata.containsKey("pathData") ? metadata.getString("pathData") : null;
                final String relativePath = metadata.containsKey("relativePath") ? metadata.getString("relativePath") : null;
                final int bitrate = metadata.containsKey("bitrate") ? metadata.getInt("bitrate") : 0;
                final int sampleRate = metadata.containsKey("sampleRate") ? metadata.getInt("sampleRate") : 0;
                final String resolution = metadata.containsKey("resolution") ? metadata.getString("resolution") : null;
                long size;
                // Size travels as an int. toMediaQueueItem narrows the long size to int, so a size
                // above Integer.MAX_VALUE arrives wrapped and is only widened back to long here.
                if (metadata.containsKey("size")) {
                    size = metadata.getInt("size");
                }
                else {
                    size = 0L;
                }
                // Flags are stored as ints: any nonzero value counts as true, and a missing key
                // counts as false.
                final boolean isMusic = metadata.containsKey("isMusic") && metadata.getInt("isMusic") != 0;
                boolean isPodcast;
                if (metadata.containsKey("isPodcast")) {
                    isPodcast = (metadata.getInt("isPodcast") != 0);
                }
                else {
                    isPodcast = false;
                }
                boolean isAudiobook;
                if (metadata.containsKey("isAudiobook")) {
                    isAudiobook = (metadata.getInt("isAudiobook") != 0);
                }
                else {
                    isAudiobook = false;
                }
                byte[] bytes = null;
                // The artwork bytes are the UTF-8 encoding of the artworkData string;
                // toMediaQueueItem never writes this key.
                if (metadata.getString("artworkData") != null) {
                    bytes = metadata.getString("artworkData").getBytes(StandardCharsets.UTF_8);
                }
                String imageUrl = null;
                // Only the first image is used; toMediaQueueItem adds exactly one, the mediaId.png
                // URL under the base URL.
                final List images = metadata.getImages();
                if (!images.isEmpty()) {
                    imageUrl = ((WebImage) images.get(0)).getUrl().toString();
                }
                // All decoded fields go into one MediaEntry in constructor order, and
                // buildMediaItem turns that entry into the MediaItem.
                mediaItem = ServicioReproduccionMedios.buildMediaItem(new MediaEntry(queueItemId, uri, mimeType, title, displayName, subtitle, albumTitle, albumArtist, artist, composer, genre, trackNumber, discNumber, writer, compilation, year, albumId, artistId, author, duration, volumeName, pathData, relativePath, bitrate, sampleRate, resolution, size, isMusic, isPodcast, isAudiobook, bytes, imageUrl));
            }
        }
        return mediaItem;
    }

    @Override
    public final MediaQueueItem toMediaQueueItem(final MediaItem mediaItem) {
        // The base URL is read once and used for the content, subtitle and artwork URLs, so all
        // three share the same server prefix.
        final String baseUrl = MediaLibrary.castBaseUrl;
        // localConfiguration is dereferenced without a check, so the item must have one. An item
        // without a MIME type becomes a bare queue item holding only the content URL, with no
        // metadata, tracks, caption style or autoplay.
        if (mediaItem.localConfiguration.mimeType == null) {
            String contentUrl;
            // An empty mediaId means the URI is used as is; otherwise the mediaId (the item's
            // content URI, which ContentUriServer serves) is appended to the base URL after a "/".
            if (mediaItem.mediaId.equals("")) {
                contentUrl = mediaItem.localConfiguration.uri.toString();
            }
            else {
                contentUrl = KeyBuilder.start(baseUrl, "/").append(mediaItem.mediaId).toString();
            }
            final MediaInfo mediaInfo = new MediaInfo.Builder(contentUrl).build();
            return new MediaQueueItem.Builder(mediaInfo).build();
        }
        // The Cast metadata type follows the MIME type: audio gives MEDIA_TYPE_MUSIC_TRACK (3),
        // video MEDIA_TYPE_MOVIE (1), image MEDIA_TYPE_PHOTO (4), and anything else
        // MEDIA_TYPE_GENERIC (0).
        final MediaMetadata metadata = new MediaMetadata(MimeTypes.isAudio(mediaItem.localConfiguration.mimeType) ? 3 : (MimeTypes.isVideo(mediaItem.localConfiguration.mimeType) ? 1 : (MimeTypes.isImage(mediaItem.localConfiguration.mimeType) ? 4 : 0)));
        int queueItemId = 0;
        // A numeric mediaId such as "42" becomes queue item id 42. A non-numeric one, such as a
        // content URI, leaves the id at 0 because the parse exception is swallowed.
        try {
            queueItemId = Integer.parseInt(mediaItem.mediaId);
        }
        catch (NumberFormatException ex) {}
        metadata.putInt("com.google.android.gms.cast.metadata.QUEUE_ITEM_ID", queueItemId);
        // uri and mimeType are always written, and each field below only when it is non-null, so
        // toMediaItem sees a missing key rather than a null value.
        metadata.putString("uri", mediaItem.localConfiguration.uri.toString());
        metadata.putString("mimeType", mediaItem.localConfiguration.mimeType);
        if (mediaItem.mediaMetadata.title != null) {
            metadata.putString("com.google.android.gms.cast.metadata.TITLE", mediaItem.mediaMetadata.title.toString());
        }
        if (mediaItem.mediaMetadata.displayTitle != null) {
            metadata.putString("displayName", mediaItem.mediaMetadata.displayTitle.toString());
        }
        if (mediaItem.mediaMetadata.subtitle != null) {
            metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", mediaItem.mediaMetadata.subtitle.toString());
        }
        if (mediaItem.mediaMetadata.albumTitle != null) {
            metadata.putString("com.google.android.gms.cast.metadata.ALBUM_TITLE", mediaItem.mediaMetadata.albumTitle.toString());
        }
        if (mediaItem.mediaMetadata.albumArtist != null) {
            metadata.putString("com.google.android.gms.cast.metadata.ALBUM_ARTIST", mediaItem.mediaMetadata.albumArtist.toString());
        }
        if (mediaItem.mediaMetadata.artist != null) {
            metadata.putString("com.google.android.gms.cast.metadata.ARTIST", mediaItem.mediaMetadata.artist.toString());
        }
        if (mediaItem.mediaMetadata.composer != null) {
            metadata.putString("com.google.android.gms.cast.metadata.COMPOSER", mediaItem.mediaMetadata.composer.toString());
        }
        if (mediaItem.mediaMetadata.genre != null) {
            metadata.putString("genre", mediaItem.mediaMetadata.genre.toString());
        }
        if (mediaItem.mediaMetadata.trackNumber != null) {
            metadata.putInt("com.google.android.gms.cast.metadata.TRACK_NUMBER", mediaItem.mediaMetadata.trackNumber);
        }
        if (mediaItem.mediaMetadata.discNumber != null) {
            metadata.putInt("com.google.android.gms.cast.metadata.DISC_NUMBER", mediaItem.mediaMetadata.discNumber);
        }
        if (mediaItem.mediaMetadata.writer != null) {
            metadata.putString("writer", mediaItem.mediaMetadata.writer.toString());
        }
        if (mediaItem.mediaMetadata.compilation != null) {
            metadata.putString("compilation", mediaItem.mediaMetadata.compilation.toString());
        }
        final Context context = this.context;
        long duration;
        List trackList;
        // Extras drive every custom field, the stream duration and the subtitle track. Without
        // extras the duration stays 0 and no media tracks are attached.
        if (mediaItem.mediaMetadata.extras != null) {
            // Bundle.getInt returns 0 for a missing key, so year, albumId and artistId are always
            // written, as 0 when unknown.
            metadata.putInt("year", mediaItem.mediaMetadata.extras.getInt("year"));
            metadata.putInt("albumId", mediaItem.mediaMetadata.extras.getInt("albumId"));
            metadata.putInt("artistId", mediaItem.mediaMetadata.extras.getInt("artistId"));
            if (mediaItem.mediaMetadata.extras.getString("author") != null) {
                metadata.putString("author", mediaItem.mediaMetadata.extras.getString("author"));
            }
            // The duration defaults to 0 when the extras lack it, and it is validated further down
            // before becoming the stream duration.
            duration = mediaItem.mediaMetadata.extras.getLong("duration", 0L);
            metadata.putTimeMillis("com.google.android.gms.cast.metadata.SECTION_DURATION", duration);
            if (mediaItem.mediaMetadata.extras.getString("volumeName") != null) {
                metadata.putString("volumeName", mediaItem.mediaMetadata.extras.getString("volumeName"));
            }
            if (mediaItem.mediaMetadata.extras.getString("pathData") != null) {
                metadata.putString("pathData", mediaItem.mediaMetadata.extras.getString("pathData"));
            }
            if (mediaItem.mediaMetadata.extras.getString("relativePath") != null) {
                metadata.putString("relativePath", mediaItem.mediaMetadata.extras.getString("relativePath"));
            }
            metadata.putInt("bitrate", mediaItem.mediaMetadata.extras.getInt("bitrate"));
            metadata.putInt("sampleRate", mediaItem.mediaMetadata.extras.getInt("sampleRate"));
            if (mediaItem.mediaMetadata.extras.getString("resolution") != null) {
                metadata.putString("resolution", mediaItem.mediaMetadata.extras.getString("resolution"));
            }
            // The long size is narrowed to int here, which wraps values above Integer.MAX_VALUE.
            metadata.putInt("size", (int) mediaItem.mediaMetadata.extras.getLong("size"));
            // One text track is offered. Its content is a .vtt file built from the base URL, the
            // mediaId and a .vtt suffix, and its name is the localized subtitle hint. It is
            // created only when extras exist, even though its URL depends only on the mediaId.
            final ArrayList tracks = new ArrayList<MediaTrack>(1);
            final MediaTrack.Builder trackBuilder = new MediaTrack.Builder(1L, 1);
            trackBuilder.setName(context.getString(R.string.hintSubtítulos));
            trackBuilder.setSubtype(2);
            trackBuilder.setContentId(KeyBuilder.finish(KeyBuilder.start(baseUrl, "/"), mediaItem.mediaId, ".vtt"));
            trackBuilder.setContentType("text/vtt");
            trackBuilder.setLanguage("en");
            tracks.add(trackBuilder.build());
            // Booleans are encoded as 1 or 0 because toMediaItem reads these keys with getInt and
            // treats nonzero as true. A missing extras flag reads as false and is written as 0.
            metadata.putInt("isMusic", mediaItem.mediaMetadata.extras.getBoolean("isMusic") ? 1 : 0);
            metadata.putInt("isPodcast", mediaItem.mediaMetadata.extras.getBoolean("isPodcast") ? 1 : 0);
            metadata.putInt("isAudiobook", mediaItem.mediaMetadata.extras.getBoolean("isAudiobook") ? 1 : 0);
            trackList = tracks;
        }
        else {
            duration = 0L;
            trackList = null;
        }
        if (mediaItem.mediaMetadata.mediaType != null) {
            metadata.putInt("mediaType", mediaItem.mediaMetadata.mediaType);
        }
        // The artwork URL is the base URL, "/", the mediaId and ".png"; toMediaItem reads it back
        // as the first image.
        metadata.addImage(new WebImage(Uri.parse(KeyBuilder.start(baseUrl, "/").append(mediaItem.mediaId).append(".png").toString())));
        // Both section start times are fixed at 0.
        metadata.putTimeMillis("com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_CONTAINER", 0L);
        metadata.putTimeMillis("com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA", 0L);
        final TextTrackStyle style = new TextTrackStyle();
        // The system captioning service seeds the style; when it is unavailable, all the system
        // values are skipped.
        final CaptioningManager systemService = (CaptioningManager) context.getSystemService("captioning");
        if (systemService != null) {
            style.setFontScale(systemService.getFontScale());
            final CaptioningManager.CaptionStyle userStyle = systemService.getUserStyle();
            style.setBackgroundColor(userStyle.backgroundColor);
            style.setForegroundColor(userStyle.foregroundColor);
            // Edge types 1 and 2 are copied as they are, and every other system edge type falls
            // back to 0.
            switch (userStyle.edgeType) {
                default: {
                    style.setEdgeType(0);
                    break;
                }
                case 2: {
                    style.setEdgeType(2);
                    break;
                }
                case 1: {
                    style.setEdgeType(1);
                    break;
                }
            }
            style.setEdgeColor(userStyle.edgeColor);
            final Typeface typeface = userStyle.getTypeface();
            if (typeface != null) {
                // Monospace maps to family 1 and serif to 2; sans-serif and any other typeface map
                // to 0.
                if (Typeface.MONOSPACE.equals(typeface)) {
                    style.setFontGenericFamily(1);
                }
                else if (!Typeface.SANS_SERIF.equals(typeface) && Typeface.SERIF.equals(typeface)) {
                    style.setFontGenericFamily(2);
                }
                else {
                    style.setFontGenericFamily(0);
                }
                final boolean bold = typeface.isBold();
                final boolean italic = typeface.isItalic();
                // Bold and italic combine into the font style: both give 3, bold alone 1, italic
                // alone 2, and neither 0.
                if (bold && italic) {
                    style.setFontStyle(3);
                }
                else if (bold) {
                    style.setFontStyle(1);
                }
                else if (italic) {
                    style.setFontStyle(2);
                }
                else {
                    style.setFontStyle(0);
                }
            }
        }
        // The app's own caption settings replace the system caption style.
        style.setBackgroundColor(Global.equalizerBands[Global.themeIndex]);
        // Of the system values, only the edge color survives. Background and foreground come from
        // Global.equalizerBands and Global.equalizerGains at Global.themeIndex, and edge type,
        // family and font style are reset to 0.
        style.setForegroundColor(Global.equalizerGains[Global.themeIndex]);
        style.setEdgeType(0);
        style.setFontGenericFamily(0);
        style.setFontStyle(0);
        // The scale is the prefInt10a preference divided by 18: the default of 18 gives 1.0, and a
        // stored 27 gives 1.5.
        style.setFontScale(Global.displayPreferences.getInt("prefInt10a", 18) / 18.0f * 1.0f);
        style.setWindowType(0);
        // The content id follows the same rule as the MIME-less branch above: the raw URI when the
        // mediaId is empty, otherwise the base URL plus "/" plus the mediaId.
        final MediaInfo.Builder infoBuilder = new MediaInfo.Builder(mediaItem.mediaId.equals("") ? mediaItem.localConfiguration.uri.toString() : KeyBuilder.start(baseUrl, "/").append(mediaItem.mediaId).toString());
        infoBuilder.setContentType(mediaItem.localConfiguration.mimeType);
        infoBuilder.setMetadata(metadata);
        // Only a duration of 0 or more, or exactly -1, is accepted. Any other negative duration
        // from the extras throws IllegalArgumentException before the MediaInfo is built.
        if (duration < 0L && duration != -1L) {
            throw new IllegalArgumentException("Invalid stream duration");
        }
        infoBuilder.setStreamDuration(duration);
        infoBuilder.setStreamType(1);
        // trackList is null when there were no extras, so in that case no tracks are set.
        infoBuilder.setMediaTracks(trackList);
        infoBuilder.setTextTrackStyle(style);
        final MediaInfo mediaInfo = infoBuilder.build();
        final MediaQueueItem.Builder queueItemBuilder = new MediaQueueItem.Builder(mediaInfo);
        // With autoplay, the queue item starts playing once it is reached.
        queueItemBuilder.setAutoplay(true);
        if (Double.isNaN(5.0)) {
            throw new IllegalArgumentException("preloadTime cannot be negative or NaN.");
        }
        // A preload time of 5 seconds lets the receiver begin loading this item before the
        // previous one finishes.
        queueItemBuilder.setPreloadTime(5.0);
        return queueItemBuilder.build();
    }
}

/*
 * Holds one media item's values in final fields, each set once by the constructor and never
 * changed.
 */
package unnamed;

/**
 * The values of one media item as carried in a Cast queue item's metadata, from which the playback
 * service builds a MediaItem again. Absent strings are null and absent numbers and flags 0 or false.
 */
public final class MediaEntry {

    /**
     * The first eleven values are strings that identify and describe the item and its source.
     */
    public final String mediaId;
    public final String uri;
    public final String mimeType;
    public final String title;
    public final String displayName;
    public final String subtitle;
    public final String albumTitle;
    public final String albumArtist;
    public final String artist;
    public final String composer;
    public final String genre;
    /**
     * Track and disc numbers come as ints between string fields, so callers must keep the declared
     * order.
     */
    public final int trackNumber;
    public final int discNumber;
    public final String writer;
    public final String compilation;
    public final int year;
    public final int albumId;
    public final int artistId;
    public final String author;
    public final long duration;
    public final String volumeName;
    public final String pathData;
    public final String relativePath;
    public final int bitrate;
    public final int sampleRate;
    public final String resolution;
    public final long size;
    /**
     * Three independent category flags; the shown code does not stop more than one from being
     * true.
     */
    public final boolean isMusic;
    public final boolean isPodcast;
    public final boolean isAudiobook;
    /**
     * The artwork can travel as raw bytes, as a URI string or both; either may be null.
     */
    public final byte[] artworkData;
    public final String artworkUri;

    /**
     * Every argument is stored as given, with no checks. Many neighbouring parameters share a
     * type, so swapping two strings or two ints still compiles but fills the wrong field. For
     * example, trading the title and displayName arguments compiles without error.
     */
    public MediaEntry(
            String mediaId,
            String uri,
            String mimeType,
            String title,
            String displayName,
            String subtitle,
            String albumTitle,
            String albumArtist,
            String artist,
            String composer,
            String genre,
            int trackNumber,
            int discNumber,
            String writer,
            String compilation,
            int year,
            int albumId,
            int artistId,
            String author,
            long duration,
            String volumeName,
            String pathData,
            String relativePath,
            int bitrate,
            int sampleRate,
            String resolution,
            long size,
            boolean isMusic,
            boolean isPodcast,
            boolean isAudiobook,
            byte[] artworkData,
            String artworkUri) {
        this.mediaId = mediaId;
        this.uri = uri;
        this.mimeType = mimeType;
        this.title = title;
        this.displayName = displayName;
        this.subtitle = subtitle;
        this.albumTitle = albumTitle;
        this.albumArtist = albumArtist;
        this.artist = artist;
        this.composer = composer;
        this.genre = genre;
        this.trackNumber = trackNumber;
        this.discNumber = discNumber;
        this.writer = writer;
        this.compilation = compilation;
        this.year = year;
        this.albumId = albumId;
        this.artistId = artistId;
        this.author = author;
        this.duration = duration;
        this.volumeName = volumeName;
        this.pathData = pathData;
        this.relativePath = relativePath;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.resolution = resolution;
        this.size = size;
        this.isMusic = isMusic;
        this.isPodcast = isPodcast;
        this.isAudiobook = isAudiobook;
        // The array is kept by reference, not copied, so later changes to the caller's array show
        // through here.
        this.artworkData = artworkData;
        this.artworkUri = artworkUri;
    }
}

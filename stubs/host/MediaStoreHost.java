// Stand-in for the device's MediaStore (the media provider at authority "media"), which Robolectric,
// the host here, does not have: it serves MediaStore rows computed from the real files of one folder
// (system property "reproductor.media", or folder()), with tags and durations read from the files.
package host;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MediaStoreHost extends ReadOnlyProvider {
    private static File folder;
    private static final Logger TAG_READER_LOG = Logger.getLogger("org.jaudiotagger");

    /** Points the provider at a folder of media files. */
    public static void folder(File mediaFolder) {
        folder = mediaFolder;
    }

    public static File root() {
        if (folder != null)
            return folder;
        String property = System.getProperty("reproductor.media");
        return property == null || property.isEmpty() ? null : new File(property);
    }

    @Override
    public boolean onCreate() {
        TAG_READER_LOG.setLevel(Level.OFF);
        return true;
    }

    /** The media files under the folder, in a stable order; a file's id is its index + 1. */
    private static List<File> files() {
        List<File> result = new ArrayList<>();
        File root = root();
        if (root != null)
            collect(root, result);
        result.sort((a, b) -> a.getAbsolutePath().compareTo(b.getAbsolutePath()));
        return result;
    }

    private static void collect(File dir, List<File> result) {
        File[] children = dir.listFiles();
        if (children == null)
            return;
        for (File child : children) {
            if (child.isDirectory())
                collect(child, result);
            else if (mimeType(child) != null)
                result.add(child);
        }
    }

    private static String mimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0)
            return null;
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mime == null)
            mime = extension.equals("mp3") ? "audio/mpeg" : extension.equals("wav") ? "audio/x-wav"
                    : extension.equals("mp4") ? "video/mp4" : extension.equals("png") ? "image/png" : extension.equals("txt") ? "text/plain" : null;
        return mime;
    }

    private static String kind(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() >= 2 ? segments.get(1) : "";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> files = files();
        String kind = kind(uri);
        String last = uri.getLastPathSegment();
        long only = last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
        List<Object[]> rows = new ArrayList<>();
        String[] columns = projection != null ? projection : Columns.ALL;
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            String mime = mimeType(file);
            boolean wanted = kind.equals("audio") ? mime.startsWith("audio/") : kind.equals("video") ? mime.startsWith("video/")
                    : kind.equals("images") ? mime.startsWith("image/") : true;
            if (!wanted || (only >= 0 && only != i + 1))
                continue;
            Columns values = new Columns(i + 1, file, mime);
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++)
                row[c] = values.get(columns[c]);
            rows.add(row);
        }
        MatrixCursor cursor = new MatrixCursor(columns, rows.size());
        for (Object[] row : rows)
            cursor.addRow(row);
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<File> files = files();
        String last = uri.getLastPathSegment();
        int index = last != null && last.matches("\\d+") ? Integer.parseInt(last) - 1 : -1;
        if (index < 0 || index >= files.size())
            throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(files.get(index), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        List<File> files = files();
        String last = uri.getLastPathSegment();
        int index = last != null && last.matches("\\d+") ? Integer.parseInt(last) - 1 : -1;
        return index >= 0 && index < files.size() ? mimeType(files.get(index)) : null;
    }

    /** One file's MediaStore columns. */
    private static final class Columns {
        static final String[] ALL = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION,
                MediaStore.MediaColumns.ALBUM, MediaStore.Audio.AudioColumns.ALBUM_ID, MediaStore.MediaColumns.ARTIST, MediaStore.Audio.AudioColumns.ARTIST_ID,
                MediaStore.MediaColumns.ALBUM_ARTIST, MediaStore.MediaColumns.COMPOSER, MediaStore.MediaColumns.GENRE, MediaStore.Audio.AudioColumns.TRACK,
                MediaStore.Audio.AudioColumns.YEAR, MediaStore.MediaColumns.BITRATE, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.VOLUME_NAME,
                MediaStore.Audio.AudioColumns.IS_MUSIC, "sample_rate"};
        final long id;
        final File file;
        final String mime;
        Tag tag;
        long durationMs;
        long bitrate;
        long sampleRate;

        Columns(long id, File file, String mime) {
            this.id = id;
            this.file = file;
            this.mime = mime;
            if (mime.startsWith("audio/")) {
                try {
                    AudioFile audio = AudioFileIO.read(file);
                    this.tag = audio.getTag();
                    this.durationMs = Math.round(audio.getAudioHeader().getPreciseTrackLength() * 1000);
                    this.bitrate = audio.getAudioHeader().getBitRateAsNumber() * 1000;
                    this.sampleRate = audio.getAudioHeader().getSampleRateAsNumber();
                } catch (Exception e) {
                    this.tag = null;
                }
            }
        }

        private String tag(FieldKey key) {
            if (this.tag == null)
                return null;
            String value;
            try {
                value = this.tag.getFirst(key);
            } catch (UnsupportedOperationException e) {
                // A field that the file's tag format can't hold (a WAV's RIFF INFO has no disc number) is absent.
                return null;
            }
            // A RIFF INFO text may keep its terminating NULs; a device's MediaStore gives the text without them.
            value = value == null ? null : value.replaceAll("\u0000+$", "");
            return value == null || value.isEmpty() ? null : value;
        }

        private static int number(String value) {
            if (value == null)
                return 0;
            try {
                return Integer.parseInt(value.split("/")[0].trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        Object get(String column) {
            String name = this.file.getName();
            switch (column) {
                case MediaStore.MediaColumns._ID: return this.id;
                case MediaStore.MediaColumns.DATA: return this.file.getAbsolutePath();
                case MediaStore.MediaColumns.DISPLAY_NAME: return name;
                case MediaStore.MediaColumns.TITLE: {
                    String title = tag(FieldKey.TITLE);
                    return title != null ? title : name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
                }
                case MediaStore.MediaColumns.MIME_TYPE: return this.mime;
                case MediaStore.MediaColumns.SIZE: return this.file.length();
                case MediaStore.MediaColumns.DURATION: return this.durationMs;
                case MediaStore.MediaColumns.ALBUM: {
                    String album = tag(FieldKey.ALBUM);
                    // Untagged, a song or a video takes its folder's name as album, as on a device.
                    return album != null ? album : this.mime.startsWith("audio/") || this.mime.startsWith("video/") ? this.file.getParentFile().getName() : null;
                }
                case MediaStore.Audio.AudioColumns.ALBUM_ID: {
                    Object album = get(MediaStore.MediaColumns.ALBUM);
                    return album == null ? 0 : (album.hashCode() & 0x7fffffff);
                }
                case MediaStore.MediaColumns.ARTIST: return tag(FieldKey.ARTIST);
                case MediaStore.Audio.AudioColumns.ARTIST_ID: {
                    String artist = tag(FieldKey.ARTIST);
                    return artist == null ? 0 : (artist.hashCode() & 0x7fffffff);
                }
                case MediaStore.MediaColumns.ALBUM_ARTIST: return tag(FieldKey.ALBUM_ARTIST);
                case MediaStore.MediaColumns.COMPOSER: return tag(FieldKey.COMPOSER);
                case MediaStore.MediaColumns.GENRE: return tag(FieldKey.GENRE);
                case MediaStore.Audio.AudioColumns.TRACK: return number(tag(FieldKey.DISC_NO)) * 1000 + number(tag(FieldKey.TRACK));
                case MediaStore.Audio.AudioColumns.YEAR: return number(tag(FieldKey.YEAR));
                case MediaStore.MediaColumns.BITRATE: return this.bitrate;
                case "sample_rate": return this.sampleRate;
                case MediaStore.MediaColumns.RELATIVE_PATH: {
                    File root = root();
                    String parent = this.file.getParentFile().getAbsolutePath();
                    String rel = root == null || !parent.startsWith(root.getAbsolutePath()) ? "" : parent.substring(root.getAbsolutePath().length());
                    return (rel.startsWith("/") ? rel.substring(1) : rel) + "/";
                }
                case MediaStore.MediaColumns.VOLUME_NAME: return MediaStore.VOLUME_EXTERNAL_PRIMARY;
                case MediaStore.Audio.AudioColumns.IS_MUSIC: return this.mime.startsWith("audio/") ? 1 : 0;
                default: return null;
            }
        }
    }
}

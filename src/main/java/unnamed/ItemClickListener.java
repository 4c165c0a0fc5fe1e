/*
 * Turns a tapped item's media id into a file name and chooses the viewer from the type guessed
 * from that name. An image is decoded whole into a Bitmap. A text file is read up to MAX_TEXT_SIZE
 * and decoded as UTF-8. The result is placed in a static field of ImagenActivity or TextoActivity
 * before that screen starts, with a "subtitulo" extra. Any failure, or an unsupported type, shows
 * TostadaArchivoNoAbrible instead. open() chooses between a plain file stream and a
 * content-resolver stream.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.core.util.Pair;
import androidx.documentfile.provider.DocumentFile;
import androidx.media3.common.MediaItem;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.Global;
import com.abc.reproductor.ImagenActivity;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;
import com.abc.reproductor.TextoActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * A tap on a file that is neither media nor a folder: images open in ImagenActivity and text files
 * (lyrics, subtitles, playlists ...) in TextoActivity. Other files only show a message.
 */
public final class ItemClickListener implements View.OnClickListener {

    /** Text files above this size are not opened. */
    public static final long MAX_TEXT_SIZE = 1024 * 1024;

    public final MediaListAdapter adapter;

    public final MediaItem mediaItem;

    public final MediaViewHolder holder;

    public ItemClickListener(MediaListAdapter adapter, MediaItem mediaItem, MediaViewHolder holder) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        BibliotecaActivity activity = this.adapter.activity;
        // A browser receives items without their URI: the folder list's id holds the file.
        Pair<Integer, String> source = ServicioReproduccionMedios.parseMediaId(this.mediaItem.mediaId);
        // An id that does not parse, or parses without a path part, cannot name a file.
        if (source == null || source.second == null) {
            Global.showMessageById(activity.self, activity.indicesRecycler, R.string.TostadaArchivoNoAbrible);
            return;
        }
        File file = new File(source.second);
        // The type comes from the file name alone. Names such as "a.lrc" may have no known type,
        // which is why the suffix checks below exist.
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        // The name is lower-cased so that "SONG.LRC" matches the suffix checks.
        String name = file.getName().toLowerCase();
        // The list's display title is used as the subtitle, with the file name as a fallback.
        String subtitle = this.mediaItem.mediaMetadata.displayTitle != null ? this.mediaItem.mediaMetadata.displayTitle.toString() : file.getName();
        if (mimeType != null && mimeType.startsWith("image/")) {
            Bitmap bitmap = null;
            try (InputStream in = open(activity, file)) {
                // decodeStream returns null for data it cannot decode, and that case gets the same
                // message as a failed open.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
            }
            if (bitmap == null) {
                Global.showMessageById(activity.self, activity.indicesRecycler, R.string.TostadaArchivoNoAbrible);
                return;
            }
            // The bitmap is stored in the static field before the viewer is started.
            ImagenActivity.imageBitmap = bitmap;
            Intent intent = new Intent(activity, ImagenActivity.class);
            intent.putExtra("subtitulo", subtitle);
            activity.startActivity(intent);
        } else if ((mimeType != null && mimeType.startsWith("text/")) || name.endsWith(".txt") || name.endsWith(".lrc")
                || name.endsWith(".srt") || name.endsWith(".m3u") || name.endsWith(".m3u8") || name.endsWith(".cue")) {
            String text;
            try (InputStream in = open(activity, file)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // The file is copied in 8 KiB chunks, and the size is checked after each write. A
                // file longer than 1 MiB fails at the 129th full chunk, because 128 × 8192 is
                // exactly the limit.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                    if (bytes.size() > MAX_TEXT_SIZE)
                        throw new IOException("too large");
                }
                // The text is decoded as UTF-8 whatever encoding the file really uses.
                text = bytes.toString("UTF-8");
            } catch (IOException | SecurityException e) {
                // A file that is too large, unreadable or missing ends up here.
                Global.showMessageById(activity.self, activity.indicesRecycler, R.string.TostadaArchivoNoAbrible);
                return;
            }
            TextoActivity.textContent = text;
            Intent intent = new Intent(activity, TextoActivity.class);
            intent.putExtra("subtitulo", subtitle);
            activity.startActivity(intent);
        } else
            Global.showMessageById(activity.self, activity.indicesRecycler, R.string.TostadaArchivoNoAbrible);
    }

    /** The folder lists name a file by its path before Android 11 and by its document id ("primary:Musica/a.txt") from then on. */
    private static InputStream open(BibliotecaActivity activity, File file) throws IOException {
        // An absolute path is opened directly as a file.
        if (file.isAbsolute())
            return new FileInputStream(file);
        // Any other name is resolved by Global.findDocumentFile. When there is no match, a
        // FileNotFoundException is thrown, which onClick catches like any other read failure.
        DocumentFile document = Global.findDocumentFile(activity, file);
        if (document == null)
            throw new FileNotFoundException(file.getPath());
        return activity.getContentResolver().openInputStream(document.getUri());
    }
}

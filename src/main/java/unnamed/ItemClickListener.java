package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.media3.common.MediaItem;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.Global;
import com.abc.reproductor.ImagenActivity;
import com.abc.reproductor.R;
import com.abc.reproductor.TextoActivity;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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
        if (this.mediaItem.localConfiguration == null || this.mediaItem.localConfiguration.uri.getPath() == null) {
            Global.showMessageById(activity.self, activity.indicesRecycler, R.string.TostadaArchivoNoAbrible);
            return;
        }
        File file = new File(this.mediaItem.localConfiguration.uri.getPath());
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        String name = file.getName().toLowerCase();
        String subtitle = this.mediaItem.mediaMetadata.displayTitle != null ? this.mediaItem.mediaMetadata.displayTitle.toString() : file.getName();
        if (mimeType != null && mimeType.startsWith("image/")) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                Global.showMessageById(activity.self, activity.indicesRecycler, R.string.TostadaArchivoNoAbrible);
                return;
            }
            ImagenActivity.imageBitmap = bitmap;
            Intent intent = new Intent(activity, ImagenActivity.class);
            intent.putExtra("subtitulo", subtitle);
            activity.startActivity(intent);
        } else if ((mimeType != null && mimeType.startsWith("text/")) || name.endsWith(".txt") || name.endsWith(".lrc")
                || name.endsWith(".srt") || name.endsWith(".m3u") || name.endsWith(".m3u8") || name.endsWith(".cue")) {
            String text;
            try {
                if (file.length() > MAX_TEXT_SIZE)
                    throw new IOException("too large");
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } catch (IOException | SecurityException e) {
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
}

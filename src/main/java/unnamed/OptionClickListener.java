/*
 * Handles a tap in a song's options dialog. It reads the tapped entry's text back from the
 * dialog's own list adapter and compares it with the app's strings. Then it opens the info,
 * add-to-playlist, plain or synced lyrics dialog, or a share chooser for the item's URI, using the
 * item, lyrics and video flag the listener was built with.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.media3.common.MediaItem;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.Global;
import com.abc.reproductor.R;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * A choice in a song's options dialog. The options are matched by their text, since the lyric
 * hints are only there when lyrics were found: information, add to a list, share, plain lyrics,
 * and synced lyrics or subtitles.
 */
public final class OptionClickListener implements DialogInterface.OnClickListener {

    public final MediaListAdapter adapter;

    public final MediaItem media;

    public final TreeMap syncedLyrics;

    public final boolean video;

    public final String lyrics;

    public OptionClickListener(MediaListAdapter adapter, MediaItem media, TreeMap syncedLyrics, boolean video, String lyrics) {
        this.adapter = adapter;
        this.media = media;
        this.syncedLyrics = syncedLyrics;
        this.video = video;
        this.lyrics = lyrics;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissed before acting, so the chosen action's own dialog or chooser does not open over
        // this one.
        dialog.dismiss();
        BibliotecaActivity activity = this.adapter.activity;
        // The casts assume the dialog is an appcompat AlertDialog whose list items are Strings;
        // which is a position in the list as it was shown.
        String option = (String) ((androidx.appcompat.app.AlertDialog) dialog).getListView().getAdapter().getItem(which);
        if (option.equals(activity.getString(R.string.hintInfo)))
            Global.showMediaInfoDialog(activity, this.media.mediaMetadata);
        else if (option.equals(activity.getString(R.string.añadirLista))) {
            // A one-item list, because showAddToPlaylistDialog takes a list of songs.
            ArrayList<MediaItem> songs = new ArrayList<>(1);
            songs.add(this.media);
            activity.showAddToPlaylistDialog(songs);
        } else if (option.equals(activity.getString(R.string.compartir)))
            share(activity);
        else if (option.equals(activity.getString(R.string.hintLetras)))
            Global.showLyricsDialog(activity, this.lyrics);
        else if (option.equals(activity.getString(R.string.hintLetrasSinc)) || option.equals(activity.getString(R.string.hintSubtítulos)))
            Global.showSyncedLyricsDialog(activity, this.syncedLyrics, this.video);
    }

    public final void share(BibliotecaActivity activity) {
        // An item without a local configuration has no URI or MIME type to share, so nothing
        // happens.
        if (this.media.localConfiguration == null)
            return;
        // The item's URI is shared as it is, as ShareOptionListener does for whole categories.
        Uri uri = this.media.localConfiguration.uri;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        String mimeType = this.media.localConfiguration.mimeType;
        intent.setType(mimeType != null ? mimeType : "*/*");
        // Lets the receiving app read the content URI it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no app can take the share, the exception is swallowed and the tap does nothing.
        try {
            activity.startActivity(Intent.createChooser(intent, null));
        } catch (ActivityNotFoundException e) {
        }
    }
}

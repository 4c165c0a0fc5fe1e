/*
 * Acts on the chosen entry of a dialog about one media category. It first looks up that category's
 * items in the playback service's static tables, then asks the service to preload the list, shares
 * the items' URIs through a send-multiple intent, or opens the add-to-playlist dialog. The
 * ShareDialogState supplies the category code, its name and the adapter whose activity does the
 * work.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;

import com.abc.reproductor.ServicioReproduccionMedios;

import java.util.ArrayList;

public final class ShareOptionListener implements DialogInterface.OnClickListener {

    public final ShareDialogState dialog;

    public ShareOptionListener(ShareDialogState dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The parameter dialog is the clicked DialogInterface; this.dialog below is the
        // ShareDialogState.
        dialog.dismiss();
        ShareDialogState state = this.dialog;
        int category = state.category;
        String categoryName = state.categoryName;
        ArrayList items = null;

        // Categories other than 1, 2, 3, 4 and 6 leave items null.
        switch (category) {
            case 1:
                // Albums are keyed by integer, so the name must parse as one or Integer.valueOf
                // throws NumberFormatException.
                items = (ArrayList) ServicioReproduccionMedios.albums.get(Integer.valueOf(categoryName));
                break;
            case 2:
                items = (ArrayList) ServicioReproduccionMedios.artists.get(categoryName);
                break;
            case 3:
                items = (ArrayList) ServicioReproduccionMedios.composers.get(categoryName);
                break;
            case 4:
                items = (ArrayList) ServicioReproduccionMedios.genres.get(categoryName);
                break;
            case 6:
                items = ServicioReproduccionMedios.itemsOf(6, categoryName);
                break;
        }

        MediaListAdapter adapter = state.adapter;

        // Choices other than 0, 1 and 2 do nothing.
        switch (which) {
            case 0:
                // The service is started through the application context, with the category code
                // and name as extras.
                Intent precargaItent = new Intent("precargarListaSiguiente", null, adapter.activity.getApplicationContext(), ServicioReproduccionMedios.class);
                precargaItent.putExtra("códigoCategoría", state.category);
                precargaItent.putExtra("nombreCategoría", categoryName);
                adapter.activity.getApplicationContext().startService(precargaItent);
                break;
            case 1:
                ArrayList audioUris = new ArrayList(),
                        imgUris = new ArrayList(),
                        vidrUris = new ArrayList(),
                        allUris = new ArrayList();

                for (MediaItem item : (ArrayList<MediaItem>) items) {
                    allUris.add(item.localConfiguration.uri);

                    // Each URI goes into allUris; audio and image are checked as alternatives,
                    // video separately.
                    if (MimeTypes.isAudio(item.localConfiguration.mimeType)) {
                        audioUris.add(item.localConfiguration.uri);
                    } else if (MimeTypes.isImage(item.localConfiguration.mimeType)) {
                        imgUris.add(item.localConfiguration.uri);
                    }

                    if (MimeTypes.isVideo(item.localConfiguration.mimeType)) {
                        vidrUris.add(item.localConfiguration.uri);
                    }
                }

                Intent shrIntent = new Intent();
                shrIntent.setAction(Intent.ACTION_SEND_MULTIPLE);

                if (audioUris.size() > 0) {
                    if (imgUris.size() == 0 && vidrUris.size() == 0) {
                        shrIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, audioUris);
                        shrIntent.setType("audio/*");
                    } else {
                        shrIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, allUris);
                        shrIntent.setType("*/*");
                    }
                } else if (imgUris.size() > 0) {
                    if (vidrUris.size() == 0) {
                        shrIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imgUris);
                        shrIntent.setType("image/*");
                    } else {
                        shrIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, allUris);
                        shrIntent.setType("*/*");
                    }
                } else if (vidrUris.size() > 0) {
                    shrIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, vidrUris);
                    shrIntent.setType("video/*");
                } else if (allUris.size() > 0) {
                    shrIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, allUris);
                    shrIntent.setType("*/*");
                }

                // Nothing is launched when there are no items, and a missing share target is
                // silently ignored.
                if (allUris.size() > 0) {
                    try {
                        adapter.activity.startActivity(shrIntent);
                    } catch (ActivityNotFoundException ex) {
                    }
                }
                break;
            case 2:
                // The playlist dialog receives the items list exactly as resolved above.
                adapter.activity.showAddToPlaylistDialog(items);
                break;
        }
    }
}

/*
 * Click handler for a playlist dialog option. It marks the top dialog-stack entry true, dismisses
 * the dialog, and then either plays the URIs directly or hands them to the media service. Mode 0
 * replaces the controller's items with one MediaItem per URI, then prepares and plays. Any other
 * mode starts ServicioReproduccionMedios with the "cargarUri" action, the mode as an extra and the
 * URI list.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.MediaItem;

import com.abc.reproductor.MainActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

import java.util.ArrayList;

public final class PlaylistClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final int mode;
    public final ArrayList uris;

    public PlaylistClickListener(MainActivity activity, AlertDialog dialog, int mode, ArrayList uris) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
        this.uris = uris;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<Boolean> dialogStack = activity.dialogStack;
        // Sets the most recent dialog entry; an empty stack throws here, so an entry must already
        // have been pushed.
        dialogStack.set(dialogStack.size() - 1, true);
        dialog.dismiss();
        if (mode == 0) {
            ArrayList itemsList = new ArrayList(uris.size());
            for (Uri uri : (ArrayList<Uri>) uris) {
                itemsList.add(MediaItem.fromUri(uri));
            }
            activity.mediaController.setMediaItems(itemsList);
            activity.mediaController.prepare();
            activity.mediaController.play();
        } else {
            Intent intent = new Intent("cargarUri", null, activity.getApplicationContext(),
                    ServicioReproduccionMedios.class);
            String mimeType = activity.intentMimeType;
            if (mimeType != null) {
                intent.setType(mimeType);
            }
            intent.putExtra("opcionTipoArchivoDescargar", mode);
            intent.putParcelableArrayListExtra("cargarUri", uris);
            activity.getApplicationContext().startService(intent);
        }
    }
}

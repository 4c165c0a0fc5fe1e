/*
 * Scanner callback for a batch of paths handed over by a DownloadFilesRunnable. When the last path
 * of the batch reports in, it clears the service's scanInProgress flag. It then posts a
 * MediaFileRunnable with the download's file, MIME types and DocumentFile to the service handler.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;

import androidx.documentfile.provider.DocumentFile;

import com.abc.reproductor.ServicioReproduccionMedios;

import java.io.File;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final DownloadFilesRunnable owner;
    public final String[] paths;
    public final String[] mimeTypes;

    public MediaScanCompletedListener(DownloadFilesRunnable owner, String[] paths, String[] mimeTypes) {
        this.owner = owner;
        this.paths = paths;
        this.mimeTypes = mimeTypes;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        // Solo se actúa cuando se ha escaneado la última ruta
        if (path.equals(paths[paths.length - 1])) {
            DownloadTask progress = owner.owner;
            ServicioReproduccionMedios servicio = progress.service;

            servicio.scanInProgress = false;

            Handler handler = servicio.handler;
            File file = progress.file;
            String[] mimeTypes = this.mimeTypes;
            DocumentFile documentFile = progress.documentFile;
            handler.post(new MediaFileRunnable(this, file, mimeTypes, documentFile, 2));
        }
    }
}

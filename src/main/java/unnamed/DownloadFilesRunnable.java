/*
 * Handles the text output of a finished download. It splits out each file path the output reports,
 * moves each existing file and its matching thumbnail from the temporary directory to the owner's
 * destination, and deletes the originals once moved. On Android Q and later it then clears the
 * service's downloading flag and posts a dispatch with the parsed paths to the service handler. On
 * older versions it collects the moved paths and asks the media scanner to index them, or shows an
 * error toast and posts a task when nothing was moved. The owning DownloadTask supplies the
 * service, directories and download type.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.documentfile.provider.DocumentFile;

import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;

import java.io.File;

public final class DownloadFilesRunnable implements Runnable {
    public final DownloadTask owner;

    public final DownloadResponse result;

    /**
     * Constructor for the class that stores the files of a finished download.
     *
     * @param owner  The download whose files are stored.
     * @param result The response of the download.
     */
    public DownloadFilesRunnable(DownloadTask owner, DownloadResponse result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        // Splits on each "[download]" marker up to the last " /" on its line, removing that
        // matched text including the slash; piece 0 is the text before the first marker, so n
        // markers yield n paths. Example: "[download] Destination: /sdcard/t/a.m4a\n" leaves
        // "sdcard/t/a.m4a\n".
        String[] rutaAuxAll = this.result.output.split("\\[download\\].* /");
        // One slot per path; the first split piece is not a path.
        String[] rutaAuxAll2 = new String[rutaAuxAll.length - 1];

        String rutaAux;
        for (int i = 1; i < rutaAuxAll.length; i++) {
            rutaAux = rutaAuxAll[i];
            // Cuts each piece at its first newline, dropping the output that follows the path.
            rutaAux = rutaAux.substring(0, rutaAux.indexOf("\n"));
            // Type 2 keeps each path up to its last ".mp4"; every other type keeps it up to its
            // last ".m4a"; a path whose extension is not found after index 0 is kept whole.
            // Example: "a.m4a.part" becomes "a.m4a".
            if (this.owner.downloadType != 2) {
                rutaAuxAll2[i - 1] = rutaAux.substring(0, rutaAux.lastIndexOf(".m4a") + 4);
                if (rutaAux.lastIndexOf(".m4a") > 0) {
                    rutaAuxAll2[i - 1] = rutaAux.substring(0, rutaAux.lastIndexOf(".m4a") + 4);
                } else {
                    rutaAuxAll2[i - 1] = rutaAux;
                }
            } else {
                if (rutaAux.lastIndexOf(".mp4") > 0) {
                    rutaAuxAll2[i - 1] = rutaAux.substring(0, rutaAux.lastIndexOf(".mp4") + 4);
                } else {
                    rutaAuxAll2[i - 1] = rutaAux;
                }
            }
        }
        // Parallel to the parsed paths: holds the destination path of each moved file, or null
        // when the file was missing or the move failed.
        String[] rutaAuxAll3 = new String[rutaAuxAll2.length];
        for (int i = 0; i < rutaAuxAll3.length; i++) {
            // Move the audio file.
            File archivo = new File(rutaAuxAll2[i]);
            DocumentFile archivoDF = DocumentFile.fromFile(archivo);

            // A file named in the output that no longer exists is counted as a failure.
            if (archivoDF != null && archivoDF.exists()) {
                boolean isMoved = this.owner.service.moveFile(archivoDF,
                        this.owner.destination);
                if (isMoved) {
                    // The recorded path is built from the output directory and the file name, not
                    // from a value returned by the move.
                    rutaAuxAll3[i] = this.owner.outputDirectory.getAbsolutePath() + File.separator + archivoDF.getName();
                } else {
                    rutaAuxAll3[i] = null;
                }
            } else {
                rutaAuxAll3[i] = null;
            }

            // Delete the downloaded file.
            if (rutaAuxAll3[i] != null) {
                archivoDF.delete();
            }
            // Strips the extension to get the base name used to find the thumbnail; a dot at index
            // 0 is not treated as an extension. Example: "dir/song.m4a" becomes "dir/song", whose
            // last path segment "song" goes to the file filter.
            int extensionIndex = rutaAuxAll2[i].lastIndexOf(".");
            if (extensionIndex > 0) {
                final StringBuilder sb = new StringBuilder(rutaAuxAll2[i]);
                sb.replace(extensionIndex, rutaAuxAll2[i].length(), "");
                rutaAux = sb.toString();
            } else {
                rutaAux = rutaAuxAll2[i];
            }

            // Name of the file without its extension.
            Uri uri = Uri.parse(rutaAux);
            String rutaAuxAux = uri.getLastPathSegment();

            // Move and delete the matching thumbnail file if it exists.
            File[] archivosMiniatura = this.owner.tempDirectory.listFiles(new MediaFilesListProvider(this, rutaAuxAux));

            // listFiles returns null when the temporary directory can't be listed; only the first
            // existing match is moved and deleted before the loop stops.
            if(archivosMiniatura != null) {
                for(File archivoMiniatura : archivosMiniatura){
                    DocumentFile archivoMiniaturaDF = DocumentFile.fromFile(archivoMiniatura);

                    if (archivoMiniaturaDF != null && archivoMiniaturaDF.exists()) {
                        this.owner.service.moveFile(archivoMiniaturaDF,
                                this.owner.destination);
                        archivoMiniaturaDF.delete();
                        break;
                    }
                }
            }
        }

        // From Android Q on, the move results are not checked here; the parsed source paths go to
        // the dispatch runnable along with the value 14.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.owner.service.downloading = false;
            Handler handler = this.owner.service.handler;
            Runnable r = new DispatchRunnable(this, this.owner.destination, rutaAuxAll2, 14);
            handler.post(r);
        } else {
            // Counts failed moves so the path array can be sized exactly.
            int numError = 0;
            for (int i = 0; i < rutaAuxAll3.length; i++) {
                if (rutaAuxAll3[i] == null) {
                    numError++;
                }
            }

            String[] paths = new String[rutaAuxAll3.length - numError];
            // Copies the non-null destinations in order; n trails i by the number of nulls seen so
            // far.
            for (int i = 0, n = 0; i < rutaAuxAll3.length; i++) {
                rutaAux = rutaAuxAll3[i];
                if (rutaAux != null) {
                    paths[n] = rutaAux;
                    n++;
                }
            }
            // Scanning runs only when at least one file was moved; the listener receives both the
            // moved paths and the parsed source paths.
            if (rutaAuxAll3.length != numError) {
                // If any file was stored, add the stored files to the MediaStore
                MediaScannerConnection.scanFile(this.owner.service.getApplicationContext(), paths, null, new MediaScanCompletedListener(this, paths, rutaAuxAll2));
            } else {
                // If no file could be stored, a toast with an error message is displayed.
                this.owner.service.showToast(this.owner.service.getString(R.string.TostadaError6));
                // The downloading flag is cleared here only on the branch where every move failed.
                this.owner.service.downloading = false;
                Handler handler = this.owner.service.handler;
                Runnable r = new TaskRunnable(this, 14);
                handler.post(r);
            }
        }
    }
}

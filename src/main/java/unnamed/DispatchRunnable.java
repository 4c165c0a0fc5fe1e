package unnamed;

import androidx.documentfile.provider.DocumentFile;

import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;

import java.io.File;

/**
 * Posted to the service handler when a download's files are stored (Android 10 and later, where
 * the system adds files written to the library folder to the MediaStore). With a file stored the
 * library is read again; with none the error is shown. Then TaskRunnable's kind 14 prepares the
 * service's list again from position 0.
 */
public final class DispatchRunnable implements Runnable {
    public final DownloadFilesRunnable owner;
    public final DocumentFile destination;
    // the downloaded paths, before they were moved
    public final String[] paths;
    public final int kind;

    public DispatchRunnable(DownloadFilesRunnable owner, DocumentFile destination, String[] paths, int kind) {
        this.owner = owner;
        this.destination = destination;
        this.paths = paths;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ServicioReproduccionMedios service = this.owner.owner.service;
        int stored = 0;
        for (String path : this.paths)
            if (this.destination != null && this.destination.findFile(new File(path).getName()) != null)
                stored++;
        if (stored > 0)
            service.reloadLibrary(0, false, false);
        else
            service.showToast(service.getString(R.string.TostadaError6));
        new TaskRunnable(this.owner, this.kind).run();
    }
}

package unnamed;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/**
 * Posted to the service handler once the media scan of the stored files has finished (before
 * Android 10). It ends the download like DispatchRunnable does on later versions: the library is
 * read again and TaskRunnable's kind 14 prepares the service's list again from position 0.
 */
public final class MediaFileRunnable implements Runnable {
    public final MediaScanCompletedListener owner;
    public final File file;
    // the downloaded paths, before they were moved
    public final String[] paths;
    public final DocumentFile documentFile;
    public final int kind;

    public MediaFileRunnable(MediaScanCompletedListener owner, File file, String[] paths, DocumentFile documentFile, int kind) {
        this.owner = owner;
        this.file = file;
        this.paths = paths;
        this.documentFile = documentFile;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.owner.owner.owner.service.reloadLibrary(0, false, false);
        new TaskRunnable(this.owner.owner, 14).run();
    }
}

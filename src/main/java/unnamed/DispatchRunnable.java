package unnamed;

import androidx.documentfile.provider.DocumentFile;

/**
 * Posted to the service handler when a download's files are stored (Android 10 and later). It
 * ends the download like the no-file path of DownloadFilesRunnable: TaskRunnable's kind 14
 * prepares the service's list again from position 0.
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
        new TaskRunnable(this.owner, this.kind).run();
    }
}

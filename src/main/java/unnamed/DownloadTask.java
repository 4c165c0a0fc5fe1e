package unnamed;

import androidx.documentfile.provider.DocumentFile;

import com.abc.reproductor.ServicioReproduccionMedios;

import java.io.File;

/**
 * Downloads one URL with yt-dlp into the temporary directory, then stores the files it wrote in
 * the library folder through DownloadFilesRunnable. Runs off the main thread.
 */
public final class DownloadTask implements Runnable {
    public final ServicioReproduccionMedios service;
    public final String url;
    // 2 downloads a video (.mp4); every other type downloads audio (.m4a)
    public final int downloadType;
    // the library folder that receives the files
    public final DocumentFile destination;
    // the same folder as a path, for the media scan
    public final File outputDirectory;
    // where yt-dlp writes before the files are moved
    public final File tempDirectory;
    // handed on to the follow-up once the stored files are scanned
    public final File file;
    public final DocumentFile documentFile;

    public DownloadTask(ServicioReproduccionMedios service, String url, int downloadType, DocumentFile destination, File outputDirectory, File tempDirectory, File file, DocumentFile documentFile) {
        this.service = service;
        this.url = url;
        this.downloadType = downloadType;
        this.destination = destination;
        this.outputDirectory = outputDirectory;
        this.tempDirectory = tempDirectory;
        this.file = file;
        this.documentFile = documentFile;
    }

    @Override
    public final void run() {
        String format = this.downloadType == 2 ? "best[ext=mp4]" : "bestaudio[ext=m4a]";
        String[] command = {"-f", format, "-o", this.tempDirectory.getAbsolutePath() + File.separator + "%(title)s.%(ext)s", this.url};
        DownloadResponse response;
        try {
            response = YtdlpProcess.execute(command);
        } catch (Exception e) {
            // The output then names no file, so the next step stores nothing, reports the error
            // and clears the service's downloading flag.
            response = new DownloadResponse("ERROR: " + e);
        }
        new DownloadFilesRunnable(this, response).run();
    }
}

package unnamed;

/**
 * What a yt-dlp run printed. Each file it wrote appears in the output on a "[download]" line that
 * ends with the file's path.
 */
public final class DownloadResponse {
    public final String output;

    public DownloadResponse(String output) {
        this.output = output;
    }
}

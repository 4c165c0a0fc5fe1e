package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Holds the directories into which yt-dlp, its Python runtime and ffmpeg are unpacked. The
 * unpacking itself runs in ActionAdapter.run, which locks this object.
 */
public final class YtdlpInitializer {
    // true once every bundled part has been unpacked in this process
    public static boolean available;

    public final Context context;
    public final File baseDir;
    public final File ytdlpDir;
    public final File pythonDir;
    public final File ffmpegDir;
    // where the packaged libpython.zip.so and libffmpeg.zip.so are installed
    public final File nativeLibDir;
    public boolean ready;

    public YtdlpInitializer(Context context) {
        this.context = context;
        this.baseDir = new File(context.getNoBackupFilesDir(), "ytdlp");
        this.ytdlpDir = new File(this.baseDir, "yt-dlp");
        this.pythonDir = new File(this.baseDir, "python");
        this.ffmpegDir = new File(this.baseDir, "ffmpeg");
        this.nativeLibDir = new File(context.getApplicationInfo().nativeLibraryDir);
    }
}

package unnamed;

import java.io.File;

/**
 * Run on the cast thread after casting ends: deletes the artwork and subtitle files written for
 * the receiver, and their folder. The folder is made again when casting starts anew.
 */
public final class CastTempDirTask implements Runnable {
    public final MediaLibrary library;

    public CastTempDirTask(MediaLibrary library) {
        this.library = library;
    }

    @Override
    public final void run() {
        File tempDir = this.library.tempDir;
        if (tempDir == null || !tempDir.isDirectory()) {
            return;
        }
        File[] files = tempDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        tempDir.delete();
    }
}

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
        delete(tempDir);
    }

    /** Deletes a file, or a folder with what it holds (a content URI's slashes make folders). */
    static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}

package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip archive into a directory. An entry whose path would leave the directory stops the
 * extraction.
 */
public final class AssetExtractor {

    private AssetExtractor() {
    }

    /**
     * Unpacks the zip read from the stream into the directory and closes the stream.
     *
     * @return true when every entry was written.
     */
    public static boolean extractStream(File directory, InputStream stream) throws IOException {
        if (!directory.exists() && !directory.mkdirs()) {
            stream.close();
            return false;
        }
        String root = directory.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(stream)) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File target = new File(directory, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    if (!target.exists() && !target.mkdirs()) {
                        return false;
                    }
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    return false;
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    int read;
                    while ((read = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Unpacks the zip file into the directory.
     *
     * @return true when every entry was written.
     */
    public static boolean extractFile(File zipFile, File directory) throws IOException {
        return extractStream(directory, new FileInputStream(zipFile));
    }
}

package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the files of a directory whose name without extension is the given base name, such as
 * the thumbnail written beside a downloaded file.
 */
public final class MediaFilesListProvider implements FilenameFilter {
    public final DownloadFilesRunnable owner;
    public final String baseName;

    public MediaFilesListProvider(DownloadFilesRunnable owner, String baseName) {
        this.owner = owner;
        this.baseName = baseName;
    }

    @Override
    public final boolean accept(File directory, String name) {
        int extensionIndex = name.lastIndexOf(".");
        String nameWithoutExtension = extensionIndex > 0 ? name.substring(0, extensionIndex) : name;
        return nameWithoutExtension.equals(this.baseName);
    }
}

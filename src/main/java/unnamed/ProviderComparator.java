/*
 * Chooses between a local and a remote version for a name. The remote version is queried with true
 * only when there is no local version. selection is 0 when both are 0, -1 when local is at least
 * remote, and 1 otherwise; e.g. local 3 and remote 5 give 1.
 */
package unnamed;

import android.content.Context;

public final class ProviderComparator implements VersionSelector {
    public ProviderComparator() {
    }

    @Override
    public final VersionChoice select(Context context, String name, VersionSource versions) {
        VersionChoice choice = new VersionChoice();
        choice.localVersion = versions.getLocalVersion(context, name);
        choice.remoteVersion = choice.localVersion != 0 ? versions.getRemoteVersion(context, name, false) : versions.getRemoteVersion(context, name, true);
        int i = 0;
        if (choice.localVersion != 0 || choice.remoteVersion != 0) {
            if (choice.localVersion >= choice.remoteVersion) {
                i = -1;
            } else {
                i = 1;
            }
        }
        choice.selection = i;
        return choice;
    }
}

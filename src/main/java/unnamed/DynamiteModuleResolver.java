/*
 * Version policy that asks the VersionSource for the local and remote module versions and records
 * both together with a selection code.
 */
package unnamed;

import android.content.Context;

public final class DynamiteModuleResolver implements VersionPolicy {
    @Override
    public final SelectionResult resolve(Context context, String name, VersionSource moduleLoader) {
        SelectionResult result = new SelectionResult();

        result.localVersion = moduleLoader.getLocalVersion(context, name);
        int remoteVersion = moduleLoader.getRemoteVersion(context, name, true);
        result.remoteVersion = remoteVersion;
        boolean isModuleLoaded = false;
        int none = 0;

        // If both versions are 0, selection is 0. Otherwise a local version at least as high as
        // the remote one gives -1 (local 5, remote 5), and a higher remote version gives 1 (local
        // 3, remote 5).
        if (!(result.localVersion == none && remoteVersion == none)) {
            if (result.localVersion >= result.remoteVersion) {
                isModuleLoaded = true;
            }
            result.selection = !isModuleLoaded ? 1 : -1;
        } else {
            result.selection = 0;
        }

        return result;
    }
}

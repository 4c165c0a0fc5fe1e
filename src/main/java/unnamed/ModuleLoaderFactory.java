/*
 * Chooses which module version to load: a nonzero primary version sets choice to -1, otherwise a
 * nonzero fallback version sets choice to 1, and otherwise choice keeps SelectionResult's default.
 */
package unnamed;

import android.content.Context;

public final class ModuleLoaderFactory implements VersionPolicy {
    @Override
    public final SelectionResult select(Context context, String moduleId, VersionSource versions) {
        SelectionResult result = new SelectionResult();
        result.primaryVersion = versions.getPrimaryVersion(context, moduleId);
        if (result.primaryVersion != 0) {
            result.choice = -1;
        } else {
            // The fallback is queried only when the primary version is 0, with true passed as the
            // third argument.
            result.fallbackVersion = versions.getFallbackVersion(context, moduleId, true);
            if (result.fallbackVersion != 0) {
                result.choice = 1;
            }
        }
        return result;
    }
}

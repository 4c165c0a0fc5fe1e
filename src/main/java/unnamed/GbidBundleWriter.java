/*
 * Writes its enabled flag into a Bundle under the key is_gbid, and any argument that is not an
 * android.os.Bundle makes the cast throw.
 */
package unnamed;

public final class GbidBundleWriter implements BundleWriter {
    public final boolean enabled;

    public GbidBundleWriter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void applyToBundle(Object bundleObj) {
        android.os.Bundle bundle = (android.os.Bundle) bundleObj;
        bundle.putBoolean("is_gbid", enabled);
    }
}

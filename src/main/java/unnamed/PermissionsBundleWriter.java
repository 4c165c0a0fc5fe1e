/*
 * Writes the held permission list into a Bundle under the key android_permissions; the argument
 * must be a Bundle, or the cast fails.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class PermissionsBundleWriter implements BundleWriter {

	public final ArrayList permissions;

	public PermissionsBundleWriter(ArrayList arrayList) {
		this.permissions = arrayList;
	}

	@Override
	public final void write(Object obj) {
		((Bundle) obj).putStringArrayList("android_permissions", permissions);
	}
}

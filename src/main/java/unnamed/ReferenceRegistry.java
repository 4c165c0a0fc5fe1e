/*
 * Maps names to AtomicReference holders and creates an empty holder on the first lookup of a name.
 * Locking on the registry makes concurrent first lookups of a name share one reference.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceRegistry {
    public final HashMap references;

    public ReferenceRegistry() {
        this.references = new HashMap();
    }

    public final AtomicReference getReference(final String s) {
        synchronized (this) {
            if (!this.references.containsKey(s)) {
                this.references.put(s, new AtomicReference());
            }
            return (AtomicReference) this.references.get(s);
        }
    }

}

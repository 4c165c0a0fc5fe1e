/*
 * Coroutine context element that carries a name under the shared KEY, so a context holds at most
 * one name. Equality and the hash code depend on the name alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CoroutineName extends AbstractContextElement {
    public static final NameKey KEY = new NameKey(null);
    public final String name;

    public CoroutineName(String str) {
        super(KEY);
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoroutineName)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, ((CoroutineName) obj).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        // A name of worker renders as CoroutineName(worker).
        return "CoroutineName(" + this.name + ')';
    }
}

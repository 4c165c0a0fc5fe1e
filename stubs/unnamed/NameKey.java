// Stand-in for a Kotlin stdlib / kotlinx.coroutines internal (shrunk, not served under this name).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class NameKey implements CoroutineContext.Key {
    public NameKey(Object marker) {
    }
}

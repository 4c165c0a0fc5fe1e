/*
 * Defines a coroutine context key that stores a cast function and the root of its base-key chain.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractKey implements CoroutineContext.Key {
    public final Function1 safeCast;
    public final CoroutineContext.Key topKey;  // Canonical base key

    public AbstractKey(CoroutineContext.Key baseKey, Function1 safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");

        this.safeCast = safeCast;
        // Chains collapse here: wrapping an AbstractKey copies its already-resolved topKey, so the
        // stored key is the first non-AbstractKey in the chain.
        this.topKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).topKey : baseKey;
    }
}

/*
 * Stateless singleton coroutine context key, used through its INSTANCE field.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DefaultKey
        implements
        CoroutineContext.Key {

    public static final DefaultKey INSTANCE = new DefaultKey();

    private DefaultKey() {
    }

}

/*
 * Shared one-argument function that returns a coroutine context element if it is a ResultImpl, and
 * null otherwise.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultImplCastFunction extends Lambda implements Function1 {

    public static final ResultImplCastFunction INSTANCE = new ResultImplCastFunction();

    public ResultImplCastFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other non-null argument that is not a CoroutineContext.Element makes this cast throw
        // ClassCastException, while null passes the cast and yields null.
        Object obj2 = (CoroutineContext.Element) obj;
        if (obj2 instanceof ResultImpl) {
            return (ResultImpl) obj2;
        }
        return null;
    }
}

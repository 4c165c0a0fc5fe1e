// Stand-in for a Kotlin stdlib / kotlinx.coroutines internal (shrunk, not served under this name).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IsNullPredicate implements Function1 {
    public static final IsNullPredicate INSTANCE = new IsNullPredicate();

    @Override
    public Object invoke(Object value) {
        return null;
    }
}

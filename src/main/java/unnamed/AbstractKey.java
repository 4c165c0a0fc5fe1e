package unnamed;

public abstract class AbstractKey implements ContextKey {
    public final FunctionInterface safeCast;
    public final ContextKey topKey;  // Canonical base key

    public AbstractKey(ContextKey baseKey, FunctionInterface safeCast) {
        NullChecks.checkParameterNotNull(baseKey, "baseKey");
        NullChecks.checkParameterNotNull(safeCast, "safeCast");

        this.safeCast = safeCast;
        // Keys built on an AbstractKey share its topKey, so chains always resolve to the root key.
        this.topKey = baseKey instanceof AbstractKey ? ((AbstractKey) baseKey).topKey : baseKey;
    }
}

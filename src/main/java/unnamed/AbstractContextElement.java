package unnamed;

/**
 * Context element that stores its own key and delegates lookups to the shared element helpers.
 */
public abstract class AbstractContextElement implements ResultBase {
    private final ContextKey key;

    /**
     * A null key is rejected by the parameter check.
     */
    public AbstractContextElement(ContextKey key) {
        ParameterChecks.checkParameter(key, "key");
        this.key = key;
    }

    @Override
    public ResultBase get(ContextKey key) {
        return ContextElementSupport.get(this, key);
    }

    @Override
    public ExecutionContext minusKey(ContextKey key) {
        return ContextElementSupport.minusKey(this, key);
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        ParameterChecks.checkParameter(context, "context");
        return ContextSupport.plus(this, context);
    }

    /**
     * This element is the only entry, so the operation runs exactly once, with initial and this.
     */
    @Override
    public <R> R fold(R initial, BinaryOperation operation) {
        ParameterChecks.checkParameter(operation, "operation");
        // The result is cast unchecked to the caller's type R.
        return (R) operation.invoke(initial, this);
    }

    @Override
    public ContextKey getKey() {
        return this.key;
    }
}

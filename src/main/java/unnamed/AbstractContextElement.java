/*
 * A coroutine context element that keeps the key given at construction and returns it from getKey.
 * Key lookup, key removal and adding another context go to the Kotlin default element
 * implementations. fold applies the operation once, to this element alone.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Context element that stores its own key and delegates lookups to the shared element helpers.
 */
public abstract class AbstractContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key key;

    public AbstractContextElement(CoroutineContext.Key key) {
        // A null key fails the Kotlin parameter check here before it is stored, and the field is
        // final, so getKey cannot return null.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return CoroutineContext.DefaultImpls.plus(this, context);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // A single element folds in one step: the operation gets the initial value and this
        // element, and its result is returned as is.
        return (R) operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return this.key;
    }
}

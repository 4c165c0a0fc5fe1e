/*
 * Passes each value to the check and then throws NullPointerException, so accept never returns
 * normally.
 */
package unnamed;

public final class ThrowingConsumer implements ValueConsumer {
    @Override
    public final void accept(Object obj) {
        KeyBuilder.checkValue(obj);
        throw null;
    }
}

/*
 * Base ValueHolder that always passes null to its parent constructor.
 */
package unnamed;

public abstract class NullValueHolder extends ValueHolder {

    public NullValueHolder() {
        super(null);
    }
}

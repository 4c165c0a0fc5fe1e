// Stand-in for a Cast SDK / cast-framework internal (not served).
package unnamed;

public abstract class OptionalValue {
    public abstract Object or(Object defaultValue);
}

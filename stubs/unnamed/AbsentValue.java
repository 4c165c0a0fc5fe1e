// Stand-in for a Cast SDK / cast-framework internal (not served).
package unnamed;

public class AbsentValue extends OptionalValue {
    public static final AbsentValue INSTANCE = new AbsentValue();

    @Override
    public Object or(Object defaultValue) {
        return null;
    }
}

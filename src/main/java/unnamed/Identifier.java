/*
 * Wraps one string so that equality, hash code and text form all depend on that string alone.
 */
package unnamed;

public final class Identifier implements Identifiable {
    public final String value;

    public Identifier(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Identifier)) {
            return false;
        }
        Identifier identifier = (Identifier) obj;
        // This throws NullPointerException if this value is null. A null value on the other side
        // only makes the result false.
        return this.value.equals(identifier.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

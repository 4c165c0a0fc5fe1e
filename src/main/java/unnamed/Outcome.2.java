package unnamed;

import java.io.Serializable;

public final class Outcome implements Serializable {

    public static final int SERIAL_FLAG;
    public final Object value;

    static {
        SERIAL_FLAG = 0;
        new OutcomeCompanion(null);
    }

    public static final Throwable getFailure(Object obj) {
        if (obj instanceof FailureValue) {
            return ((FailureValue) obj).exception;
        }

        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Outcome) && EqualityCheck.areEqual(this.value, ((Outcome) obj).value);

    }

    @Override
    public final int hashCode() {
        int hash;

        if (this.value == null) {
            hash = 0;
        } else {
            hash = this.value.hashCode();
        }
        return hash;
    }

    @Override
    public final String toString() {
        Object obj = this.value;

        if (obj instanceof FailureValue) {
            return ((FailureValue) obj).toString();
        }
        return "Success(" + obj + ')';
    }

    private Outcome(Object obj) {
        this.value = obj;
    }
}

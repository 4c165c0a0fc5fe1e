/*
 * Wraps one value, either a success value or a kotlin Result.Failure carrying a Throwable, and
 * compares, hashes and prints itself by that value.
 */
package unnamed;

import java.io.Serializable;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;

public final class Result implements Serializable {

    public static final int SERIAL_FLAG;
    public final Object value;

    static {
        SERIAL_FLAG = 0;
        // Builds an OutcomeCompanion once at class load; the instance is not kept.
        new OutcomeCompanion(null);
    }

    /**
     * Returns the Failure's exception, or null for any other value, including null.
     */
    public static final Throwable getFailure(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }

        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Intrinsics.areEqual handles null, so two Results holding null are equal.
        return (obj instanceof Result) && Intrinsics.areEqual(this.value, ((Result) obj).value);

    }

    @Override
    public final int hashCode() {
        int hash;

        // A null value hashes to 0, consistent with equals.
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

        if (obj instanceof Failure) {
            return ((Failure) obj).toString();
        }
        // A non-failure value prints as, for example, Success(5) or Success(null).
        return "Success(" + obj + ')';
    }

    private Result(Object obj) {
        this.value = obj;
    }
}

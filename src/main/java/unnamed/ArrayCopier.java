/*
 * Copies the elements of source from startIndex up to, but not including, endIndex into
 * destination starting at destinationOffset, after checking that both arrays are non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class ArrayCopier extends ArrayUtilsBase {
    public static final void copyArray(Object[] source, int destinationOffset, Object[] destination, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}

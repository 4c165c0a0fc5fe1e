package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Indices {

    /**
     * The marker is ignored. This delegates to the private constructor.
     */
    public Indices(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Ensures that the index specifies a valid position within a collection where elements can be inserted.
     *
     * @param index index to check
     * @param size collection size
     * @throws IndexOutOfBoundsException if index is negative or greater than size
     */
    public static void checkPositionIndex(int index, int size) {
        // Index may equal size, meaning insert at the end. Size 3 allows 0 through 3.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(TextUtil.concat("index: ", index, ", size: ", size));
        }
    }

    /**
     * Ensures that the index specifies an existing element of a collection.
     *
     * @param index index to check
     * @param size collection size
     * @throws IndexOutOfBoundsException if index is negative or >= size
     */
    public static void checkElementIndex(int index, int size) {
        // Index must be below size. Size 3 allows 0 through 2, and size 0 allows none.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(TextUtil.concat("index: ", index, ", size: ", size));
        }
    }

    private Indices() {}
}

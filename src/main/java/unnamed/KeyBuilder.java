package unnamed;

import java.util.List;

public final class KeyBuilder {

    private KeyBuilder() {
    }

    /**
     * The element at a position counted from 1, so 1 is the first element.
     */
    public static Object getElement(List<?> list, int position) {
        return list.get(position - 1);
    }

    /**
     * A builder holding the two strings one after the other, e.g. start("a", "/") holds "a/".
     */
    public static StringBuilder start(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Appends the two strings to the builder and returns its whole text.
     */
    public static String finish(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /**
     * The prefix followed by the number, e.g. append("pos_", 2) gives "pos_2".
     */
    public static String append(String prefix, int value) {
        return prefix + value;
    }

    /**
     * The three strings one after the other, e.g. concat("a", "=", "b") gives "a=b".
     */
    public static String concat(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third).toString();
    }

    /**
     * Stand-in members: merged null checks that shrunk library internals (ThrowingConsumer,
     * TrackSelector) call. No job runs through them, so they only let those lines compile.
     */
    public static void checkValue(Object value) {
    }

    public static void requireNonNull(Object value) {
    }
}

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
}

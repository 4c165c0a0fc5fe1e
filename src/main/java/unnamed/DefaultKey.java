package unnamed;

/**
 * Single shared key. The private constructor keeps INSTANCE the only instance.
 */
public final class DefaultKey
        implements
        ContextKey {

    public static final DefaultKey INSTANCE = new DefaultKey();

    private DefaultKey() {
    }

}

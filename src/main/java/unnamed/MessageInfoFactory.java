package unnamed;

/**
 * Lookup of message info keyed by message class.
 */
public interface MessageInfoFactory {
    /** Returns true if the given message type is supported by the factory. */
    boolean isSupported(Class<?> type);

    /** Returns the message info for the given message type. */
    MessageInfo messageInfoFor(Class<?> type);
}

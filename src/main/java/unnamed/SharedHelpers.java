/*
 * Holds one SharedMessenger, created when the class loads and shared by all callers.
 */
package unnamed;

public abstract class SharedHelpers {
    public static final SharedMessenger messenger;

    static {
        messenger = new SharedMessenger();
    }
}

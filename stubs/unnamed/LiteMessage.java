// Stand-in for protobuf-lite's GeneratedMessageLite (shaded copy, not served under this name).
package unnamed;

/**
 * All methods are empty or return null; protobuf-lite stores registered default instances and
 * makes builders.
 */
public abstract class LiteMessage {
    public static void registerDefaultInstance(Class type, LiteMessage defaultInstance) {
    }

    public Object createBuilder() {
        return null;
    }

    public Object dynamicMethod(int method, LiteMessage argument) {
        return null;
    }

    public Object dynamicMethod(int method) {
        return null;
    }

    public Object handleOperation(int operation, LiteMessage argument) {
        return null;
    }

    public Object newMethodToInvoke(int method, LiteMessage argument) {
        return null;
    }

    public Object dispatch(int method) {
        return null;
    }
}

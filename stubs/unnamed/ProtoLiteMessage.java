// Stand-in for protobuf-lite's GeneratedMessageLite (shaded copy, not served under this name).
package unnamed;

public abstract class ProtoLiteMessage {
    public static void registerDefaultInstance(Class type, ProtoLiteMessage defaultInstance) {
    }

    public Object createBuilder() {
        return null;
    }

    public Object dynamicMethod(int method, ProtoLiteMessage argument) {
        return null;
    }
}

// Stand-in for protobuf-lite's MessageInfoFactory (shaded copy, not served under this name).
package unnamed;

public interface LiteMessageInfoFactory {
    boolean isSupported(Class type);

    LiteMessageInfo messageInfoFor(Class type);
}

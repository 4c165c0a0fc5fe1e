// Stand-in for protobuf-lite's RawMessageInfo (shaded copy, not served under this name).
package unnamed;

public class MessageInfo {
    public MessageInfo(Object defaultInstance, String info, Object[] objects) {
    }
}

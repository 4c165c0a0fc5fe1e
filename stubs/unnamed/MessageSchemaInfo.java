// Stand-in for protobuf-lite's RawMessageInfo (shaded copy, not served under this name).
package unnamed;

public class MessageSchemaInfo {
    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
    }
}

// Stand-in for protobuf-lite's AbstractProtobufList (shaded copy, not served under this name).
package unnamed;

import java.util.AbstractList;

public abstract class GuardedList extends AbstractList implements MessageList, ResizableList, ProtoList, ObjectList {
    public GuardedList(boolean isMutable) {
    }

    public void ensureMutable() {
    }
}

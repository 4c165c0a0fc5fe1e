/*
 * Protobuf-lite message with three int fields, two long fields, two string fields and a repeated
 * entry list. Static setters write a field and mark its presence bit in bitField0_. The runtime
 * creates instances, builders and schema data through dynamicMethod, and the default instance is
 * registered when the class loads.
 */
package unnamed;

import java.util.ArrayList;

public final class ProtoSettingsMessage extends LiteMessageBase {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE = new ProtoSettingsMessage();
    private int bitField0_;
    private int count_;
    private int flags_;
    private long timestamp_;
    private long duration_;
    private int priority_;
    private MessageList entries_;
    private String name_;
    private String label_;

    private ProtoSettingsMessage() {
        entries_ = MutableObjectList.EMPTY;
        name_ = "";
        label_ = "";
    }

    public static void setName(ProtoSettingsMessage message, String name) {
        // getClass throws NullPointerException on a null name before any state changes.
        name.getClass();
        // Presence bits are count 1, flags 2, timestamp 4, name 8, label 0x10, duration 0x20 and
        // priority 0x40; for example, setting name and count leaves bitField0_ at 9.
        message.bitField0_ |= 8;
        message.name_ = name;
    }

    public static void setLabel(ProtoSettingsMessage message, String label) {
        label.getClass();
        message.bitField0_ |= 0x10;
        message.label_ = label;
    }

    public static void setDuration(ProtoSettingsMessage message, long duration) {
        // A long cannot be null, so there is no check, but presence is still recorded, even for 0.
        message.bitField0_ |= 0x20;
        message.duration_ = duration;
    }

    public static void setPriority(ProtoSettingsMessage message, int priority) {
        message.bitField0_ |= 0x40;
        message.priority_ = priority;
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addAllEntries(ProtoSettingsMessage message, ArrayList list) {
        MessageList entries;
        entries = message.entries_;
        // A list not marked mutable, such as the shared empty one, is first replaced by a mutable
        // copy, so addAll never alters the shared list.
        if (!((AbstractMessageList) entries).mutable) {
            message.entries_ = LiteMessageBase.mutableCopy(entries);
        }
        AbstractLiteMessage.addAll(list, message.entries_);
    }

    public static void setCount(ProtoSettingsMessage message, int count) {
        message.bitField0_ |= 1;
        message.count_ = count;
    }

    public static void setFlags(ProtoSettingsMessage message, int flags) {
        message.bitField0_ |= 2;
        message.flags_ = flags;
    }

    public static void setTimestamp(ProtoSettingsMessage message, long timestamp) {
        message.bitField0_ |= 4;
        message.timestamp_ = timestamp;
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase info) {
        // Codes shift down by one: 1 gives byte 1, 3 the schema data, 4 a new empty message, 5 a
        // builder and 6 the default instance; any other code gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = {"", "", SettingsEntry.class, "", "", "", "", "", "", ""};
                ProtoSettingsMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageData(defaultInstance,
                        "",
                        os);
            case 3:
                return new ProtoSettingsMessage();
            case 4:
                return new SettingsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        LiteMessageBase.registerDefaultInstance(ProtoSettingsMessage.class, DEFAULT_INSTANCE);
    }
}

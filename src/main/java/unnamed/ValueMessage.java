/*
 * Lite message carrying an int value and a flags field. A default instance, created and registered
 * when the class loads, backs newBuilder, getDefaultInstance and parseFrom. dynamicMethod answers
 * one-based request codes: 1 gives the byte 1, 3 schema info, 4 a new message, 5 a builder, 6 the
 * default instance.
 */
package unnamed;

public final class ValueMessage extends LiteMessageBase {
  private static final ValueMessage DEFAULT_INSTANCE;
  private int flags;
  private int value;

  public static ValueMessageBuilder newBuilder() {
    return (ValueMessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ValueMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Delegates to the base class's parseFrom, passing the default instance as the message to parse
   * into.
   */
  public static ValueMessage parseFrom(MessageBytes bytes, ExtensionLookup registry) {
    return (ValueMessage) LiteMessageBase.parseFrom(DEFAULT_INSTANCE, bytes, registry);
  }

  public final int getValue() {
    return value;
  }

  /**
   * Writes the field directly without touching flags, so getFlags is unchanged by this call.
   */
  public static void setValue(ValueMessage ValueMessage, int i) {
    ValueMessage.value = i;
  }

  public final int getFlags() {
    return flags;
  }

  @Override
  public final Object dynamicMethod(int i, LiteMessageBase message) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objArr = new Object[2];
        objArr[0] = "";
        objArr[1] = "";
        return new RawSchemaInfo(DEFAULT_INSTANCE, "", objArr);
      case 3:
        return new ValueMessage();
      case 4:
        return new ValueMessageBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  private ValueMessage() {
  }

  static {
    ValueMessage ValueMessage = new ValueMessage();
    DEFAULT_INSTANCE = ValueMessage;
    LiteMessageBase.registerDefaultInstance(ValueMessage.class, ValueMessage);
  }
}

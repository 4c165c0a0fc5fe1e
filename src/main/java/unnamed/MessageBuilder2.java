/*
 * Builder for Message2 that starts from its default instance and delegates most build, merge, copy
 * and parse calls to LiteMessageBuilder helpers. The stream and base-message overloads merge into
 * this builder and return it for chaining.
 */
package unnamed;

import java.io.IOException;

/** Builder for {@link Message2}. */
public final class MessageBuilder2 extends LiteMessageBuilder implements MessageAccessor {

  private MessageBuilder2() {
    super(Message2.getDefaultInstance());
  }

  @Override
  public final LiteMessage getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public final LiteMessage build() {
    return buildMessage();
  }

  @Override
  public final BaseMessageBuilder mergeFrom(MessageContract message) {
    return mergeFromLite(message);
  }

  @Override
  public final LiteMessageBuilder clone() {
    return copyBuilder();
  }

  @Override
  public final BaseMessageBuilder mergeFromBase(BaseMessage other) {
    mergeFromMessage((LiteMessage) other);
    return this;
  }

  @Override
  public final BaseMessageBuilder mergeFromStream(CodedInput input, ExtensionLookup registry)
      throws IOException {
    mergeFromInput(input, registry);
    return this;
  }

  @Override
  public final LiteMessage buildPartial() {
    return buildPartialMessage();
  }

  @Override
  public final MessageBuilderContract readFrom(CodedInput input, ExtensionLookup registry)
      throws IOException {
    mergeFromInput(input, registry);
    return this;
  }

  /**
   * Public constructor that chains to the private one, so every builder starts from Message2's
   * default instance.
   */
  public MessageBuilder2(BuilderToken token) {
    this();
  }
}

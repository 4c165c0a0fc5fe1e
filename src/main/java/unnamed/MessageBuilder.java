/*
 * Builds BuiltMessage values by passing each builder operation to GeneratedBuilder, which starts
 * from BuiltMessage's default instance. The overrides adapt the superclass helpers to several
 * builder interfaces: checked build, partial build, clone, and merging from another message, a
 * MessageSource or a coded input stream.
 */
package unnamed;

import java.io.IOException;

public final class MessageBuilder extends GeneratedBuilder implements MessageBuilderApi {
    private MessageBuilder() {
        super(BuiltMessage.getDefaultInstance());
    }

    @Override
    public final MessageBase getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final MessageBase build() {
        return buildChecked();
    }

    @Override
    public final AbstractBuilder mergeFromInput(MessageSource source) {
        return internalMergeFrom(source);
    }

    @Override
    public final GeneratedBuilder clone() {
        return copyBuilder();
    }

    @Override
    public final AbstractBuilder mergeFromMessage(MessageContract message) {
        // A MessageContract that is not a MessageBase fails here with ClassCastException.
        mergeFrom((MessageBase) message);
        return this;
    }

    @Override
    public final AbstractBuilder parseFromStream(CodedInput input, ExtensionLookup extensions) throws IOException {
        // Reads fields from the input into this builder and returns the same builder, so calls can
        // be chained.
        mergeFromCodedInput(input, extensions);
        return this;
    }

    @Override
    public final MessageBase buildPartialInternal() {
        return buildPartialMessage();
    }

    @Override
    public final BuilderContract mergeFromStream(CodedInput input, ExtensionLookup extensions) throws IOException {
        // Does the same as parseFromStream but returns the builder typed as BuilderContract.
        mergeFromCodedInput(input, extensions);
        return this;
    }

    public MessageBuilder(BuilderTag tag) {
        // Takes a BuilderTag and starts from the same default instance as the private constructor.
        this();
    }
}

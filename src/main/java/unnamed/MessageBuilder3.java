/*
 * Builds a message that starts from the default instance of MessageDefaults and forwards each
 * builder operation to a helper inherited from AbstractMessageBuilder. The merge and parse methods
 * return this, so calls can be chained.
 */
package unnamed;

import java.io.IOException;

public final class MessageBuilder3 extends AbstractMessageBuilder implements MessageBuilder {
	
	private MessageBuilder3() {
		super(MessageDefaults.getDefaultInstance());
	}
	
	public MessageBuilder3(BuilderSupport x) {
		this();
	}

	@Override
	public final Message getResult() {
		return result;
	}

	@Override
	public final Message build() {
		return buildPartialImpl();
	}

	@Override
	public final Builder mergeMessage(MessageLike o) {
		return mergeFromMessage(o);
	}

	@Override
	public final AbstractMessageBuilder clone() {
		return cloneImpl();
	}

	@Override
	public final Builder mergeOther(MessageLite other) {
		// A MessageLite that is not a Message fails this cast with ClassCastException.
		mergeFromImpl((Message) other);
		return this;
	}

	@Override
	public final Builder mergeFromInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		parseFrom(input, extensionRegistry);
		return this;
	}

	@Override
	public final Message buildPartial() {
		return buildPartialResult();
	}

	@Override
	public final Builder2 readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		// Performs the same parse as mergeFromInput, returned under the Builder2 type.
		parseFrom(input, extensionRegistry);
		return this;
	}
}

/*
 * Chains several LiteMessageInfoFactory instances and answers with the first one, in array order,
 * that supports the type.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements LiteMessageInfoFactory {
    public final LiteMessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(LiteMessageInfoFactory... factories) {
        this.factories = factories;
    }

    @Override
    public final LiteMessageInfo messageInfoFor(Class type) {
        // Earlier factories win when several support the same type.
        for (LiteMessageInfoFactory factory : factories) {
            if (factory.isSupported(type)) {
                return factory.messageInfoFor(type);
            }
        }
        // Reached when no factory supports the type, including when the array is empty.
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(type.getName()));
    }

    @Override
    public final boolean isSupported(Class type) {
        for (LiteMessageInfoFactory factory : factories) {
            if (factory.isSupported(type)) {
                return true;
            }
        }
        return false;
    }
}

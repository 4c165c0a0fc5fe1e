/*
 * Singleton factory that reports PrimitiveType as both its input and output type, and wraps each
 * KeyData invocation in a new KeyPrimitive with a null second argument.
 */
package unnamed;

public final class ComponentFactory implements PrimitiveFactory {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    @Override
    public final Class getOutputType() {
        return PrimitiveType.class;
    }

    @Override
    public final Object create(KeyData invocation) {
        KeyPrimitive primitive = new KeyPrimitive(invocation, null);
        return primitive;
    }

    @Override
    public final Class getInputType() {
        return PrimitiveType.class;
    }
}

// Stand-in for Tink's PrimitiveWrapper (shaded copy, not served under this name).
package unnamed;

public interface PrimitiveFactory {
    Class getOutputType();

    Object create(KeyData data);

    Class getInputType();
}

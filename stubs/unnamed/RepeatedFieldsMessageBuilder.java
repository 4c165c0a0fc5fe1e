// Stand-in for a generated lite message's Builder (shaded copy, not served under this name).
package unnamed;

public class RepeatedFieldsMessageBuilder {
    public RepeatedFieldsMessageBuilder(Object marker) {
    }
}

/*
 * Proto object whose two constructors both pass ProtoDefaults.create() to the base class.
 */
package unnamed;

public final class ProtoRequestBuilder extends ProtoBase {
    private ProtoRequestBuilder() {
        super(ProtoDefaults.create());
    }

    public ProtoRequestBuilder(ProtoSource source) {
        super(ProtoDefaults.create());
    }
}

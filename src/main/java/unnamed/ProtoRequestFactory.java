/*
 * Proto object whose two constructors both pass ProtoRequestDefaults.create() to the base class.
 */
package unnamed;

public final class ProtoRequestFactory extends ProtoBase {
    private ProtoRequestFactory() {
        super(ProtoRequestDefaults.create());
    }

    public ProtoRequestFactory(ProtoSource source) {
        super(ProtoRequestDefaults.create());
    }
}

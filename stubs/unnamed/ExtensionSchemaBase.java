// Stand-in for protobuf-lite's ExtensionSchema (shaded copy, not served under this name).
package unnamed;

public abstract class ExtensionSchemaBase {
    public abstract ExtensionFields getValue(Object message);

    public abstract ExtensionFields getMessage(Object message);

    public abstract void write(OutputWriter writer, SchemaMessage message, int version);

    public abstract void setValue(Object message);

    public abstract boolean isSupported(SchemaMessage message);
}

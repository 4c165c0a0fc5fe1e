/*
 * Maps classes to encoders in two tables, object encoders and value encoders, with a shared
 * fallback encoder for other types. Each registration puts a class into one table and removes it
 * from the other, so registrations made through these paths keep a class in only one table.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class ObjectEncoderRegistry implements EncoderSetup {

    public static final FallbackEncoder intEncoder = new FallbackEncoder(0);
    public static final PrimitiveValueEncoder stringEncoder = new PrimitiveValueEncoder(0);
    public static final PrimitiveValueEncoder boolEncoder = new PrimitiveValueEncoder(1);

    public static final TimestampEncoder dateEncoder = new TimestampEncoder(null);
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final FallbackEncoder defaultEncoder = intEncoder;

    /**
     * String, Boolean and Date start out with value encoders.
     */
    public ObjectEncoderRegistry() {
        this.valueEncoders.put(String.class, stringEncoder);
        this.objectEncoders.remove(String.class);

        this.valueEncoders.put(Boolean.class, boolEncoder);
        this.objectEncoders.remove(Boolean.class);

        this.valueEncoders.put(Date.class, dateEncoder);
        this.objectEncoders.remove(Date.class);
    }

    /**
     * Returns this so calls can be chained; registering a class again replaces its earlier
     * encoder.
     */
    public final EncoderSetup registerEncoder(Class cls, TypeEncoder encoder) {
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }

    public boolean ignoreNullValues = false;
}

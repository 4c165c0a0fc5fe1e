/*
 * Streams objects as JSON through an Android JsonWriter, choosing an encoding by the value's type.
 * encodeValue handles nulls, numbers, collections, maps with String keys, registered object and
 * value encoders, enums, byte arrays as Base64 and other arrays, calling itself for nested
 * elements. writeField writes a name and then a value, and may skip nulls. Registered encoders are
 * handed this writer as their context, so everything they write goes into the same JsonWriter
 * stream.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements FieldWriterContext, ValueWriterContext {
    /**
     * Fixed at true, so checkActive never throws in this class.
     */
    public final boolean active = true;
    public final boolean ignoreNulls;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectWriter fallbackEncoder;
    public final JsonWriter writer;

    /**
     * Shares the other instance's JsonWriter, encoder maps and null setting, so both write into
     * the same stream.
     */
    private JsonValueWriter(JsonValueWriter other) {
        this.writer = other.writer;
        this.objectEncoders = other.objectEncoders;
        this.valueEncoders = other.valueEncoders;
        this.fallbackEncoder = other.fallbackEncoder;
        this.ignoreNulls = other.ignoreNulls;
    }

    public JsonValueWriter(@NonNull Writer writer, @NonNull Map<Class<?>, ObjectWriter> objectEncoders, @NonNull Map<Class<?>, ValueWriter> valueEncoders, ObjectWriter fallbackEncoder, boolean ignoreNulls) {
        // The given Writer is wrapped in a new JsonWriter here.
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }
    @Override
    public final FieldWriterContext objectField(FieldInfo field, Object obj) throws IOException {
        // Goes through writeField, so the ignoreNulls rule applies to object fields too.
        writeField(obj, field.name);
        return this;
    }
    public final JsonValueWriter encodeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        } if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        } if (!obj.getClass().isArray()) {
            boolean isCollection = obj instanceof Collection;
            if (isCollection) {
                jsonWriter.beginArray();
                Iterator it = ((Collection) obj).iterator();
                while (it.hasNext()) {
                    encodeValue(it.next());
                }
                jsonWriter.endArray();
                return this;
            }
            if (obj instanceof Map) {
                jsonWriter.beginObject();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        // A key that is not a String fails this cast and is reported as a
                        // SerializationException naming the key and its class.
                        String str = (String) key;
                        writeField(entry.getValue(), str);
                    } catch (ClassCastException e) {
                        throw new SerializationException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                jsonWriter.endObject();
                return this;
            }
            // Encoders are looked up by the exact runtime class, so a subclass does not pick up an
            // encoder registered for its parent.
            TypeWriter objectEncoder = (ObjectWriter) this.objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                // Object encoders write fields only, so the braces are added around them here;
                // value encoders at the next step write a bare value.
                jsonWriter.beginObject();
                objectEncoder.write(obj, this);
                jsonWriter.endObject();
                return this;
            }
            TypeWriter valueEncoder = (ValueWriter) this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                valueEncoder.write(obj, this);
                return this;
            }
            if (obj instanceof Enum) {
                // Enums are written as their constant name.
                String name = ((Enum) obj).name();
                checkActive();
                jsonWriter.value(name);
                return this;
            }
            // Any other object is written as a JSON object by the fallback encoder.
            jsonWriter.beginObject();
            this.fallbackEncoder.write(obj, this);
            jsonWriter.endObject();
            return this;
        } if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            checkActive();
            // Flag 2 is Base64.NO_WRAP, so the encoded string has no line breaks.
            jsonWriter.value(Base64.encodeToString(bytes, 2));
            return this;
        }
        // Primitive arrays are written element by element; Number[] and other object arrays go
        // through encodeValue again, so their elements follow all the rules above.
        jsonWriter.beginArray();
        if (obj instanceof int[]) {
            for (int i : (int[]) obj) {
                jsonWriter.value(i);
            }
        } else if (obj instanceof long[]) {
            for (long j : (long[]) obj) {
                checkActive();
                jsonWriter.value(j);
            }
        } else if (obj instanceof double[]) {
            for (double d : (double[]) obj) {
                jsonWriter.value(d);
            }
        } else if (obj instanceof boolean[]) {
            for (boolean flag : (boolean[]) obj) {
                jsonWriter.value(flag);
            }
        } else if (obj instanceof Number[]) {
            for (Number number : (Number[]) obj) {
                encodeValue(number);
            }
        } else {
            for (Object element : (Object[]) obj) {
                encodeValue(element);
            }
        }
        jsonWriter.endArray();
        return this;
    }

    /**
     * When ignoreNulls is set, a null field is left out with its name, so a null field x writes
     * nothing; otherwise it writes "x":null.
     */
    public final JsonValueWriter writeField(Object obj, String str) throws IOException {
        boolean ignore = this.ignoreNulls;
        JsonWriter jsonWriter = this.writer;
        if (ignore) {
            if (obj == null) {
                return this;
            }
            checkActive();
            jsonWriter.name(str);
            encodeValue(obj);
            return this;
        }
        checkActive();
        jsonWriter.name(str);
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            encodeValue(obj);
        }
        return this;
    }

    public final void checkActive() {
        if (this.active) {
            return;
        } else {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override
    public final FieldWriterContext longField(FieldInfo field, long j) throws IOException {
        String str = field.name;
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(str);
        checkActive();
        jsonWriter.value(j);
        return this;
    }
    @Override
    public final ValueWriterContext stringValue(String str) throws IOException {
        checkActive();
        this.writer.value(str);
        return this;
    }

    @Override
    public final ValueWriterContext booleanValue(boolean z) throws IOException {
        checkActive();
        this.writer.value(z);
        return this;
    }
}

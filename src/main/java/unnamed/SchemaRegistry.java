/*
 * Holds two map schemas: fullSchema is created by reflection and is null when the named class
 * can't be loaded or constructed, while liteSchema is always a plain MapSchema.
 */
package unnamed;

import java.lang.reflect.Constructor;

public abstract class SchemaRegistry {

    public static final MapSchema fullSchema = loadFullSchemaIfAvailable();

    public static final MapSchema liteSchema = new MapSchema();

    private static MapSchema loadFullSchemaIfAvailable() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
            Constructor constructor = clazz.getDeclaredConstructor();
            return (MapSchema) constructor.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Mapper that returns its input cast to MappedValue; the constructor argument is not kept.
 */
package unnamed;

public final class ObjectCaster implements Mapper {
    public ObjectCaster(MapperSource value) {
    }

    @Override
    public final Object apply(Object obj) {
        return (MappedValue) obj;
    }
}

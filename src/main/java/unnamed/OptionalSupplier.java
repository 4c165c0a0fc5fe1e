/*
 * Provider holding a fixed value. of rejects null with a NullPointerException, while ofNullable
 * maps null to the shared EMPTY instance, whose get returns null.
 */
package unnamed;

public final class OptionalSupplier implements SessionProviderContract, LazyProvider {
    public final Object value;
    public static final OptionalSupplier EMPTY;

    static {
        EMPTY = new OptionalSupplier(null);
    }

    private OptionalSupplier(Object obj){
        this.value = obj;
    }

    public static OptionalSupplier of(Object obj){
        if(obj==null){
            throw new NullPointerException("instance cannot be null");
        }
        return new OptionalSupplier(obj);
    }

    public static OptionalSupplier ofNullable(Object nullableObj){
        // Every null input returns the same EMPTY object, so no new instance is made for null.
        return nullableObj==null ? EMPTY : new OptionalSupplier(nullableObj);
    }

    @Override
    public final Object get() {
        return value;
    }
}

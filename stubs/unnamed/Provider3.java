// Stand-in for a Dagger-style Provider (javax.inject.Provider is not on the class path).
package unnamed;

public interface Provider3 {
    default Object get() {
        return null;
    }
    default <T> T provide() {
        return null;
    }

    default Object create() {
        return null;
    }
}

/*
 * An abstract accessor with put and swap operations keyed by a long address. Its two static helper
 * instances are created once, when the class loads, and every subclass shares them.
 */
package unnamed;

public abstract class MemoryAccessor {
    public static final PrimaryMemoryHelper primaryHelper;
    public static final SecondaryMemoryHelper secondaryHelper;

    public abstract void putValue(long address, Object value);

    public abstract void swapValue(long address, Object oldValue, Object newValue);

    static {
        primaryHelper = new PrimaryMemoryHelper(null);
        secondaryHelper = new SecondaryMemoryHelper(null);
    }

    public MemoryAccessor(MemoryHelperSource helper) {
    }
}

/*
 * Holds an object array with a starting capacity of 8, a size that starts at 0, and a parent link.
 */
package unnamed;

public final class ObjectArrayBuffer {
    public BufferParent parent;
    public Object[] elements;
    public int size;

    public ObjectArrayBuffer() {
        elements = new Object[8];
        size = 0;
    }
}

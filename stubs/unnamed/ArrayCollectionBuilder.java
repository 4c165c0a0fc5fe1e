// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

public abstract class ArrayCollectionBuilder extends CollectionBuilder {
    public Object[] contents;
    public int size;
    public boolean copyOnWrite;

    public ArrayCollectionBuilder(int initialCapacity) {
    }

    public void appendElement(Object element) {
    }

    public void appendAll(Iterable elements) {
    }
}

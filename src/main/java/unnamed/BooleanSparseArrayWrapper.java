/*
 * Wraps a SparseBooleanArray so that equals and hashCode follow its contents. On SDK 24 and above
 * it defers to the array's own equals and hashCode. Below that it compares sizes and then keys
 * position by position, and the boolean values are not read. The SparseArrayOwner constructor
 * argument is not kept.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class BooleanSparseArrayWrapper {

    public final SparseBooleanArray entries;

    public BooleanSparseArrayWrapper(SparseBooleanArray sparseBooleanArray, SparseArrayOwner sparseArrayOwner) {
        this.entries = sparseBooleanArray;
    }

    public final int getKeyAt(int i) {
        SparseBooleanArray sparseBooleanArray = this.entries;
        // Rejects indexes outside 0..size-1 before the key is read.
        Preconditions.checkIndex(i, sparseBooleanArray.size());
        return sparseBooleanArray.keyAt(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanSparseArrayWrapper)) {
            return false;
        }
        BooleanSparseArrayWrapper wrapper = (BooleanSparseArrayWrapper) obj;
        // The fallback walks both arrays in index order, so equal results need the same keys in
        // the same positions.
        if (SdkVersionInfo.sdkInt < 24) {
            SparseBooleanArray sparseBooleanArray = this.entries;
            SparseBooleanArray sparseBooleanArray2 = wrapper.entries;
            if (sparseBooleanArray.size() != sparseBooleanArray2.size()) {
                return false;
            }
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                if (getKeyAt(i) != wrapper.getKeyAt(i)) {
                    return false;
                }
            }
            return true;
        }
        return this.entries.equals(wrapper.entries);
    }

    @Override
    public final int hashCode() {
        if (SdkVersionInfo.sdkInt < 24) {
            SparseBooleanArray sparseBooleanArray = this.entries;
            int size = sparseBooleanArray.size();
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                // Example: keys 2 and 5 start at size 2, then 31*2+2 = 64, then 31*64+5 = 1989.
                size = (31 * size) + getKeyAt(i);
            }
            return size;
        }
        return this.entries.hashCode();
    }
}

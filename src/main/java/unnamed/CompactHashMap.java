/*
 * Map that stores entries packed in parallel hash, key and value arrays, reached through a
 * power-of-two bucket table of 1-based entry numbers, with chains linked through the low bits of
 * each hashes slot. The arrays and table are allocated on the first put, sized from the expected
 * size held in metadata. put grows the table when entries would outnumber the mask, and switches
 * to a LinkedHashMap once a chain reaches nine entries; put, get, remove, size, clear and the
 * contains methods then delegate to it. Removal fills the gap with the last entry, so entries stay
 * packed but their order can change. Each structural change adds 32 to metadata as a change
 * counter.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CompactHashMap extends AbstractMap implements Serializable {
   // compact hash table (byte[], short[] or int[]), or a LinkedHashMap once a bucket chain grows too long
   public transient Object table;

   // per entry: upper hash bits and the index of the next entry in the bucket chain
   public transient int[] hashes;
   /**
    * Slot i of keys, values and hashes belongs to one entry, and only 0..entryCount-1 are in use.
    * All three arrays are null after the switch to a LinkedHashMap.
    */
   public transient Object[] keys;
   public transient Object[] values;

   /**
    * Number of packed entries; size() reads the delegate instead once one exists.
    */
   public transient int entryCount;
   // low five bits: log2 of the table size, upper bits: modification count;
   // holds the expected size until the arrays are allocated
   public transient int metadata = Math.min(Math.max(8, 1), 1073741823);
   /**
    * Views are created on first request, cached, and given this map as their source.
    */
   public transient KeySetView keySetView;
   public transient EntrySetView entrySetView;
   public transient ValuesView valuesView;
   /**
    * Sentinel returned by removeHelper for an absent key, so a stored null value can still be told
    * apart.
    */
   public static final Object NOT_FOUND = new Object();

   public CompactHashMap() {}

   public CompactHashMap(int expectedSize) {}

   /**
    * Writes the size followed by alternating keys and values, in the delegate's iteration order or
    * in array index order; readObject reads exactly this layout.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      out.defaultWriteObject();
      out.writeInt(size());
      Map delegate = backingMap();
      if (delegate != null) {
         for (Object o : delegate.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            out.writeObject(e.getKey());
            out.writeObject(e.getValue());
         }
      } else {
         for (int i = 0; i < entryCount; i++) {
            out.writeObject(keys[i]);
            out.writeObject(values[i]);
         }
      }
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      int n = in.readInt();
      // The table and arrays are transient, so table is null here. The entry count, at least 3,
      // becomes the expected size, and the first put below allocates from it.
      metadata = Math.min(Math.max(n, 3), 1073741823);
      for (int i = 0; i < n; i++) {
         Object key = in.readObject();
         Object value = in.readObject();
         put(key, value);
      }
   }

   /**
    * table holds a Map only after the switch away from the compact form; otherwise this returns
    * null.
    */
   public Map backingMap() {
      return table instanceof Map ? (Map) table : null;
   }

   /**
    * Fills slot entryIndex by moving the last entry into it, then redirects the one link (bucket
    * head or predecessor) that named the moved entry. It must run before entryCount drops, because
    * size() has to still count the removed entry. Example: with 5 entries, removing index 1 moves
    * index 4 into slot 1, and the link that stored 5 now stores 2.
    */
   public void removeEntry(int entryIndex, int mask) {
      Object p = table;
      Objects.requireNonNull(p);
      int[] h = hashes;
      Objects.requireNonNull((Object)h);
      Object[] k = keys;
      Objects.requireNonNull(k);
      Object[] v = values;
      Objects.requireNonNull((Object)v);
      int s_entryCount = size();
      int last_index = s_entryCount - 1;
      if (entryIndex < last_index) {
         // move the last entry into the freed slot
         k[entryIndex] = k[last_index];
         v[entryIndex] = v[last_index];
         k[last_index] = null;
         v[last_index] = null;

         h[entryIndex] = h[last_index];
         h[last_index] = 0;
         // The moved key's hash picks the bucket whose chain holds the link to fix.
         int hash = HashUtils.hashOf(k[entryIndex]);
         int bucket = hash & mask;
         int hashTableOffset = SharedUtils.tableGet(bucket, p);
         int fixedEntrySize1 = entryIndex + 1;
         // The bucket head itself named the moved entry.
         if (hashTableOffset == s_entryCount) {
            SharedUtils.tableSet(bucket, fixedEntrySize1, p);
         } else {
            // relink the chain entry that pointed to the moved entry
            int entryIndex_1 = hashTableOffset;
            int chainEntry;
            while (true) {
               // Chain numbers are 1-based, so the loop decrements before reading, and it stops at
               // the entry whose next link equals s_entryCount.
               entryIndex_1--;
               chainEntry = h[entryIndex_1];
               int fixedNextIndex = chainEntry & mask;
               if (fixedNextIndex == s_entryCount) {
                  break;
               }
               entryIndex_1 = fixedNextIndex;
            }

            // Keeps that entry's upper hash bits and replaces only its next-link bits.
            h[entryIndex_1] = (chainEntry & ~mask) | (fixedEntrySize1 & mask);
         }
      } else {
         // Removing the last slot needs no move, only clearing.
         k[entryIndex] = null;
         v[entryIndex] = null;
         h[entryIndex] = 0;
      }
   }

   /**
    * Rebuilds the bucket table at newCapacity and returns the new mask. A non-zero
    * targetEntryIndex, not yet written to hashes, is placed first, so it ends at the tail of its
    * new chain while the rehashed entries are pushed in front. Example: oldHashMask 15 and
    * newCapacity 64 give mask 63 and log2 6.
    */
   public int resizeTable(int oldHashMask, int newCapacity, int targetHash, int targetEntryIndex) {
      Object newTable = SharedUtils.createTable(newCapacity);
      int newHashMask = newCapacity - 1;
      if (targetEntryIndex != 0) {
         SharedUtils.tableSet(targetHash & newHashMask, targetEntryIndex + 1, newTable);
      }

      Object oldTable = table;
      Objects.requireNonNull(oldTable);
      int[] oldHashes = hashes;
      Objects.requireNonNull((Object)oldHashes);
      for (int oldNextHashArrayIndex = 0; oldNextHashArrayIndex <= oldHashMask; oldNextHashArrayIndex++) {
         int oldHashTableOffset = SharedUtils.tableGet(oldNextHashArrayIndex, oldTable);

         while (oldHashTableOffset != 0) {
            int oldEntryIndex = oldHashTableOffset - 1;
            int oldNextEntryIndex = oldHashes[oldEntryIndex];
            // The low bits of a hash equal its old bucket, so adding the bucket back onto the
            // stored upper bits restores the full hash.
            int hash = ~oldHashMask & oldNextEntryIndex | oldNextHashArrayIndex;
            int newNextHashArrayIndex = hash & newHashMask;
            int newHashTableOffset = SharedUtils.tableGet(newNextHashArrayIndex, newTable);
            // Each entry is pushed onto the head of its new bucket, and its next link takes the
            // previous head.
            SharedUtils.tableSet(newNextHashArrayIndex, oldHashTableOffset, newTable);
            oldHashes[oldEntryIndex] = ~newHashMask & hash | newHashTableOffset & newHashMask;
            oldHashTableOffset = oldNextEntryIndex & oldHashMask;
         }
      }

      table = newTable;
      // The low five bits get log2 of the new size; the counter bits above are kept.
      metadata = ((32 - Integer.numberOfLeadingZeros(newHashMask)) & 31) | (metadata & ~31);
      return newHashMask;
   }

   /**
    * Returns the previous value or null. A matching key has its value replaced in place. Otherwise
    * the entry is appended at index entryCount and linked at its chain's tail, after any table
    * resize, array growth or conversion.
    */
   public Object put(Object key, Object value) {
      if (isUninitialized()) {
         // allocate the table and the entry arrays for the expected size
         SharedUtils.checkState("Arrays already allocated", isUninitialized());
         int expectedSize = metadata;
         // Finds the power of two above expectedSize, with a floor of 4. Expected 8 gives buckets
         // 9 and highestOneBit 8, which doubles to 16, so the mask is 15.
         int buckets = Math.max(expectedSize + 1, 2);
         int tableSize = Integer.highestOneBit(buckets);
         if (buckets > (int) (double) tableSize) {
            tableSize += tableSize;
            // Doubling past 2^30 overflows to a negative number, so the size is capped at 2^30.
            if (tableSize <= 0) {
               tableSize = 1073741824;
            }
         }
         int newTableSize = Math.max(4, tableSize);
         table = SharedUtils.createTable(newTableSize);
         metadata = ((32 - Integer.numberOfLeadingZeros(newTableSize - 1)) & 31) | (metadata & ~31);
         hashes = new int[expectedSize];
         keys = new Object[expectedSize];
         values = new Object[expectedSize];
      }

      Map delegate = backingMap();
      if (delegate != null) {
         return delegate.put(key, value);
      } else {
         int[] h = hashes;
         Objects.requireNonNull((Object)h);
         Object[] k = keys;
         Objects.requireNonNull(k);
         Object[] v = values;
         Objects.requireNonNull((Object)v);
         int entryIndexStart = entryCount;
         int fixedSetSize1 = entryIndexStart + 1;
         int hash = HashUtils.hashOf(key);
         int oldHashMask = mask();
         int targetFixedHashArrayIndex = hash & oldHashMask;
         Object fixedHashTable = table;
         Objects.requireNonNull(fixedHashTable);
         int firstEntryIndex = SharedUtils.tableGet(targetFixedHashArrayIndex, fixedHashTable);
         // For an empty bucket the new entry becomes its head, unless the count would exceed the
         // mask; then resizeTable links it while rehashing.
         if (firstEntryIndex == 0) {
            if (fixedSetSize1 > oldHashMask) {
               int oldCapacity = oldHashMask + 1;
               // The table grows fourfold while the mask is below 32 and twofold beyond, so 16
               // buckets become 64 and 64 become 128.
               int newCapacity = oldCapacity * (oldHashMask < 32 ? 4 : 2);
               oldHashMask = resizeTable(oldHashMask, newCapacity, hash, entryIndexStart);
            } else {
               Object fixedRealTable = table;
               Objects.requireNonNull(fixedRealTable);
               SharedUtils.tableSet(targetFixedHashArrayIndex, fixedSetSize1, fixedRealTable);
            }
         } else {
            int oldFixedBits = ~oldHashMask;
            int numCanStoreFixed = hash & oldFixedBits;
            int targetEntryIndex = 0;
            int tableOffset = firstEntryIndex;

            Object entryKey;
            while (true) {
               int nodeOfFixed = tableOffset - 1;
               int fixedHashes = h[nodeOfFixed];
               // Stored upper hash bits are compared first, and equals runs only when they match.
               if ((fixedHashes & oldFixedBits) == numCanStoreFixed) {
                  Object[] fixedKeys = keys;
                  Objects.requireNonNull(fixedKeys);
                  entryKey = fixedKeys[nodeOfFixed];
                  if (com.google.common.base.Objects.equal(key, entryKey)) {
                     Object[] fixedQs = values;
                     Objects.requireNonNull((Object)fixedQs);
                     // For an existing key the old value is returned, and neither size nor the
                     // change counter moves.
                     Object fixedQ = fixedQs[nodeOfFixed];
                     fixedQs[nodeOfFixed] = value;
                     return fixedQ;
                  }
               }

               int fixedEntryIndex = fixedHashes & oldHashMask;
               // Counts the entries visited in this chain.
               targetEntryIndex++;
               if (fixedEntryIndex == 0) {
                  // At the chain's tail, nine or more entries trigger conversion, so the tenth
                  // colliding key goes into the LinkedHashMap.
                  if (targetEntryIndex >= 9) {
                     // chain too long: move all entries into a LinkedHashMap
                     int targetCapacity = mask() + 1;
                     // Uses the current bucket count as capacity with load factor 1.0. Entries are
                     // copied in index order, and the LinkedHashMap keeps that order.
                     Map targetTable = new LinkedHashMap(targetCapacity, 1.0F);
                     int targetEntryCount;
                     if (isEmpty()) {
                        targetEntryCount = -1;
                     } else {
                        targetEntryCount = 0;
                     }

                     while (targetEntryCount >= 0) {
                        Object[] oldKeys = keys;
                        Objects.requireNonNull(oldKeys);
                        Object oldEntryKey = oldKeys[targetEntryCount];
                        Object[] oldValues = values;
                        Objects.requireNonNull((Object)oldValues);
                        Object oldValue = oldValues[targetEntryCount];
                        targetTable.put(oldEntryKey, oldValue);
                        targetEntryCount++;
                        if (targetEntryCount >= entryCount) {
                           targetEntryCount = -1;
                        }
                     }
                     table = targetTable;
                     hashes = null;
                     keys = null;
                     values = null;
                     // The conversion counts as a change; the new key is then added to the
                     // delegate.
                     metadata += 32;
                     return targetTable.put(key, value);
                  } else {
                     if (fixedSetSize1 > oldHashMask) {
                        int oldNextHashArrayIndex = oldHashMask + 1;
                        int newCapacity = oldNextHashArrayIndex * (oldHashMask < 32 ? 4 : 2);
                        oldHashMask = resizeTable(oldHashMask, newCapacity, hash, entryIndexStart);
                     } else {
                        // Otherwise the old tail's next link gets the new entry's 1-based number.
                        h[nodeOfFixed] = oldHashMask & fixedSetSize1 | fixedHashes & oldFixedBits;
                     }
                  }
                  break;
               }

               tableOffset = fixedEntryIndex;
            }
         }

         int targetSize = h.length;
         // Grows the arrays by half, at least 1, and sets the lowest bit, capped at 1073741823:
         // length 8 becomes (8+4)|1 = 13.
         if (fixedSetSize1 > targetSize) {
            int newCapacityx = Math.min(1073741823, targetSize + Math.max(1, targetSize >>> 1) | 1);
            if (newCapacityx != targetSize) {
               int[] fixedHashes = hashes;
               Objects.requireNonNull((Object)fixedHashes);
               hashes = Arrays.copyOf(fixedHashes, newCapacityx);
               Object[] fixedKeys = keys;
               Objects.requireNonNull(fixedKeys);
               keys = Arrays.copyOf(fixedKeys, newCapacityx);
               Object[] fixedQs = values;
               Objects.requireNonNull((Object)fixedQs);
               values = Arrays.copyOf(fixedQs, newCapacityx);
            }
         }

         int t_entryIndexStart = ~oldHashMask;
         // The new entry stores only upper hash bits, and its zero next bits mark the chain end.
         hash &= t_entryIndexStart;
         int[] t_hashes = hashes;
         Objects.requireNonNull((Object)t_hashes);
         t_hashes[entryIndexStart] = hash;
         Object[] t_keysHashes = keys;
         Objects.requireNonNull(t_keysHashes);
         t_keysHashes[entryIndexStart] = key;
         Object[] t_valuesHashes = values;
         Objects.requireNonNull((Object)t_valuesHashes);
         t_valuesHashes[entryIndexStart] = value;
         entryCount = fixedSetSize1;
         metadata += 32;
         return null;
      }
   }

   /**
    * Removes {@code key} from this map, returning the value associated with it.
    *
    * @return the previous value, or null if {@code key} was not in the map.
    */
   @Override
   public Object remove(Object key) {
      Map delegate = backingMap();
      if (delegate != null) {
         return delegate.remove(key);
      } else {
         Object oldValue = removeHelper(key);
         return (oldValue == NOT_FOUND) ? null : oldValue;
      }
   }

   /**
    * Returns the removed value or NOT_FOUND, and bumps the change counter only when something was
    * removed.
    */
   public Object removeHelper(Object key) {
      if (isUninitialized()) {
         return NOT_FOUND;
      }
      int mask = mask();

      Object targetTable = table;
      Objects.requireNonNull(targetTable);
      int[] fixedHashes = hashes;
      Objects.requireNonNull(fixedHashes);
      Object[] fixedKeys = keys;
      Objects.requireNonNull(fixedKeys);

      int index;
      // A return of -1 from tableRemove is treated as an absent key.
      if ((index = SharedUtils.tableRemove(key, null, mask, targetTable, fixedHashes, fixedKeys, null)) == -1) {
         return NOT_FOUND;
      }
      Object[] t_fixedQs = values;
      Objects.requireNonNull(t_fixedQs);
      Object oldValue = t_fixedQs[index];

      // removeEntry runs before the decrement because it uses size() to find the last entry.
      removeEntry(index, mask);
      entryCount--;
      metadata += 32;

      return oldValue;
   }


   @Override
   public Object get(Object key) {
      Map delegate = backingMap();
      if (delegate != null) {
         return delegate.get(key);
      } else {
         int index = indexOf(key);
         if (index == -1) {
            return null;
         } else {
            Object[] fixedQs = values;
            Objects.requireNonNull((Object)fixedQs);
            return fixedQs[index];
         }
      }
   }

   @Override
   public boolean isEmpty() {
      return size() == 0;
   }

   @Override
   public int size() {
      Map delegate = backingMap();
      return delegate != null ? delegate.size() : entryCount;
   }

   @Override
   public void clear() {
      // With nothing allocated there is nothing to clear, and the counter is left alone.
      if (isUninitialized()) {
         return;
      }
      metadata += 32;
      Map delegate = backingMap();
      if (delegate != null) {
         // The size is read before delegate.clear() and becomes the expected size, at least 3,
         // which also overwrites the counter bits. With table null, the next put reallocates
         // compact arrays.
         metadata = Math.min(Math.max(size(), 3), 1073741823);
         delegate.clear();
         table = null;
      } else {
         Object[] t_keys = keys;
         Objects.requireNonNull(t_keys);
         // The compact form keeps its arrays, clears only the used range, and zeroes every bucket
         // of whichever cell type the table uses.
         Arrays.fill(t_keys, 0, entryCount, null);
         Object[] t_values = values;
         Objects.requireNonNull((Object)t_values);
         Arrays.fill(t_values, 0, entryCount, null);
         Object t_table = table;
         Objects.requireNonNull(t_table);
         if (t_table instanceof byte[]) {
            Arrays.fill((byte[]) t_table, (byte) 0);
         } else if (t_table instanceof short[]) {
            Arrays.fill((short[]) t_table, (short) 0);
         } else {
            Arrays.fill((int[]) t_table, 0);
         }
         int[] t_hashes = hashes;
         Objects.requireNonNull((Object)t_hashes);
         Arrays.fill(t_hashes, 0, entryCount, 0);

      }
      entryCount = 0;
   }

   @Override
   public boolean containsKey(Object key) {
      Map delegate = backingMap();
      if (delegate != null) {
         return delegate.containsKey(key);
      } else {
         return indexOf(key) != -1;
      }
   }

   @Override
   public boolean containsValue(Object value) {
      Map delegate = backingMap();
      if (delegate != null) {
         return delegate.containsValue(value);
      }
      // Linear scan over the used slots with null-tolerant equality.
      for (int i = 0; i < entryCount; i++) {
         Object[] fixedQs = values;
         Objects.requireNonNull((Object)fixedQs);
         if (com.google.common.base.Objects.equal(value, fixedQs[i])) {
            return true;
         }
      }
      return false;
   }

   public boolean isUninitialized() {
      return table == null;
   }

   /**
    * Returns the array index of key or -1, following next links from the key's bucket head until a
    * zero link.
    */
   public int indexOf(Object key) {
      if (isUninitialized()) {
         return -1;
      }
      int hash = HashUtils.hashOf(key);
      int mask = mask();

      Object fixedHashTableOrMap = table;
      Objects.requireNonNull(fixedHashTableOrMap);
      int firstTableIndex = SharedUtils.tableGet(hash & mask, fixedHashTableOrMap);
      if (firstTableIndex == 0) {
         return -1;
      }
      int hashPrefix = ~mask;
      int hash2 = hash & hashPrefix;
      do {
         int index = firstTableIndex - 1;
         int[] fixedHashes = hashes;
         Objects.requireNonNull((Object)fixedHashes);
         int entry = fixedHashes[index];
         if ((entry & hashPrefix) == hash2) {
            Object[] fixedKeys = keys;
            Objects.requireNonNull(fixedKeys);
            if (com.google.common.base.Objects.equal(key, fixedKeys[index])) {
               return index;
            }
         }
         firstTableIndex = entry & mask;
      } while (firstTableIndex != 0);

      return -1;
   }

   /**
    * Example: low bits 4 give 15, the mask of a 16-bucket table.
    */
   public int mask() {
      return (1 << (metadata & 31)) - 1;
   }

   @Override
   public Set entrySet() {
      EntrySetView result = entrySetView;
      if (result == null) {
         result = new EntrySetView(this);
         entrySetView = result;
      }
      return result;
   }

   @Override
   public Set keySet() {
      KeySetView result = keySetView;
      if (result == null) {
         result = new KeySetView(this);
         keySetView = result;
      }
      return result;
   }

   @Override
   public Collection values() {
      ValuesView result = valuesView;
      if (result == null) {
         result = new ValuesView(this);
         valuesView = result;
      }
      return result;
   }
}

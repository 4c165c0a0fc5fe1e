/*
 * Kotlin sequence helpers that take the first element of a filtered sequence, map a sequence while
 * dropping null results, and collect a sequence into a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public class SequenceUtils extends SequenceHelpers {
    public static Object firstOrNull(FilteredSequence sequence) {
        // Returns null for an empty sequence and also when the first element is itself null.
        FilteredSequenceIterator iterator = new FilteredSequenceIterator(sequence);
        if (!iterator.hasNext()) {
            return null;
        }
        return iterator.next();
    }

    public static FilteredSequence mapSequence(Sequence sequence, Function1 transform) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        Intrinsics.checkNotNullParameter(transform, "transform");
        MappedSequence mappedSequence = new MappedSequence(sequence, transform);
        IsNullPredicate predicate = IsNullPredicate.INSTANCE;
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        // Drops the mapped values that are null.
        return new FilteredSequence(mappedSequence, false, predicate);
    }

    /**
     * Consumes the whole sequence, so the sequence must be finite.
     */
    public static List toList(Sequence sequence) {
        ArrayList arrayList = new ArrayList();
        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            Object next = iterator.next();
            arrayList.add(next);
        }
        int size = arrayList.size();
        // An empty sequence gives the shared NoElementsList, one element gives a single-element
        // list from listOf, and two or more return the ArrayList itself.
        return size != 0 ? size != 1 ? arrayList : CollectionsKt.listOf(arrayList.get(0)) : NoElementsList.INSTANCE;
    }
}

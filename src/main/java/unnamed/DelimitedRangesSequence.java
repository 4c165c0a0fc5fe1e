/*
 * Keeps the input, start index, limit and a getNextMatch function, and gives them to a new
 * DelimitedRangesIterator on each iterator() call, so every traversal starts from the stored
 * state.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class DelimitedRangesSequence implements Sequence {
    public final CharSequence input;
    public final int startIndex;
    public final int limit;
    public final Function2 getNextMatch;

    public DelimitedRangesSequence(CharSequence input, int startIndex, int limit, Function2 getNextMatch) {
        // A null input or matcher fails here through Kotlin's parameter check, not later during
        // iteration.
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(getNextMatch, "getNextMatch");
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.getNextMatch = getNextMatch;
    }

    @Override
    public final Iterator iterator() {
        return new DelimitedRangesIterator(this);
    }
}

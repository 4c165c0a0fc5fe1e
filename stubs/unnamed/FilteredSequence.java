// Stand-in for a Kotlin stdlib / kotlinx.coroutines internal (shrunk, not served under this name).
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class FilteredSequence implements Sequence {
    public FilteredSequence(Sequence sequence, boolean sendWhen, Function1 predicate) {
    }

    @Override
    public Iterator iterator() {
        return null;
    }
}

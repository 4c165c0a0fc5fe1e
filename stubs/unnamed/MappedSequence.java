// Stand-in for a Kotlin stdlib / kotlinx.coroutines internal (shrunk, not served under this name).
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class MappedSequence implements Sequence {
    public MappedSequence(Sequence sequence, Function1 transformer) {
    }

    @Override
    public Iterator iterator() {
        return null;
    }
}

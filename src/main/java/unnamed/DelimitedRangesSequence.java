package unnamed;

import java.util.Iterator;

public final class DelimitedRangesSequence implements IterableSource {
    public final CharSequence input;
    public final int startIndex;
    public final int limit;
    public final MatchFinder getNextMatch;

    public DelimitedRangesSequence(CharSequence input, int startIndex, int limit, MatchFinder getNextMatch) {
        NullChecks.checkNotNullParameter(input, "input");
        NullChecks.checkNotNullParameter(getNextMatch, "getNextMatch");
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

/*
 * Combines several sequenced loaders into one by fanning each call out to all of them. Buffer
 * reevaluation goes to every source. The buffered and next-load positions are the minimum over the
 * sources that report one. Loading continues in rounds on the sources that are furthest behind.
 * Long.MIN_VALUE means a source has no position, and the composite returns it when no source has
 * one.
 */
package unnamed;

public final class CompositeSource implements SequencedLoader {

    public final SequencedLoader[] sources;

    public CompositeSource(SequencedLoader[] sources) {
        this.sources = sources;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        for (SequencedLoader source : sources) {
            source.reevaluateBuffer(positionUs);
        }
    }

    @Override
    public final long getBufferedPositionUs() {
        // Minimum over all sources that have a position; Long.MIN_VALUE if none has.
        long bufferedPositionUs = Long.MAX_VALUE;
        for (SequencedLoader source : sources) {
            long sourceBufferedPositionUs = source.getBufferedPositionUs();
            if (sourceBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, sourceBufferedPositionUs);
            }
        }
        if (bufferedPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return bufferedPositionUs;
    }

    @Override
    public final long getNextLoadPositionUs() {
        // Follows the same rule as the buffered position: sources at 5000, MIN_VALUE and 3000 give
        // 3000, and all MIN_VALUE gives MIN_VALUE.
        long nextLoadPositionUs = Long.MAX_VALUE;
        for (SequencedLoader source : sources) {
            long sourceNextLoadPositionUs = source.getNextLoadPositionUs();
            if (sourceNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, sourceNextLoadPositionUs);
            }
        }
        if (nextLoadPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return nextLoadPositionUs;
    }

    @Override
    public final boolean continueLoading(LoadInfo loadingInfo) {
        boolean madeProgress = false;
        boolean madeProgressThisIteration;
        // Rounds repeat while at least one source made progress, because loading the
        // furthest-behind source can change which source now sits at the minimum.
        do {
            madeProgressThisIteration = false;
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            for (SequencedLoader source : sources) {
                long sourceNextLoadPositionUs = source.getNextLoadPositionUs();
                boolean isSourceAtNextLoadPosition =
                        sourceNextLoadPositionUs != Long.MIN_VALUE
                                && sourceNextLoadPositionUs <= loadingInfo.playbackPositionUs;
                // A source loads if it sits at the overall minimum, or if its next load position
                // is at or before the playback position, so sources behind playback still get
                // loaded.
                if (sourceNextLoadPositionUs == nextLoadPositionUs || isSourceAtNextLoadPosition) {
                    madeProgressThisIteration |= source.continueLoading(loadingInfo);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        // True if any round made progress.
        return madeProgress;
    }

    @Override
    public final boolean isLoading() {
        // True as soon as one source is loading; an empty array gives false.
        for (SequencedLoader source : sources) {
            if (source.isLoading()) {
                return true;
            }
        }
        return false;
    }
}

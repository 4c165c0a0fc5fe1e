/*
 * Describes a timeline with exactly one window and one period, both placeholders for the given
 * media item, with unset durations. PlaceholderUid.UID is the only period uid: getUidOfPeriod
 * returns it for any index, and getIndexOfPeriod maps it back to 0.
 */
package unnamed;

public final class SingleItemTimeline extends BaseTimeline
{
    public final MediaItem2 mediaItem;

    public SingleItemTimeline(final MediaItem2 mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final int getIndexOfPeriod(final Object o) {
        int index;
        // The match is by identity, so only the PlaceholderUid.UID instance itself finds the
        // period; anything else gives -1.
        if (o == PlaceholderUid.UID) {
            index = 0;
        }
        else {
            index = -1;
        }
        return index;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final PeriodInfo getPeriod(final int index, final PeriodInfo periodInfo, final boolean setIds) {
        // The index is ignored. The id and uid are set only when setIds is true; otherwise both
        // are null.
        periodInfo.set(setIds ? Integer.valueOf(0) : null, setIds ? PlaceholderUid.UID : null, 0, -9223372036854775807L, AdInfo.NONE, true);
        return periodInfo;
    }

    @Override
    public final WindowInfo getWindow(final int index, final WindowInfo windowInfo, final long positionOffset) {
        Object defaultUid = WindowInfo.DEFAULT_UID;
        // The index and position offset are ignored: every window reports the same media item and
        // is flagged as a placeholder after being filled.
        windowInfo.set(this.mediaItem, false, true, null, -9223372036854775807L);
        windowInfo.isPlaceholder = true;
        return windowInfo;
    }

    @Override
    public final Object getUidOfPeriod(final int index) {
        return PlaceholderUid.UID;
    }
}

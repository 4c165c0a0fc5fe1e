/*
 * Runs one timeline update on a loading period: it picks the timeline to expose, recomputes
 * duration and live state, and notifies the listener. It also finishes preparation on the first
 * run that finds the period unprepared.
 */
package unnamed;

/** Runnable that applies a new timeline to the loading period and updates its duration and live state. */
public final class PlayerPositionUpdater implements Runnable {
    public final LoadingPeriod player;
    public final Timeline2 timeline;
    public PlayerPositionUpdater(LoadingPeriod exo, Timeline2 timeline) {
            player = exo;
            this.timeline = timeline;
    }
    @Override
    public void run() {
            // -9223372036854775807L marks an unset time
            player.currentTimeline = player.streamHeaders == null ? timeline : new StaticTimeline(-9223372036854775807L, 0L);
            // durationUs still holds the previous update's value here, since it is only
            // overwritten below; the wrap happens only when the new timeline has an unset duration
            // but the previous update had one.
            if (timeline.durationUs() == -9223372036854775807L && player.durationUs != -9223372036854775807L) {
                player.currentTimeline = new ForwardingTimeline(player, player.currentTimeline);
            }
            player.durationUs = player.currentTimeline.durationUs();
            player.live = !player.lengthKnown && timeline.durationUs() == -9223372036854775807L;
            player.dataType = player.live ? 7 : 1;
            ((PlayerListener)player.listener).onTimelineChanged(player.durationUs, timeline.isSeekable(), player.live);
            if (!player.prepared) {
                player.finishPreparing();
            }
    }
}

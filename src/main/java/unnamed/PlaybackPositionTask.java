/*
 * Runnable that records a first frame at a playback position for an output object in the player's
 * event log. When that object is still the player's video output, it queues FirstFrameEvent under
 * event id 26 for the listeners and flushes it.
 */
package unnamed;

public final class PlaybackPositionTask implements Runnable {

	public final RendererEventDispatcher owner;
	public final Object value;
	public final long positionUs;

	public PlaybackPositionTask(RendererEventDispatcher owner, Object obj, long playbackPositionUs) {
		this.owner = owner;
		this.value = obj;
		this.positionUs = playbackPositionUs;
	}

	@Override
	public final void run() {
		RendererEventDispatcher dispatcher = this.owner;
		dispatcher.getClass();
		int sdkInt = SdkVersionInfo.SDK_INT;

		PlayerImpl exoPlayer = ((PlayerComponentListener) dispatcher.listener).player;

		PlaybackEventLog playbackInfoCache = exoPlayer.eventLog;

		long playbackPositionUs = this.positionUs;
		Object obj = this.value;
		playbackInfoCache.onFirstFrame(playbackPositionUs, obj);
		// Identity check: if the output was replaced after this frame, the listeners are not
		// notified.
		if (exoPlayer.videoOutput == obj) {

			FirstFrameEvent event = FirstFrameEvent.INSTANCE;
			ListenerQueue listeners = exoPlayer.listeners;
			listeners.queueEvent(26, event);

			listeners.flushEvents();

		}

	}

}

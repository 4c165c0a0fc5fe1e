/*
 * Delivers one integer player event to the wrapped listener when run; eventType selects the
 * callback and value is its argument.
 */
package unnamed;

public final class ListenerEventRunnable implements Runnable {

  public final int eventType;
  public final MainThreadPlayerListener listener;
  public final int value;

  public ListenerEventRunnable(int value, int eventType, MainThreadPlayerListener listener) {
    this.eventType = eventType;
    this.listener = listener;
    this.value = value;
  }

  @Override
  public final void run() {
    switch (eventType) {
      case 0:
        listener.listener.onPositionDiscontinuity(value);
        return;

      case 1:
        listener.listener.onPlaybackStateChanged(value);
        return;

      case 2:
        listener.listener.onPlaybackSuppressionReasonChanged(value);
        return;

      case 3:
        listener.listener.onAudioSessionIdChanged(value);
        return;

      // Any event type outside 0 to 3, such as 4 or -1, is delivered as a repeat-mode change.
      default:
        listener.listener.onRepeatModeChanged(value);
        break;
    }
  }
}

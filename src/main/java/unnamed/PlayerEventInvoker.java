/*
 * Dispatches one player event, selected by an integer code, to a listener from a media3
 * ListenerSet. It reads the current value from the player's fields when it is invoked rather than
 * capturing that value earlier. The second invoke runs when an iteration finishes and reports the
 * flags gathered during that iteration as one onEvents call.
 */
package unnamed;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerEventInvoker
      implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {

    /**
     * Selects the callback in invoke. Code 6 and any value outside 0 to 13 take the default
     * branch, which reports the audio session id.
     */
    public final int eventType;
    public final MediaLibrary player;

    public PlayerEventInvoker(final MediaLibrary player, int eventType) {
      this.eventType = eventType;
      this.player = player;
    }

    @Override
    public final void invoke(final Object listener) {
      // Every branch casts the listener to MainThreadPlayerListener, so a listener of any other
      // type throws ClassCastException.
      switch (eventType) {
        // Play-when-ready changes are always reported with reason 1 here, whatever caused them.
        case 0:
          ((MainThreadPlayerListener) listener).onPlayWhenReadyChanged(player.playWhenReady,
              1);
          break;
        case 1:
          ((MainThreadPlayerListener) listener)
              .onPlaybackSuppressionReasonChanged(player.suppressionReason);
          break;
        case 2:
          ((MainThreadPlayerListener) listener)
              .onPlaybackSuppressionReasonChanged(player.suppressionReason);
          break;
        case 3:
          ((MainThreadPlayerListener) listener).onAudioAttributesChanged(player.audioAttributes);
          break;
        case 4:
          ((MainThreadPlayerListener) listener)
              .onShuffleModeEnabledChanged(player.shuffleEnabled);
          break;
        case 5:
          ((MainThreadPlayerListener) listener)
              .onPlaybackParametersChanged(player.playbackParameters);
          break;
        case 7:
          ((MainThreadPlayerListener) listener).onPlayWhenReadyChanged(player.playWhenReady,
              1);
          break;
        case 8:
          ((MainThreadPlayerListener) listener).onRepeatModeChanged(player.repeatMode);
          break;
        case 9:
          ((MainThreadPlayerListener) listener)
              .onPlaybackStateChanged(player.playbackState);
          break;
        case 10:
          ((MainThreadPlayerListener) listener)
              .onAudioSessionIdChanged(player.audioSessionId);
          break;
        case 11:
          ((MainThreadPlayerListener) listener).onAudioAttributesChanged(player.audioAttributes);
          break;
        case 12:
          ((MainThreadPlayerListener) listener).onPlayerError(player.playerError);
          break;
        case 13:
          ((MainThreadPlayerListener) listener).onPlayerErrorChanged(player.playerError);
          break;
        default:
          ((MainThreadPlayerListener) listener).onAudioSessionIdChanged(player.audioSessionId);
          break;
      }
    }

    /**
     * Wraps the accumulated flags in Player.Events so the listener can ask which events happened
     * in the batch.
     */
    @Override
    public final void invoke(final Object listener, final FlagSet flags) {
      ((MainThreadPlayerListener) listener)
          .onEvents(player, new Player.Events(flags));
    }
  }

/*
 * Runs on a release executor to flush and release one AudioTrack, then posts a release
 * notification to the listener's handler, opens a condition variable for waiters and decrements a
 * pending-release count shared through AudioOutput's static fields. The last pending release shuts
 * down and clears that shared executor under its lock.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;

import androidx.media3.common.util.ConditionVariable;

/**
 * Flushes and releases an audio track, then notifies the listener, opens the condition flag and
 * shuts down the release executor once no releases are pending.
 */
public final class AudioTrackReleaser implements Runnable {

    public final AudioTrack audioTrack;
    public final AudioEventListener eventListener;
    public final Handler eventHandler;
    public final AudioTrackInfo audioSessionId;
    public final ConditionVariable releasedConditionVariable;

    public AudioTrackReleaser(
        final AudioTrack audioTrack,
        final AudioEventListener eventListener,
        final Handler eventHandler,
        final AudioTrackInfo audioSessionId,
        final ConditionVariable releasedConditionVariable) {
      this.audioTrack = audioTrack;
      this.eventListener = eventListener;
      this.eventHandler = eventHandler;
      this.audioSessionId = audioSessionId;
      this.releasedConditionVariable = releasedConditionVariable;
    }

    @Override
    public final void run() {
      AudioTrack audioTrack = this.audioTrack;
      AudioEventListener audioTrackEventListener =
          this.eventListener;
      Handler eventHandler = this.eventHandler;
      AudioTrackInfo audioSessionId =
          this.audioSessionId;
      ConditionVariable releasedConditionVariable =
          this.releasedConditionVariable;

      // The cleanup sits in finally, so waiters, the listener and the pending count are handled
      // even when flush or release throws.
      try {
        audioTrack.flush();
        audioTrack.release();
      } finally {
        // Skips the post when no listener is set or the handler's looper thread has ended, since a
        // dead looper would not run it.
        if (audioTrackEventListener != null && eventHandler.getLooper().getThread().isAlive()) {
          eventHandler.post(
              new ReleaseNotifier(audioTrackEventListener, audioSessionId));
        }

        releasedConditionVariable.open();
        synchronized (AudioOutput.releaseExecutorLock) {
          // Example: with two releases pending, the first brings the count to 1 and keeps the
          // executor, and the second reaches 0 and shuts it down.
          if (--AudioOutput.pendingReleaseCount == 0) {
            AudioOutput.releaseExecutor.shutdown();
            AudioOutput.releaseExecutor = null;
          }
        }
      }
    }
  }

/*
 * Click handler that toggles playback on the activity's media controller.
 */
package unnamed;

import android.view.View;

import androidx.media3.common.Player;

import com.abc.reproductor.MainActivity;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PlayPauseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.mediaController.isPlaying()) {
            activity.mediaController.pause();
        } else {
            // An idle player must be prepared before it can play; players in any other state go
            // straight to play.
            if (activity.mediaController.getPlaybackState() == Player.STATE_IDLE) {
                activity.mediaController.prepare();
            }
            activity.mediaController.play();
        }
    }
}

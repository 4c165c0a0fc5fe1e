/*
 * Click handler that seeks the activity's media controller to position 0; it reads the field on
 * each click and does nothing while the controller is null.
 */
package unnamed;

import android.view.View;

import androidx.media3.session.MediaController;

import com.abc.reproductor.MainActivity;

public final class RestartPlaybackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RestartPlaybackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MediaController mediaController = this.activity.mediaController;
        if (mediaController != null) {
            mediaController.seekTo(0L);
        }
    }
}

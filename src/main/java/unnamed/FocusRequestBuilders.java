package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

/** Starts the audio focus request that MediaLibrary.setAudioAttributes builds (API 26 and up). */
public final class FocusRequestBuilders {
    private FocusRequestBuilders() {
    }

    /** A request for full, lasting focus. */
    public static AudioFocusRequest.Builder create() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }
}

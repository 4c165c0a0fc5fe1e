package unnamed;

import android.media.AudioFocusRequest;

/** The options of the audio focus request that MediaLibrary.setAudioAttributes builds (API 26 and up). */
public final class FocusRequestOptions {
    private FocusRequestOptions() {
    }

    /**
     * Focus is either granted at once or not at all: play() treats a delayed grant as a refusal.
     */
    public static AudioFocusRequest.Builder configure(AudioFocusRequest.Builder builder) {
        return builder.setAcceptsDelayedFocusGain(false);
    }

    /**
     * AudioFocusListener lowers the volume itself when it may duck, so the system must report
     * ducking instead of doing it.
     */
    public static AudioFocusRequest.Builder complete(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(true);
    }
}

/*
 * Wraps the platform Spatializer taken from the AudioManager and records at construction whether
 * its immersive level is non-zero. addListener registers one state listener whose callbacks go
 * through an executor built on a Handler for the given looper. canBeSpatialized turns a track
 * format into an AudioFormat and asks the platform.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;

public final class SpatializerWrapper {
    public SpatializerStateListener listener;
    public final boolean immersiveSupported;
    public final Spatializer spatializer;
    public Handler handler;

    private SpatializerWrapper(Spatializer spatializer) {
        this.spatializer = spatializer;
        this.immersiveSupported = spatializer.getImmersiveAudioLevel() != 0;
    }

    /**
     * Returns null when the context has no audio service. getSpatializer exists only from API
     * level 32, so callers must check the level first.
     */
    public static SpatializerWrapper fromContext(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return null;
        } else {
            return new SpatializerWrapper(audioManager.getSpatializer());
        }
    }

    public final void addListener(TrackSelector client, Looper looper) {
        // Registers only once; later calls are ignored, even with a different client or looper.
        if (this.listener == null && this.handler == null) {
            this.listener = new SpatializerStateListener(this, client);
            Handler handler = this.handler = new Handler(looper);
            PostingExecutor executor = new PostingExecutor(handler);
            SpatializerStateListener listener = this.listener;
            this.spatializer.addOnSpatializerStateChangedListener(executor, listener);
        }
    }

    public final boolean canBeSpatialized(TrackFormat format, AudioAttrs attrs) {
        boolean isJoc = "audio/eac3-joc".equals(format.mimeType);
        int channelCount = format.channelCount;
        // E-AC3 JOC with 16 channels is checked as a 12-channel layout.
        int channels = isJoc && channelCount == 16 ? 12 : channelCount;
        AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(2).setChannelMask(AudioUtil.channelMaskFor(channels));
        int sampleRate = format.sampleRate;
        // When the rate is -1, no sample rate is set on the builder; e.g. a 6-channel format at -1
        // is checked with only its channel mask.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate);
        }
        AudioAttributes attributes = attrs.getPlatformAttributes().audioAttributes;
        AudioFormat audioFormat = builder.build();
        return this.spatializer.canBeSpatialized(attributes, audioFormat);
    }
}

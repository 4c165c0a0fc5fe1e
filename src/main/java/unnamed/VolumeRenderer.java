package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.core.util.Pair;
import androidx.media3.common.audio.ChannelMixingAudioProcessor;
import androidx.media3.common.audio.ChannelMixingMatrix;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

/**
 * ExoPlayer's audio renderer with a left/right balance. Message type 10000 carries a Pair of the
 * left and right levels (0 to 1), which become the gains of the first two channels in the sink's
 * channel mixer; other channels pass unchanged and mono is left as it is. A change applies at
 * once while the mixer is active; while both levels are 1 the mixer is bypassed, and a change
 * made then applies when the sink is next configured, e.g. at the next item.
 */
public final class VolumeRenderer extends MediaCodecAudioRenderer {
    public static final int MSG_SET_CHANNEL_LEVELS = 10000;
    private static final int MAX_CHANNELS = 8;

    public final ChannelMixingAudioProcessor channelMixer;

    public VolumeRenderer(Context context, MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback,
            Handler eventHandler, AudioRendererEventListener eventListener, AudioSink audioSink,
            ChannelMixingAudioProcessor channelMixer, float leftLevel, float rightLevel) {
        super(context, mediaCodecSelector, enableDecoderFallback, eventHandler, eventListener, audioSink);
        this.channelMixer = channelMixer;
        this.putLevels(leftLevel, rightLevel);
    }

    private void putLevels(float leftLevel, float rightLevel) {
        float left = Math.max(0f, Math.min(1f, leftLevel));
        float right = Math.max(0f, Math.min(1f, rightLevel));
        for (int channels = 1; channels <= MAX_CHANNELS; ++channels) {
            float[] coefficients = new float[channels * channels];
            for (int i = 0; i < channels; ++i) {
                float gain = 1f;
                if (channels > 1 && i == 0) {
                    gain = left;
                } else if (channels > 1 && i == 1) {
                    gain = right;
                }
                coefficients[i * channels + i] = gain;
            }
            this.channelMixer.putChannelMixingMatrix(new ChannelMixingMatrix(channels, channels, coefficients));
        }
    }

    @Override
    public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
        if (messageType == MSG_SET_CHANNEL_LEVELS) {
            Pair<?, ?> levels = (Pair<?, ?>) message;
            this.putLevels((Float) levels.first, (Float) levels.second);
            return;
        }
        super.handleMessage(messageType, message);
    }
}

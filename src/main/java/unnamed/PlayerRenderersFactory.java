/*
 * Builds ExoPlayer's renderers so that audio runs through one ChannelMixingAudioProcessor that
 * both the audio sink and the VolumeRenderer hold. The constructor creates the mixer once.
 * buildAudioSink installs it as the sink's processor, and buildAudioRenderers hands the same
 * instance to the VolumeRenderer together with the library's left and right volumes.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.ChannelMixingAudioProcessor;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

import java.util.ArrayList;

/**
 * ExoPlayer's renderers, with a VolumeRenderer for audio. Its audio sink runs a channel mixer, so
 * MediaLibrary.applyVolumeBalance can set the left and right levels; the levels stored in the
 * MediaLibrary when the renderers are built are applied from the start.
 */
public final class PlayerRenderersFactory extends DefaultRenderersFactory {
    public final MediaLibrary library;
    /**
     * One instance per factory, shared by both build methods, so the renderer works on the same
     * processor the sink runs.
     */
    public final ChannelMixingAudioProcessor channelMixer;

    public PlayerRenderersFactory(MediaLibrary library, Context context) {
        super(context);
        this.library = library;
        this.channelMixer = new ChannelMixingAudioProcessor();
    }

    @Override
    protected AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams) {
        // The float output and playback-params flags are passed on as the caller gave them; only
        // the processors differ from a plain sink.
        return new DefaultAudioSink.Builder(context)
                .setEnableFloatOutput(enableFloatOutput)
                .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                .setAudioProcessors(new AudioProcessor[] {this.channelMixer})
                .build();
    }

    @Override
    protected void buildAudioRenderers(Context context, int extensionRendererMode, MediaCodecSelector mediaCodecSelector,
            boolean enableDecoderFallback, AudioSink audioSink, Handler eventHandler,
            AudioRendererEventListener eventListener, ArrayList<Renderer> out) {
        // This renderer is the only audio renderer added, so the default audio renderers and any
        // extension renderers for extensionRendererMode are not built. The two volumes are read
        // here, once, at build time.
        out.add(new VolumeRenderer(context, mediaCodecSelector, enableDecoderFallback, eventHandler, eventListener,
                audioSink, this.channelMixer, this.library.leftVolume, this.library.rightVolume));
    }
}

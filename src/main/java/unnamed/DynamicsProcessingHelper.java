package unnamed;

import android.media.audiofx.DynamicsProcessing;

import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Builds the service's DynamicsProcessing (API 28) with as many pre-equalizer, multiband
 * compressor and post-equalizer bands as the service's cutoff arrays hold.
 */
public final class DynamicsProcessingHelper {
    private static DynamicsProcessing.Config config;

    private DynamicsProcessingHelper() {
    }

    /** Prepares the configuration that create() uses. */
    public static void beginConfig() {
        config = new DynamicsProcessing.Config.Builder(DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION, 2,
                true, ServicioReproduccionMedios.preEqCutoffs.length,
                true, ServicioReproduccionMedios.mbcCutoffs.length,
                true, ServicioReproduccionMedios.postEqCutoffs.length,
                true).build();
    }

    public static DynamicsProcessing create(int audioSessionId) {
        return new DynamicsProcessing(0, audioSessionId, config);
    }

    /** Drops the configuration once the effect holds it. */
    public static void endConfig() {
        config = null;
    }

    /** A channel with the default settings of the given band counts, for reference. */
    public static DynamicsProcessing.Channel createChannel(int preEqBands, int mbcBands, int postEqBands) {
        return new DynamicsProcessing.Channel(0f, true, preEqBands, true, mbcBands, true, postEqBands, true);
    }
}

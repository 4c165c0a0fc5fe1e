package unnamed;

import android.media.audiofx.DynamicsProcessing;

/**
 * The first band of each stage of a DynamicsProcessing channel, whose defaults stand for every band.
 */
public final class DynamicsProcessingAccessor {

    private DynamicsProcessingAccessor() {
    }

    public static DynamicsProcessing.EqBand preEqBand(DynamicsProcessing.Channel channel) {
        return channel.getPreEqBand(0);
    }

    public static DynamicsProcessing.EqBand postEqBand(DynamicsProcessing.Channel channel) {
        return channel.getPostEqBand(0);
    }

    public static DynamicsProcessing.MbcBand mbcBand(DynamicsProcessing.Channel channel) {
        return channel.getMbcBand(0);
    }
}

/*
 * Parses an AVC decoder configuration record from a ParsableBuffer into an immutable value object
 * that only parse can create. parse reads the NAL length-field size, then every SPS and PPS entry,
 * prefixing each with the start code and keeping them in record order as initialization data. When
 * at least one SPS is present, the first one is decoded by NalUnitParser to fill in size, bit
 * depths, color fields, pixel aspect ratio and an avc1 codecs string. Without an SPS those fields
 * get fixed fallback values instead.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class AvcConfig {
    @Nullable
    public final String codecs;
    /**
     * Bytes in each length prefix of the stream's NAL units, taken as the low two bits of the
     * length-size byte plus one; parse rejects 3.
     */
    public final int nalUnitLengthFieldLength;
    public final float pixelWidthHeightRatio;
    public final int bitdepthChroma;
    public final int bitdepthLuma;
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    /**
     * Parameter-set NAL units in record order, all SPS entries before any PPS entry, each starting
     * with the start code.
     */
    public final List initializationData;
    /**
     * Width, height and the other SPS-derived ints are -1 when the record has no SPS; codecs is
     * then null and the ratio 1.0.
     */
    public final int width;
    public final int height;

    private AvcConfig(List initializationData, int nalUnitLengthFieldLength, int width, int height, int bitdepthLuma, int bitdepthChroma, int colorSpace, int colorRange, int colorTransfer, float pixelWidthHeightRatio, @Nullable String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.bitdepthLuma = bitdepthLuma;
        this.bitdepthChroma = bitdepthChroma;
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    public static AvcConfig parse(ParsableBuffer buffer) throws ParsingException {
        try {
            // Skips the four bytes that come before the length-size byte.
            buffer.skip(4);
            // Only the low two bits count, e.g. a byte of 0xFF gives 3 and so a field length of 4.
            int lengthSizeMinusOne = buffer.readUnsignedByte() & 3;
            int nalUnitLengthFieldLength = lengthSizeMinusOne + 1;
            // A 3-byte length field is refused with IllegalStateException, which the catch below
            // does not turn into a ParsingException.
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            ArrayList list = new ArrayList();
            // The SPS count is the low five bits, e.g. a byte of 0xE1 gives 1.
            int spsCount = buffer.readUnsignedByte() & 31;
            int spsIndex = 0;
            while (spsIndex < spsCount) {
                byte[] startCode = NalUnitConstants.START_CODE;
                // Each entry is a 2-byte length and then the payload; offset is read before skip
                // moves past the payload, and the copy puts the first four START_CODE bytes in
                // front, so a length of 20 yields a 24-byte unit.
                int length = buffer.readUnsignedShort();
                int offset = buffer.position;
                buffer.skip(length);
                byte[] source = buffer.data;
                byte[] unit = new byte[length + 4];
                System.arraycopy(startCode, 0, unit, 0, 4);
                System.arraycopy(source, offset, unit, 4, length);
                list.add(unit);
                spsIndex++;
            }
            // Unlike the SPS count, the PPS count uses the whole byte.
            int ppsCount = buffer.readUnsignedByte();
            for (int ppsIndex = 0; ppsIndex < ppsCount; ppsIndex++) {
                byte[] startCode = NalUnitConstants.START_CODE;
                int length = buffer.readUnsignedShort();
                int offset = buffer.position;
                buffer.skip(length);
                byte[] source = buffer.data;
                byte[] unit = new byte[length + 4];
                System.arraycopy(startCode, 0, unit, 0, 4);
                System.arraycopy(source, offset, unit, 4, length);
                list.add(unit);
            }
            int width;
            int height;
            int bitdepthLuma;
            int bitdepthChroma;
            int colorSpace;
            int colorRange;
            int colorTransfer;
            float pixelWidthHeightRatio;
            String codecs;
            if (spsCount > 0) {
                // Index 0 is the first SPS because SPS entries are added before any PPS entry.
                byte[] sps = (byte[]) list.get(0);
                byte[] spsBytes = (byte[]) list.get(0);
                // Parsing starts one byte past the start code and runs to the end of the unit.
                SpsData spsData = NalUnitParser.parseSps(NalUnitConstants.START_CODE.length + 1, sps.length, spsBytes);
                width = spsData.width;
                height = spsData.height;
                // Bit depths are stored minus 8, so a stored 2 becomes 10.
                bitdepthLuma = spsData.bitDepthLumaMinus8 + 8;
                bitdepthChroma = spsData.bitDepthChromaMinus8 + 8;
                colorSpace = spsData.colorSpace;
                colorRange = spsData.colorRange;
                colorTransfer = spsData.colorTransfer;
                pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
                int profileIdc = spsData.profileIdc;
                int constraintFlags = spsData.constraintFlags;
                int levelIdc = spsData.levelIdc;
                // Each value is printed as two uppercase hex digits, e.g. profile 100, flags 0 and
                // level 40 give avc1.640028.
                codecs = String.format("avc1.%02X%02X%02X", Integer.valueOf(profileIdc), Integer.valueOf(constraintFlags), Integer.valueOf(levelIdc));
            } else {
                width = -1;
                height = -1;
                bitdepthLuma = -1;
                bitdepthChroma = -1;
                colorSpace = -1;
                colorRange = -1;
                colorTransfer = -1;
                codecs = null;
                pixelWidthHeightRatio = 1.0f;
            }
            return new AvcConfig(list, nalUnitLengthFieldLength, width, height, bitdepthLuma, bitdepthChroma, colorSpace, colorRange, colorTransfer, pixelWidthHeightRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParsingException.create("Error parsing AVC config", e);
        }
    }
}

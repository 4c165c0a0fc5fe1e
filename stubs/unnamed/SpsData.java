// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class SpsData {
    public int width;
    public int height;
    public int bitDepthLumaMinus8;
    public int bitDepthChromaMinus8;
    public int colorSpace;
    public int colorRange;
    public int colorTransfer;
    public float pixelWidthHeightRatio;
    public int profileIdc;
    public int constraintFlags;
    public int levelIdc;
}

// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class HardwareAccelerationInfo {
    public HardwareAccelerationInfo(Boolean p0) {
    }

    public HardwareAccelerationInfo(Object p0) {
    }
}

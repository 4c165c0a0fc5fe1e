// Stand-in for a Mobile Ads SDK internal generated protobuf-lite message (not served).
package unnamed;

public abstract class ReportMessage extends MessageBase {
    public static void setViewMetrics(ReportMessage message, ViewMetricsMessage value) {
    }
}

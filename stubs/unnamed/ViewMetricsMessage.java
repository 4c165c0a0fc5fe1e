// Stand-in for a Mobile Ads SDK internal generated protobuf-lite message (not served).
package unnamed;

public abstract class ViewMetricsMessage extends MessageBase {
    public static MessageBuilder newBuilder() {
        return null;
    }

    public static void setFirst(ViewMetricsMessage message, long value) {
    }

    public static void setSecond(ViewMetricsMessage message, long value) {
    }

    public static void setThird(ViewMetricsMessage message, long value) {
    }

    public static void setFourth(ViewMetricsMessage message, long value) {
    }

    public static void setFifth(ViewMetricsMessage message, long value) {
    }
}

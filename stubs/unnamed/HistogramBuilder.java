// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class HistogramBuilder {
    public HistogramBuilder lowerBounds;

    public HistogramBuilder names;

    public HistogramBuilder upperBounds;
    public int size() {
        return 0;
    }

    public Object toArray(Object p0) {
        return null;
    }

    public <T> T get(int p0) {
        return null;
    }
}

/*
 * Turns a HistogramBuilder's lists into arrays of labels and lower and upper bounds, plus zeroed
 * per-bucket counts and an index starting at zero.
 */
package unnamed;

public final class HistogramBuckets {
    public final double[] lowerBounds;
    public final double[] upperBounds;
    public final String[] labels;
    public final int[] counts;
    public int index;

    public HistogramBuckets(HistogramBuilder histogram, HistogramOptions raw) {
        // The bucket count comes from lowerBounds; labels and counts use it, while upperBounds is
        // sized from its own list.
        int bucketCount = histogram.lowerBounds.size();

        labels = (String[]) histogram.names.toArray(new String[bucketCount]);

        lowerBounds = new double[histogram.lowerBounds.size()];
        for (int i = 0; i < lowerBounds.length; i++) {
            lowerBounds[i] = (Double) histogram.lowerBounds.get(i);
        }

        upperBounds = new double[histogram.upperBounds.size()];
        for (int i = 0; i < upperBounds.length; i++) {
            upperBounds[i] = (Double) histogram.upperBounds.get(i);
        }

        counts = new int[bucketCount];
        index = 0;
    }
}

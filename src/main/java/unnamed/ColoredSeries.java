/*
 * Holds one labelled chart series. The constructor copies the given data points into two separate
 * lists and fills in display settings: gray for a missing label color, blue for a missing accent
 * color and 12 for a missing text size. getEntries and getLabel expose the entries list and the
 * label to BaseSeries callers.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class ColoredSeries extends BaseSeries {
    public final String label;
    public final ArrayList items = new ArrayList<>();
    public final ArrayList entries = new ArrayList<>();
    public final int labelColor;
    public final int accentColor;
    public final int textSize;
    public final int padding;
    public final int spacing;

    public static final int grayColor;
    public static final int blueColor;

    static {
        blueColor = Color.rgb(12, 174, 206);
        grayColor = Color.rgb(204, 204, 204);
    }

    public ColoredSeries(String label, List dataPoints, Integer labelColor, Integer accentColor, Integer textSize, int padding, int spacing, boolean updateRenderer) {
        this.label = label;
        int i = 0;
        // Every point must be an IBoundedPoint, or the cast throws. items and entries receive the
        // same references but are distinct lists, so adding to one leaves the other unchanged.
        while (i < dataPoints.size()) {
            IBoundedPoint entry = (IBoundedPoint) dataPoints.get(i);
            this.items.add(entry);
            this.entries.add(entry);
            ++i;
        }
        if (labelColor == null) {
            labelColor = grayColor;
        }
        this.labelColor = labelColor;
        if (accentColor == null) {
            accentColor = blueColor;
        }
        this.accentColor = accentColor;
        // labelColor is reused as scratch space for the text size once its own value has been
        // stored.
        if (textSize != null) {
            labelColor = textSize;
        } else {
            labelColor = 0xc;
        }
        this.textSize = labelColor;
        this.padding = padding;
        this.spacing = spacing;
    }

    @Override
    public final ArrayList getEntries() {
        // Returns the live list, not a copy, so callers share and can change the series entries.
        return this.entries;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }
}

/*
 * Spinner adapter whose drop-down rows show the entries of a separate label array, coloured from
 * two global arrays at the same position, instead of the adapter's own objects.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.abc.reproductor.Global;
import com.abc.reproductor.MainActivity;
import com.abc.reproductor.R;

public final class ColorSpinnerAdapter extends ArrayAdapter {

    public final String[] labels;

    public final MainActivity activity;

    public ColorSpinnerAdapter(MainActivity activity, Context context, int resource, String[] objects, String[] labels) {
        super(context, resource, objects);

        this.activity = activity;
        this.labels = labels;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; a new row is inflated only when none is given, with
        // no parent.
        if (convertView == null)
            convertView = activity.layoutInflater.inflate(R.layout.item_spinner, null);

        TextView view = (TextView) convertView;

        // labels, Global.equalizerGains and Global.equalizerBands are all indexed by position, so
        // each must have at least as many entries as the adapter has items.
        view.setText(this.labels[position]);
        view.setTextColor(Global.equalizerGains[position]);
        convertView.setBackgroundColor(Global.equalizerBands[position]);
        return convertView;
    }
}

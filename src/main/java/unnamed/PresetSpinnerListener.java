package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.abc.reproductor.ReverberacionActivity;

/**
 * Reverb environment selector. The service answers with the parameters of the chosen environment;
 * a position equal to the stored preset is not sent again.
 */
public final class PresetSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ReverberacionActivity activity;

    public PresetSpinnerListener(ReverberacionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.flag || position == this.activity.preset) {
            return;
        }
        this.activity.preset = (short) position;
        ReverberacionActivity.sendSettings(this.activity);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}

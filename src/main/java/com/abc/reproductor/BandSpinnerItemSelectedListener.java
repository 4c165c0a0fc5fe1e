/*
 * Each time a band is picked in the pre-equalizer tab's band spinner, this listener calls the
 * tab's updateControls. Clearing the selection does nothing.
 */
package com.abc.reproductor;

import android.view.View;
import android.widget.AdapterView;

public final class BandSpinnerItemSelectedListener
        implements AdapterView.OnItemSelectedListener {
    public final ProcesadorDinamicoActivity.PreEqualizerFragment tab;

    public BandSpinnerItemSelectedListener(ProcesadorDinamicoActivity.PreEqualizerFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onItemSelected(
            AdapterView<?> parent, View view, int position, long id) {
        // This call runs even while pendingUpdate is set, unlike the label updates in the slider
        // listeners.
        tab.updateControls();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // No implementamos este método
    }
}

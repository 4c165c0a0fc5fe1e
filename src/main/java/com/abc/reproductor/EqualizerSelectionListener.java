/*
 * When a band is picked in the post-equalizer's band spinner, calls the fragment's updateControls.
 * Clearing the selection does nothing.
 */
package com.abc.reproductor;

import android.view.View;
import android.widget.AdapterView;

import com.abc.reproductor.ProcesadorDinamicoActivity.PostEqualizerFragment;

public final class EqualizerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final PostEqualizerFragment equalizerSection;

    public EqualizerSelectionListener(final PostEqualizerFragment equalizerSection) {
        this.equalizerSection = equalizerSection;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        equalizerSection.updateControls();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}

/*
 * When a band is picked in the compressor's band spinner, calls the fragment's updateControls.
 * Clearing the selection does nothing.
 */
package com.abc.reproductor;

import android.view.View;
import android.widget.AdapterView;

import com.abc.reproductor.ProcesadorDinamicoActivity.CompressorFragment;

public final class CompresorSelectionListener implements AdapterView.OnItemSelectedListener {

    public final CompressorFragment compresorSection;

    public CompresorSelectionListener(final CompressorFragment compresorSection) {
        this.compresorSection = compresorSection;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        compresorSection.updateControls();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}

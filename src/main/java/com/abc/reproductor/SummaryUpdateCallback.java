/*
 * Refreshes a preference's summary from fragment.buildSer7Summary whenever the launched activity
 * returns. The callback ignores the result code and data, so any return, cancelled or not,
 * recomputes it.
 */
package com.abc.reproductor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

public final class SummaryUpdateCallback implements ActivityResultCallback<ActivityResult> {
    public final AjustesActivity.PreferencesFragment fragment;
    public final Preference preference;

    public SummaryUpdateCallback(AjustesActivity.PreferencesFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final void onActivityResult(ActivityResult a) {
        preference.setSummary(fragment.buildSer7Summary());
    }
}

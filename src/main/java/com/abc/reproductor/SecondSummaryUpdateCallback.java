/*
 * Refreshes a preference's summary from fragment.buildSer8Summary whenever the launched activity
 * returns. The result code and data are ignored, so even a cancelled visit recomputes the summary.
 */
package com.abc.reproductor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

public final class SecondSummaryUpdateCallback implements ActivityResultCallback<ActivityResult> {
    public final AjustesActivity.PreferencesFragment fragment;
    public final Preference preference;

    public SecondSummaryUpdateCallback(AjustesActivity.PreferencesFragment fragment, Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public final void onActivityResult(ActivityResult a) {
        preference.setSummary(fragment.buildSer8Summary());
    }
}

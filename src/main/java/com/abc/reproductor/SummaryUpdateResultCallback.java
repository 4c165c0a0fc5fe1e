/*
 * Activity-result callback that rebuilds a preference's summary with the settings fragment's
 * buildSer6Summary whenever the launched screen returns, whatever the result code or data.
 */
package com.abc.reproductor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

public final class SummaryUpdateResultCallback
        implements ActivityResultCallback<ActivityResult> {
    public final AjustesActivity.PreferencesFragment settingsFragment;
    public final Preference preference;

    public SummaryUpdateResultCallback(
            AjustesActivity.PreferencesFragment settingsFragment,
            Preference preference) {
        this.settingsFragment = settingsFragment;
        this.preference = preference;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // The result is never inspected, so a cancelled screen also refreshes the summary.
        String summary = settingsFragment.buildSer6Summary();
        preference.setSummary(summary);
    }
}

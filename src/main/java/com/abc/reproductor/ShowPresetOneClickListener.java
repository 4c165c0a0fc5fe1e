/*
 * On click, ends the settings screen with result 1 through AjustesActivity.finishWithResult, but
 * only when the fragment sits in an AjustesActivity. A detached fragment gets null from
 * getActivity, the instanceof test fails and nothing happens.
 */
package com.abc.reproductor;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

public final class ShowPresetOneClickListener implements Preference.OnPreferenceClickListener {
    public final AjustesActivity.PreferencesFragment fragment;

    public ShowPresetOneClickListener(AjustesActivity.PreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(@NonNull Preference p) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof AjustesActivity) ((AjustesActivity) activity).finishWithResult(1);
        return true;
    }

}

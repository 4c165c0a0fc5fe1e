/*
 * On click, ends the settings screen with result 2 through AjustesActivity.finishWithResult, only
 * when the fragment's activity is an AjustesActivity. A null or different activity fails the
 * instanceof test and leaves everything as is.
 */
package com.abc.reproductor;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

public final class ShowPresetTwoClickListener implements Preference.OnPreferenceClickListener {
    public final AjustesActivity.PreferencesFragment fragment;

    public ShowPresetTwoClickListener(AjustesActivity.PreferencesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(@NonNull Preference p) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof AjustesActivity) ((AjustesActivity) activity).finishWithResult(2);
        return true;
    }

}

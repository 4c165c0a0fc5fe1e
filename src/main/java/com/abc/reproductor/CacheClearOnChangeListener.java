/*
 * When the list preference changes to "0", deletes the storage cache directory and the
 * "miniaturasInternet" folder inside the app's internal files directory. For any value, it then
 * shows the chosen entry's label as the summary. Returning true lets the preference store the new
 * value.
 */
package com.abc.reproductor;

import android.app.Activity;
import android.content.Context;

import androidx.documentfile.provider.DocumentFile;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.abc.reproductor.AjustesActivity.PreferencesFragment;

import java.io.File;

public final class CacheClearOnChangeListener implements Preference.OnPreferenceChangeListener {

    public final PreferencesFragment fragment;

    public final ListPreference listPreference;

    public CacheClearOnChangeListener(final PreferencesFragment fragment, final ListPreference listPreference) {
        this.fragment = fragment;
        this.listPreference = listPreference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // ListPreference values are strings, so the cast holds for the values this listener
        // receives.
        final String newValue2 = (String) newValue;
        if (newValue2.equals("0")) {
            // The cache directory is deleted together with its contents, and the thumbnails
            // folder is removed whether or not the cache directory exists.
            DocumentFile.fromFile(Global.storageCacheDir).delete();
            // Also remove the thumbnails folder in the internal files dir
            final Activity activity = fragment.getActivity();
            final Context context = activity.getApplicationContext();
            final File filesDir = context.getFilesDir();
            final DocumentFile filesDirDf = DocumentFile.fromFile(filesDir);
            final DocumentFile internetImagesDirDf = filesDirDf.findFile("miniaturasInternet");
            // findFile gives null when no child has that name, so a thumbnails folder that was
            // never created is simply skipped.
            if (internetImagesDirDf != null) {
                internetImagesDirDf.delete();
            }
        }
        // findIndexOfValue finds the position of the new value among the entry values, and that
        // position picks the label shown as summary, so the value must be one of the listed entry
        // values.
        listPreference.setSummary(listPreference.getEntries()[listPreference.findIndexOfValue(newValue2)]);
        return true;
    }
}

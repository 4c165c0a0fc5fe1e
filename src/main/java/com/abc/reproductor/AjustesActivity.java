/*
 * Hosts the settings screen. The activity applies locale, theme and orientation through Global,
 * shows a toolbar with an up arrow, seeds default values from the ajustes XML and places a
 * PreferencesFragment in the FrameVacío container. The fragment inflates the same XML and gives
 * each preference its starting summary and its enabled or visible state from
 * Global.displayPreferences and other Global fields, then attaches one listener object per
 * preference. For the display list it registers a DisplayManager listener in onCreatePreferences
 * and removes it in onDestroy. Leaving through back or the up arrow returns RESULT_OK with
 * retornoAjustes set to -1.
 */
package com.abc.reproductor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AjustesActivity extends AppCompatActivity {
    public static final int noResultCode = 0;
    public final AjustesActivity activity = this;

    /**
     * Packs the code into the retornoAjustes extra, marks the result RESULT_OK and closes the
     * activity, so the caller has to read the outcome from the extra and not from the result code.
     */
    public final void finishWithResult(int retornoAjustes) {
        Intent result = new Intent();
        result.putExtra("retornoAjustes", retornoAjustes);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public final void onBackPressed() {
        // Back goes through finishWithResult, so the caller gets a result intent instead of the
        // RESULT_CANCELED with no data that a plain back would give.
        finishWithResult(-1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locale and theme are applied before setContentView so the inflated views pick up both;
        // setTheme after inflation would not restyle views already created.
        Global.applyLocale(activity, -1);
        setTheme(Global.themeResources[Global.themeIndex]);
        setContentView(R.layout.activity_ajustes);
        setTitle(R.string.ajustes);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, and the catch lets the screen load without an up
        // arrow instead of crashing.
        try {
            //noinspection ConstantConditions
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch(NullPointerException ignored) {
        }

        // With readAgain false the XML defaults are written only the first time, so values the
        // user already changed are kept.
        PreferenceManager.setDefaultValues(getApplicationContext(), R.xml.ajustes, false);
        // Every onCreate, including after recreation, swaps a fresh PreferencesFragment into the
        // container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.FrameVacío, new PreferencesFragment())
                .commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // Any other item is still reported as handled, because true is returned for every id.
        if(id == android.R.id.home) finishWithResult(-1);

        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Done in onStart so the orientation is applied again each time the activity comes back to
        // the foreground.
        Global.applyOrientation(this);
    }

    public static class PreferencesFragment extends PreferenceFragmentCompat {
        public static final int noValue = 0;
        /**
         * Filled in onCreatePreferences, each launcher paired with a callback that receives this
         * fragment; they are public so code that is given the fragment can reach them.
         */
        public ActivityResultLauncher ser3Launcher;
        public ActivityResultLauncher ser6Launcher;
        public ActivityResultLauncher ser7Launcher;
        public ActivityResultLauncher ser8Launcher;
        /**
         * Keeps the exact manager the listener was registered on so onDestroy can unregister from
         * it; both fields stay null until onCreatePreferences runs.
         */
        private DisplayManager registeredDisplayManager;
        private DisplayManager.DisplayListener displayListener;

        @Override
        public void onDestroy() {
            // The null check covers a fragment destroyed before anything was registered, and
            // clearing displayListener keeps a second call from unregistering again.
            if(registeredDisplayManager != null && displayListener != null) {
                registeredDisplayManager.unregisterDisplayListener(displayListener);
                displayListener = null;
            }
            super.onDestroy();
        }

        /**
         * With two or more displays, rebuilds the list with entries like "name [id]" and bare ids
         * as values, trims the saved id set to ids still present, stores it and shows the chosen
         * names one per line as the summary. With fewer displays it only hides the list, leaving
         * saved values untouched. It only ever sets the list visible when the switch is checked
         * and never hides it for an unchecked switch.
         */
        public static void updateDisplayPreference(DisplayManager dispManager, SwitchPreferenceCompat swichPref3, MultiSelectListPreference listPref3a) {
            final Display[] displays = dispManager.getDisplays();
            final int dispManagerLength = displays.length;
            if(dispManagerLength > 1) {
                if(swichPref3.isChecked()) listPref3a.setVisible(true);
                ArrayList<String> nombreDisplays = new ArrayList<>(dispManagerLength);
                ArrayList<String> idDisplays = new ArrayList<>(dispManagerLength);

                for(int n = 0; n < dispManagerLength; ++n) {
                    nombreDisplays.add(displays[n].getName()+" ["+displays[n].getDisplayId()+"]");
                    idDisplays.add(String.valueOf(displays[n].getDisplayId()));
                }

                listPref3a.setEntries(nombreDisplays.toArray(new String[0]));
                listPref3a.setEntryValues(idDisplays.toArray(new String[0]));
                listPref3a.setDefaultValue(Collections.singleton(String.valueOf(0)));
                Set<String> savedValues = Global.displayPreferences.getStringSet(listPref3a.getKey(), null);

                // Keep only the saved display ids that still exist; fall back to the default display
                if(savedValues == null || savedValues.size() == 0) listPref3a.setValues(Collections.singleton(String.valueOf(0)));
                else {
                    // Example: saved {"0","3"} with displays 0 and 2 present keeps {"0"}; saved
                    // {"3"} leaves nothing, so the fallback {"0"} is used.
                    Set<String> nuevosValores = new HashSet<>();
                    for(String string : savedValues) {
                        if(idDisplays.contains(string)) nuevosValores.add(string);
                    }
                    if(nuevosValores.size() != 0) listPref3a.setValues(nuevosValores);
                    else listPref3a.setValues(Collections.singleton(String.valueOf(0)));
                }
                // commit writes synchronously, so the stored set already equals getValues when the
                // summary is built from it.
                Global.displayPreferences.edit().putStringSet(listPref3a.getKey(), listPref3a.getValues()).commit();

                StringBuilder summary = new StringBuilder();
                ArrayList<String> valoresLista = new ArrayList<>(listPref3a.getValues());
                for(int i = 0; i < valoresLista.size(); ++i) {
                    // Each chosen id is mapped back to its label through findIndexOfValue; a
                    // newline goes between labels but not after the last one.
                    summary.append(listPref3a.getEntries()[listPref3a.findIndexOfValue(valoresLista.get(i))]).append(i < valoresLista.size()-1? "\n" : "");
                }
                listPref3a.setSummary(summary.toString());
            } else listPref3a.setVisible(false);
        }

        /**
         * For each device type n, reads the int prefSer6_n as an index into prefSer6_lista,
         * defaulting to prefSer6_valorDefecto. An index outside the list is replaced by the
         * default and saved with apply. Example: types A and B, a three-entry list and stored
         * values 1 and 9 give the header, then "- A: " with entry 1, then "- B: " with the default
         * entry, and 9 is overwritten.
         */
        public final String buildSer6Summary() {
            final String[] listaTipoDispositivos = getResources().getStringArray(R.array.prefSer67_listaTipoDispositivos);
            final String[] listaEntradas = getResources().getStringArray(R.array.prefSer6_lista);
            final int valorDefecto = Integer.parseInt(getString(R.string.prefSer6_valorDefecto));

            String summary = getString(R.string.prefSer6_sumario)+":";
            for(int n = 0; n < listaTipoDispositivos.length; ++n) {
                int selectedValue = Global.displayPreferences.getInt("prefSer6_"+n, valorDefecto);
                if(selectedValue < 0 || selectedValue >= listaEntradas.length) {
                    selectedValue = valorDefecto;
                    Global.displayPreferences.edit().putInt("prefSer6_"+n, selectedValue).apply();
                }
                summary = summary+"\n- "+listaTipoDispositivos[n]+": ";
                summary = summary+listaEntradas[selectedValue];
            }
            return summary;
        }

        /**
         * Same steps as buildSer6Summary, using the prefSer7_ keys, the prefSer7 list and its own
         * default string.
         */
        public final String buildSer7Summary() {
            final String[] listaTipoDispositivos = getResources().getStringArray(R.array.prefSer67_listaTipoDispositivos);
            final String[] listaEntradas = getResources().getStringArray(R.array.prefSer7_lista);
            final int valorDefecto = Integer.parseInt(getString(R.string.prefSer7_valorDefecto));

            String summary = getString(R.string.prefSer7_sumario)+":";
            for(int n = 0; n < listaTipoDispositivos.length; ++n) {
                int selectedValue = Global.displayPreferences.getInt("prefSer7_"+n, valorDefecto);
                if(selectedValue < 0 || selectedValue >= listaEntradas.length) {
                    selectedValue = valorDefecto;
                    Global.displayPreferences.edit().putInt("prefSer7_"+n, selectedValue).apply();
                }
                summary = summary+"\n- "+listaTipoDispositivos[n]+": ";
                summary = summary+listaEntradas[selectedValue];
            }
            return summary;
        }

        /**
         * Same steps again, except that the default depends on the device type: entry n of
         * prefSer8_ValoresPorDefecto, parsed to int. Values are stored under prefRep7_ keys. The
         * default array is indexed by n, so it needs at least as many entries as
         * prefSer8_listaTipoDispositivos.
         */
        public final String buildSer8Summary() {
            final String[] listaTipoDispositivos = getResources().getStringArray(R.array.prefSer8_listaTipoDispositivos);
            final String[] listaEntradas = getResources().getStringArray(R.array.prefSer8_lista);
            final String[] valorDefecto = getResources().getStringArray(R.array.prefSer8_ValoresPorDefecto);

            String summary = getString(R.string.prefSer8_sumario)+":";
            for(int n = 0; n < listaTipoDispositivos.length; ++n) {
                int selectedValue = Global.displayPreferences.getInt("prefRep7_"+n, Integer.parseInt(valorDefecto[n]));
                if(selectedValue < 0 || selectedValue >= listaEntradas.length) {
                    selectedValue = Integer.parseInt(valorDefecto[n]);
                    Global.displayPreferences.edit().putInt("prefRep7_"+n, selectedValue).apply();
                }
                summary = summary+"\n- "+listaTipoDispositivos[n]+": ";
                summary = summary+listaEntradas[selectedValue];
            }
            return summary;
        }

        @Override
        public final void onCreatePreferences(Bundle b, String r) {
            addPreferencesFromResource(R.xml.ajustes);

            final Preference prefSer1 = findPreference("prefSer1");
            final int valorPrefSer1 = Global.displayPreferences.getInt("prefSer1", 0);
            // Any stored value other than 1 shows the option 0 label.
            prefSer1.setSummary(getString(valorPrefSer1 == 1? R.string.prefSer1_DiálogoOpción1_nombre : R.string.prefSer1_DiálogoOpción0_nombre));
            prefSer1.setOnPreferenceClickListener(new PlayerSelectorDialogClickListener(this, valorPrefSer1));

            final ListPreference listPrefInt1 = findPreference("prefInt1");
            listPrefInt1.setSummary(listPrefInt1.getEntry());
            listPrefInt1.setOnPreferenceChangeListener(new ListPreferenceSummaryListener(this, listPrefInt1));

            final SwitchPreferenceCompat switchPrefInt2 = findPreference("prefInt2");
            final SwitchPreferenceCompat switchPrefInt3 = findPreference("prefInt3");
            switchPrefInt2.setOnPreferenceClickListener(new SwitchDependencyListener(this, switchPrefInt3));
            // While prefInt2 is off, prefInt3 is forced off and disabled; the click listener is
            // handed prefInt3 for later toggles.
            if(!switchPrefInt2.isChecked()) switchPrefInt3.setChecked(false);
            switchPrefInt3.setEnabled(switchPrefInt2.isChecked());

            final ListPreference listPrefInt6 = findPreference("prefInt6");
            listPrefInt6.setSummary(listPrefInt6.getEntry());
            listPrefInt6.setOnPreferenceChangeListener(new ListPreferenceSummaryListener2(this, listPrefInt6));

            final ListPreference listPrefInt7 = findPreference("prefInt7");
            listPrefInt7.setSummary(listPrefInt7.getEntry());
            listPrefInt7.setOnPreferenceChangeListener(new ListPreferenceSummaryUpdater(this, listPrefInt7));

            final SwitchPreferenceCompat switchPrefInt10 = findPreference("prefInt10");
            final PreferenciaIntroTamanoTexto prefInt10a = findPreference("prefInt10a");
            final PreferenciaIntroTiempo1 prefInt10b = findPreference("prefInt10b");
            switchPrefInt10.setOnPreferenceClickListener(new SettingsPreferenceClickListener(this, prefInt10a, prefInt10b));
            // Both dependent preferences follow the switch's current state, and the switch's click
            // listener is given them.
            prefInt10a.setEnabled(switchPrefInt10.isChecked());
            prefInt10b.setEnabled(switchPrefInt10.isChecked());

            final SwitchPreferenceCompat switchPrefSer2 = findPreference("prefSer2");
            switchPrefSer2.setOnPreferenceChangeListener(new SettingsChangeListener(this));

            final SwitchPreferenceCompat swichPref3 = findPreference("prefSer3");
            final MultiSelectListPreference listPref3a = findPreference("prefSer3a");
            // The listener is registered with a null Handler, so display callbacks arrive on the
            // calling thread's looper.
            DisplayManager dispManager = (DisplayManager) getActivity().getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);
            displayListener = new DisplayChangeListener(this, dispManager, swichPref3, listPref3a);
            registeredDisplayManager = dispManager;
            dispManager.registerDisplayListener(displayListener, null);
            swichPref3.setOnPreferenceClickListener(new OverlayPermissionPreferenceClickListener(this, swichPref3, listPref3a, dispManager));
            // The switch is forced off and the list hidden when effects are unavailable or overlay
            // permission is missing; otherwise the list is shown only with the switch on and more
            // than one display.
            if(!Global.effectsAvailable || !Settings.canDrawOverlays(getActivity().getApplicationContext())) {
                swichPref3.setChecked(false);
                listPref3a.setVisible(false);
            } else {
                if(swichPref3.isChecked() && dispManager.getDisplays().length > 1) listPref3a.setVisible(true);
            }
            // Runs after the visibility decision: with one display it hides the list again, and
            // with several it refreshes entries and saved ids even while the list stays hidden.
            updateDisplayPreference(dispManager, swichPref3, listPref3a);
            listPref3a.setOnPreferenceChangeListener(new OverlayPreferenceChangeListener(this, dispManager, swichPref3, listPref3a));
            // Registration happens during fragment creation, which the result API requires before
            // the fragment is started.
            ser3Launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new OverlayPermissionResultCallback(this, swichPref3));

            // prefSer6, prefSer7 and prefSer8 follow one pattern: the summary is built now and the
            // result callback is given the preference to refresh.
            final Preference prefSer6 = findPreference("prefSer6");
            prefSer6.setOnPreferenceClickListener(new SessionButtonsPreferenceClickListener(this));
            prefSer6.setSummary(buildSer6Summary());
            ser6Launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SummaryUpdateResultCallback(this, prefSer6));

            final Preference prefSer7 = findPreference("prefSer7");
            prefSer7.setOnPreferenceClickListener(new OpenPlaybackButtonsClickListener(this));
            prefSer7.setSummary(buildSer7Summary());
            ser7Launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SummaryUpdateCallback(this, prefSer7));

            final Preference prefSer8 = findPreference("prefSer8");
            prefSer8.setOnPreferenceClickListener(new OpenVoiceSettingsClickListener(this));
            prefSer8.setSummary(buildSer8Summary());
            ser8Launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SecondSummaryUpdateCallback(this, prefSer8));

            final SwitchPreferenceCompat switchPrefSer9 = findPreference("prefSer9");
            switchPrefSer9.setOnPreferenceClickListener(new CastSwitchClickListener(this, switchPrefSer9));

            final CheckBoxPreference checkK = findPreference("prefRepK");
            // Without Global.permissionsRequested the checkbox is unchecked and hidden.
            if(!Global.permissionsRequested) checkK.setChecked(false);
            checkK.setVisible(Global.permissionsRequested);

            final Preference prefBib1 = findPreference("prefBib1");
            prefBib1.setOnPreferenceClickListener(new ShowPresetOneClickListener(this));
            // Both library preferences are disabled while estadoServicio is 5 or 6.
            final int serviceState = ServicioReproduccionMedios.estadoServicio;
            prefBib1.setEnabled(serviceState != 5 && serviceState != 6);

            final Preference prefBib2 = findPreference("prefBib2");
            prefBib2.setOnPreferenceClickListener(new ShowPresetTwoClickListener(this));
            // bibPath stays null when no tree URI is set or resolveUriPath returns null, and then
            // the generic summary string is shown.
            String bibPath = null;
            if(Global.treeUri != null) {
                bibPath = Global.resolveUriPath(getActivity().getApplicationContext(), Global.treeUri);
            }
            prefBib2.setSummary(bibPath == null ? getString(R.string.prefBib2_sumario) : bibPath);
            prefBib2.setOnPreferenceChangeListener(new SummaryUpdateListener(this, prefBib2, bibPath));
            prefBib2.setEnabled(serviceState != 5 && serviceState != 6);

            final ListPreference listPrefBib3 = findPreference("prefBib3");
            listPrefBib3.setSummary(listPrefBib3.getEntry());
            // Each list preference starts with the label of its current value as the summary.
            listPrefBib3.setOnPreferenceChangeListener(new CacheClearOnChangeListener(this, listPrefBib3));

            final SwitchPreferenceCompat switchBib5 = findPreference("prefBib5");
            switchBib5.setOnPreferenceClickListener(new MiniPlayerPreferenceClickListener(this, switchBib5));

            final ListPreference listPrefAuto1 = findPreference("prefAuto1");
            listPrefAuto1.setSummary(listPrefAuto1.getEntry());
            listPrefAuto1.setOnPreferenceChangeListener(new ThemeListPreferenceListener(this, listPrefAuto1));
        }
    }
}

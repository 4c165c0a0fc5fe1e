/*
 * Builds a tabbed screen with one page per device type, where each page edits that type's
 * repetition mode and metadata checkboxes. onCreate loads the device-type names into a static
 * array, gives a ViewPager2 a VoicePagerAdapter, links it to the TabLayout with a
 * TabLayoutMediator and then selects the tab for the service's current device type. Each page's
 * VoiceSettingsFragment takes its index from its arguments and uses it as the suffix of the
 * "prefRep7_" keys in Global.displayPreferences. From these keys it loads a three-way radio choice
 * and seven checkboxes, then hands later changes to listener objects.
 */
package com.abc.reproductor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import unnamed.DeviceTypeTabStrategy;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Esta actividad muestra la configuración de voz de cada tipo de dispositivo.
 */
public class ConfiguracionVozActivity extends AppCompatActivity {
    /**
     * Static, so it holds the last list loaded in this process and stays null until some instance
     * of this activity has run onCreate.
     */
    public static String[] deviceTypes;
    public final ConfiguracionVozActivity self = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Global.applyLocale(self, -1);
        // The theme has to be set before setContentView so that the inflated views pick it up.
        setTheme(Global.themeResources[Global.themeIndex]);
        setContentView(R.layout.activity_tab_tipo_dispositivo);
        setTitle(R.string.prefSer8_título);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, so the resulting NullPointerException is caught and
        // shown as a message instead of ending the activity.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException npe) {
            Global.showMessage(self, null, "onCreate[toolbar]: " + npe.toString());
        }

        deviceTypes = getResources().getStringArray(R.array.prefSer8_listaTipoDispositivos);

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        VoicePagerAdapter adapter = new VoicePagerAdapter(self);
        viewPager.setAdapter(adapter);
        viewPager.setUserInputEnabled(true);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // attach creates the tabs from the adapter's item count, so it must run before getTabAt
        // below, or there would be no tab to select.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new DeviceTypeTabStrategy(this));
        mediator.attach();
        // The service's device type is used directly as the tab index; for example, type 2 opens
        // the third tab.
        TabLayout.Tab tab = tabLayout.getTabAt(ServicioReproduccionMedios.deviceType);
        tabLayout.selectTab(tab, true);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Global.applyOrientation(this);
    }

    public static class VoiceSettingsFragment extends Fragment {
        /**
         * Page index, which also serves as the preference-key suffix and the index into the
         * default-value array.
         */
        public int position;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // requireArguments throws if no arguments were set, so whoever creates this fragment
            // must supply an int under "position".
            position = requireArguments().getInt("position");
            return inflater.inflate(R.layout.cuadro_config_voz, container, false);
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
            String[] values = getResources().getStringArray(R.array.prefSer8_lista);

            RadioGroup radioGroup = view.findViewById(R.id.RG1);
            RadioButton rb0 = view.findViewById(R.id.RB0);
            RadioButton rb1 = view.findViewById(R.id.RB1);
            RadioButton rb2 = view.findViewById(R.id.RB2);
            rb0.setText(values[0]);
            rb1.setText(values[1]);
            rb2.setText(values[2]);

            // The default repetition mode for this page comes from a string resource array indexed
            // by page, so that array needs an entry for every page and each entry must parse as an
            // int.
            int defaultRepetition = Integer.parseInt(getResources().getStringArray(R.array.prefSer8_ValoresPorDefecto)[position]);
            int repetitionMode = Global.displayPreferences.getInt("prefRep7_" + position, defaultRepetition);
            int radioButtonId;
            // A stored value outside 0..values.length-1 is replaced in preferences by the resource
            // default, while this view shows the first option; for example, a stored 5 with three
            // options is rewritten and displayed as option 0.
            if (repetitionMode < 0 || repetitionMode >= values.length) { // Si el valor leído es incorrecto
                Global.displayPreferences.edit().putInt("prefRep7_" + position, defaultRepetition).apply();
                repetitionMode = 0;
            }
            switch (repetitionMode) {
                case 0:
                // Any other value also maps to the first button, though the range check above
                // already limits the value to 0..2 when there are three options.
                default:
                    radioButtonId = rb0.getId();
                    break;
                case 1:
                    radioButtonId = rb1.getId();
                    break;
                case 2:
                    radioButtonId = rb2.getId();
                    break;
            }
            // The listener is attached before check, so it also receives this initial selection.
            radioGroup.setOnCheckedChangeListener(new RepetitionRadioListener(this));
            radioGroup.check(radioButtonId);

            CheckBox checkBoxName = view.findViewById(R.id.CasillaNombre);
            CheckBox checkBoxTitle = view.findViewById(R.id.CasillaTítulo);
            CheckBox checkBoxAlbum = view.findViewById(R.id.CasillaÁlbum);
            CheckBox checkBoxArtist = view.findViewById(R.id.CasillaIntérprete);
            CheckBox checkBoxComposer = view.findViewById(R.id.CasillaCompositor);
            CheckBox checkBoxGenre = view.findViewById(R.id.CasillaGénero);
            CheckBox checkBoxPocket = view.findViewById(R.id.CasillaModoBolsillo);
            // When nothing is stored, title and album start checked and the other boxes start
            // unchecked.
            checkBoxName.setChecked(Global.displayPreferences.getBoolean("prefRep7_" + position + "_nombre", false));
            checkBoxTitle.setChecked(Global.displayPreferences.getBoolean("prefRep7_" + position + "_título", true));
            checkBoxAlbum.setChecked(Global.displayPreferences.getBoolean("prefRep7_" + position + "_álbum", true));
            checkBoxArtist.setChecked(Global.displayPreferences.getBoolean("prefRep7_" + position + "_intérprete", false));
            checkBoxComposer.setChecked(Global.displayPreferences.getBoolean("prefRep7_" + position + "_compositor", false));
            checkBoxGenre.setChecked(Global.displayPreferences.getBoolean("prefRep7_" + position + "_género", false));
            checkBoxPocket.setChecked(Global.displayPreferences.getBoolean("prefRep7_" + position + "_modoBolsillo", false));
            // One listener handles all six metadata boxes and also receives the radio group;
            // pocket mode gets its own listener below.
            MetadataCheckedListener listener = new MetadataCheckedListener(this, checkBoxName, checkBoxTitle, checkBoxAlbum, checkBoxArtist, checkBoxComposer, checkBoxGenre, radioGroup);
            checkBoxName.setOnCheckedChangeListener(listener);
            checkBoxTitle.setOnCheckedChangeListener(listener);
            checkBoxAlbum.setOnCheckedChangeListener(listener);
            checkBoxArtist.setOnCheckedChangeListener(listener);
            checkBoxComposer.setOnCheckedChangeListener(listener);
            checkBoxGenre.setOnCheckedChangeListener(listener);
            checkBoxPocket.setOnCheckedChangeListener(new PocketModeCheckedListener(this, checkBoxPocket));
        }
    }
}

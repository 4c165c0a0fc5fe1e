/*
 * Shows audio effect settings as one tab per device type. After applying locale, theme and the
 * toolbar, it loads the device type names and the saved profile names into public fields, then
 * hands itself to EffectsPagerAdapter for a ViewPager2 and links the tabs through
 * TabLayoutMediator. Both fields are filled before the adapter is created, and the screen opens on
 * the tab for the current device type.
 */
package com.abc.reproductor;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Set;

import unnamed.EffectsPagerAdapter;
import unnamed.EffectsTabStrategy;

public class AplicarEfectosActivity extends AppCompatActivity {
    public final AplicarEfectosActivity activity = this;
    public String[] displayTypes;
    public ArrayList<String> profiles;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Global.applyLocale(activity, -1);
        setTheme(Global.themeResources[Global.themeIndex]);
        setContentView(R.layout.activity_tab_tipo_dispositivo);
        setTitle(R.string.AplicaciónEfectos);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        try {
            //noinspection ConstantConditions
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch(NullPointerException e) {
            // Unlike the settings screen, a missing action bar is reported through
            // Global.showMessage instead of being ignored.
            Global.showMessage(activity, null, "onCreate[toolbar]: "+e.toString());
        }

        displayTypes = getResources().getStringArray(R.array.AplicaciónEfectos_listaTipoDispositivos);

        Set<String> savedProfiles = Global.preferences.getStringSet("EfectosAudio_Perfiles", null);
        // A missing key gives an empty list; otherwise the order is whatever the stored set
        // iterates in.
        profiles = savedProfiles == null? new ArrayList<>() : new ArrayList<>(savedProfiles);

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        EffectsPagerAdapter adapter = new EffectsPagerAdapter(this, activity);
        viewPager.setAdapter(adapter);
        viewPager.setUserInputEnabled(true);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        new TabLayoutMediator(tabLayout, viewPager, new EffectsTabStrategy(this)).attach();
        // Device types beyond the third share the last tab
        int primaryTab = ServicioReproduccionMedios.deviceType;
        // Example: deviceType 1 opens tab 1, while 4 or 7 both open tab 3; attach runs first so
        // the tabs exist to be selected.
        tabLayout.selectTab(tabLayout.getTabAt(primaryTab > 2? 3 : primaryTab), true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int opc = item.getItemId();

        // Any other item is also reported as handled.
        if(opc == android.R.id.home) finish();

        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Global.applyOrientation(this);
    }
}

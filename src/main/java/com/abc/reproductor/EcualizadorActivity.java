/*
 * Screen for the first effect in ItemsEfectos, the equalizer, which talks to
 * ServicioReproduccionMedios through intents sent to the service and local broadcasts coming back.
 * onCreate wires the preset spinner and registers an EqualizerStateReceiver for two state actions.
 * onCreateOptionsMenu then finds the on/off switch in the action bar, shows the loading panel and
 * asks the service for the state of effect 0. The receiver and listeners are handed this activity,
 * and sendPreset sends a preset index back to the service, adding band levels only for user
 * changes.
 */
package com.abc.reproductor;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.BandSlider;
import unnamed.EqualizerStateReceiver;
import unnamed.EqualizerSwitchListener;
import unnamed.PresetSelectedListener;

/**
 * Esta actividad muestra el ecualizador.
 */
public class EcualizadorActivity extends AppCompatActivity {
    public final EcualizadorActivity self = this;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it listens for the whole life of
     * the activity.
     */
    public EqualizerStateReceiver equalizerReceiver;
    /**
     * Stays null until onCreateOptionsMenu has run.
     */
    public SwitchCompat interruptorEfecto;
    public AppCompatSpinner selectorPresets;
    public LinearLayout layout_ecualizador, progresoCarga;
    public ScrollView scroll;
    public AppCompatTextView[] niveles;
    public BandSlider[] barrasDeslizadoras;
    public String[] etiquetasBandas;
    public short[] números_bandas;
    public boolean noInicio = false;
    public int presetInit = 0;
    public int bandas;
    public float[] centro_bandas = null;
    public short[] limitesRangoNivel = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Global.applyLocale(self, -1);
        setTheme(Global.themeResources[Global.themeIndex]);
        setContentView(R.layout.activity_ecualizador);
        setTitle(getResources().getStringArray(R.array.ItemsEfectos)[0]);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException npe) {
            Global.showMessage(self, null, "onCreate[toolbar]: " + npe.toString());
        }

        progresoCarga = findViewById(R.id.progresoCarga);
        scroll = findViewById(R.id.scroll);
        layout_ecualizador = findViewById(R.id.layout_ecualizador);
        selectorPresets = findViewById(R.id.selectorPreestablecidos);
        selectorPresets.setOnItemSelectedListener(new PresetSelectedListener(this));
        // Both the singular and the plural state action go to the same receiver.
        IntentFilter ifiltro = new IntentFilter();
        ifiltro.addAction("servicioEstadoEfectoAudio");
        ifiltro.addAction("servicioEstadoEfectosAudio");
        equalizerReceiver = new EqualizerStateReceiver(this, toolbar);
        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(self);
        bm.registerReceiver(equalizerReceiver, ifiltro);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_efectos, menu);
        // The switch lives inside the menu item's action view, so it only exists once the menu has
        // been inflated.
        SwitchCompat btnActivar = menu.findItem(R.id.ActivarEfecto).getActionView().findViewById(R.id.botonActivarEfectos);
        interruptorEfecto = btnActivar;
        // The switch is disabled when Global.effectsAvailable is false, but its listener is still
        // attached.
        btnActivar.setEnabled(Global.effectsAvailable);
        btnActivar.setOnCheckedChangeListener(new EqualizerSwitchListener(this));
        // The spinner and band area stay hidden behind the loading panel until the service
        // replies; the request is sent only after interruptorEfecto is assigned, so that field is
        // already set when a reply arrives.
        progresoCarga.setVisibility(View.VISIBLE);
        selectorPresets.setVisibility(View.INVISIBLE);
        scroll.setVisibility(View.INVISIBLE);
        // Explicit intent with an action name and no data URI, started through the application
        // context; the "efecto" extra 0 limits the request to this effect.
        Intent servicio_1 = new Intent("obtenerEstadosEfectosAudio", null, getApplicationContext(), ServicioReproduccionMedios.class);
        servicio_1.putExtra("efecto", 0);
        getApplicationContext().startService(servicio_1);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that stopped before the receiver was created.
        if (equalizerReceiver != null) {
            LocalBroadcastManager bm = LocalBroadcastManager.getInstance(self);
            bm.unregisterReceiver(equalizerReceiver);
        }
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
        Global.applyOrientation(self);
    }

    /**
     * Static helper that works on any instance passed in.
     */
    public static void sendPreset(EcualizadorActivity activity, int position, boolean fromUser) {
        Bundle bundle = new Bundle();
        bundle.putInt("EcualizadorPresetSeleccionado", position);
        // With fromUser false the band-level extra is null, so only the preset position carries
        // data; with true, the activity's current números_bandas go along.
        bundle.putShortArray("EcualizadorNivelBandas", fromUser ? activity.números_bandas : null);
        Intent servicio = new Intent("configurarEfectosAudio", null, activity.getApplicationContext(), ServicioReproduccionMedios.class);
        servicio.putExtra("efecto", 0);
        servicio.putExtras(bundle);
        activity.getApplicationContext().startService(servicio);
    }
}

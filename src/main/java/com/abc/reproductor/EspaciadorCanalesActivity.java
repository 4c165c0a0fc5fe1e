/*
 * Builds the settings screen for one audio effect, which the playback service numbers 2. It has a
 * preset spinner, a strength seek bar that runs from 0 to 1000, azimuth and elevation labels, and
 * an on/off switch in the toolbar menu. onCreate registers a local broadcast receiver for two
 * status actions, and it is given the views it updates. onCreateOptionsMenu then hides the content
 * and asks ServicioReproduccionMedios for the current effect states, so the receiver already
 * exists when the reply arrives. sendEffectSettings starts the same service with the current mode
 * and strength.
 */
package com.abc.reproductor;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.EffectStatusReceiver;
import unnamed.EffectSwitchListener;
import unnamed.PresetSelectedListener;
import unnamed.StrengthSeekListener;

public class EspaciadorCanalesActivity extends AppCompatActivity {
    public final EspaciadorCanalesActivity self = this;
    /**
     * Values that sendEffectSettings packs into the request; this class never assigns them itself.
     */
    public int strength;
    public int mode;
    public AppCompatSpinner presetSpinner;
    public SwitchCompat effectSwitch;
    public ScrollView contentScroll;
    public LinearLayout loadingProgress;
    public EffectStatusReceiver statusReceiver;
    public boolean angleControlsEnabled = true;
    public boolean strengthControlsEnabled = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied before setContentView so the inflated layout and the title use the chosen
        // language; -1 makes applyLocale read the stored "locale" preference.
        Global.applyLocale(self,-1);
        // The theme must be set before inflation, otherwise the views would not take its
        // attributes.
        setTheme(Global.themeResources[Global.themeIndex]);

        setContentView(R.layout.activity_espaciadorcanales);
        // The title is the entry at index 2 of the effects list, matching EFFECT_TYPE 2 below.
        setTitle(getResources().getStringArray(R.array.ItemsEfectos)[2]);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null; the message is passed with a null view, so
        // showMessage falls back to a Toast.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch(NullPointerException Ex){
            Global.showMessage(self, null,"onCreate[toolbar]: "+Ex.toString());
        }

        loadingProgress = findViewById(R.id.progresoCarga);
        contentScroll = findViewById(R.id.scroll);

        TextView level = findViewById(R.id.textoFuerza);
        SeekBar strengthBar = findViewById(R.id.selectorFuerza);
        ConstraintLayout angles = findViewById(R.id.Ángulos);
        TextView azimuth = findViewById(R.id.textoAzimut);
        TextView elevation = findViewById(R.id.textoElevación);

        String[] preferredModeValues = getResources().getStringArray(R.array.ModosEspaciadorCanales);
        presetSpinner = findViewById(R.id.selectorPreestablecidos);
        ArrayAdapter<String> presetSpinnerAdapter = new ArrayAdapter<>(self, R.layout.item_spinner, preferredModeValues);
        presetSpinner.setAdapter(presetSpinnerAdapter);
        presetSpinner.setOnItemSelectedListener(new PresetSelectedListener(this));

        // Any strength reported or sent for this effect lies in 0..1000, the seek bar's range.
        final int STRENGTH_MAX = 1000;
        strengthBar.setMax(STRENGTH_MAX);
        strengthBar.setOnSeekBarChangeListener(new StrengthSeekListener(this,level,strengthBar));

        IntentFilter filter = new IntentFilter();
        filter.addAction("servicioEstadoEfectoAudio");
        filter.addAction("servicioEstadoEfectosAudio");
        // The receiver holds direct references to these views, so it must be unregistered in
        // onDestroy to release the activity.
        statusReceiver = new EffectStatusReceiver(this,toolbar,level,azimuth,elevation,angles,strengthBar);
        LocalBroadcastManager.getInstance(self).registerReceiver(statusReceiver,filter);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_efectos, menu);

        MenuItem activationSwitch = menu.findItem(R.id.ActivarEfecto);
        // The switch exists only after the menu is inflated, so effectSwitch is null until this
        // method has run.
        effectSwitch = activationSwitch.getActionView().findViewById(R.id.botonActivarEfectos);
        // The switch stays disabled whenever Global.effectsAvailable is false.
        effectSwitch.setEnabled(Global.effectsAvailable);
        effectSwitch.setOnCheckedChangeListener(new EffectSwitchListener(this));

        // Content stays hidden until the service reports the effect states
        loadingProgress.setVisibility(View.VISIBLE);
        presetSpinner.setVisibility(View.INVISIBLE);
        contentScroll.setVisibility(View.INVISIBLE);

        // This request uses the same "efecto" value 2 as sendEffectSettings, so the service
        // answers for this effect only.
        Intent requestSettings = new Intent("obtenerEstadosEfectosAudio",null,getApplicationContext(),ServicioReproduccionMedios.class);
        final int EFFECT_TYPE = 2;
        requestSettings.putExtra("efecto",EFFECT_TYPE);
        getApplicationContext().startService(requestSettings);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onStart(){
        super.onStart();
        Global.applyOrientation(self);
    }

    @Override
    public final void onDestroy(){
        super.onDestroy();

        // statusReceiver is null if onCreate failed before registering it, and unregistering then
        // would be pointless.
        if(statusReceiver != null)
            LocalBroadcastManager.getInstance(self).unregisterReceiver(statusReceiver);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        // Returns true for every item, so all menu selections are consumed here, not only home.
        return true;
    }

    /**
     * A static method that takes the activity explicitly, so any listener holding a reference can
     * call it after changing mode or strength.
     */
    public static void sendEffectSettings(EspaciadorCanalesActivity self){
        Bundle effectSettings = new Bundle();
        effectSettings.putInt("EspaciadorCanalesModo",self.mode);
        effectSettings.putInt("EspaciadorCanalesNivelFuerza",self.strength);

        Intent newCurrentEffect = new Intent("configurarEfectosAudio",null,self.getApplicationContext(),ServicioReproduccionMedios.class);
        final int EFFECT_TYPE = 2;
        newCurrentEffect.putExtra("efecto",EFFECT_TYPE);
        newCurrentEffect.putExtras(effectSettings);
        self.getApplicationContext().startService(newCurrentEffect);
    }
}

/*
 * A settings screen for the effect shown as entry 3 of ItemsEfectos: a preset spinner plus ten
 * parameter seek bars, each with its own listener that receives this activity. The public fields
 * hold the current values, and sendSettings packs all eleven into extras for
 * ServicioReproduccionMedios with action configurarEfectosAudio and efecto 3. onCreate registers
 * ReverbStatusReceiver, which gets every label, seek bar and the parameter layout.
 * onCreateOptionsMenu hides the spinner and content behind a loading view and requests the current
 * states with the same efecto value. The receiver is unregistered in onDestroy.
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.AttenuationTimeSeekListener;
import unnamed.DensitySeekListener;
import unnamed.DiffusionSeekListener;
import unnamed.FrequencyRatioSeekListener;
import unnamed.MasterLevelSeekListener;
import unnamed.PresetSpinnerListener;
import unnamed.ReflectionDelaySeekListener;
import unnamed.ReflectionLevelSeekListener;
import unnamed.ReverbLevelSeekListener;
import unnamed.ReverbStatusReceiver;
import unnamed.ReverbSwitchListener;
import unnamed.ReverberationSeekListener;
import unnamed.RoomLevelSeekListener;

public class ReverberacionActivity extends AppCompatActivity{
public boolean flag = false, enabled = true;//valor por defecto al crear la actividad en esta sesión
/**
 * Short fields are sent with putShort and int fields with putInt, so the receiving side must read
 * each one with the matching getter.
 */
public short preset = 5, frequencyRatio, density, diffusion, reflectionLevel, reverbLevel, roomLevel, masterLevel;
public int attenuationTime, reflectionDelay, reverbDelay;
public SwitchCompat enableSwitch;
public AppCompatSpinner presetSpinner;
public LinearLayout loadingLayout;
public ScrollView contentScroll;
public ReverbStatusReceiver receiver;
public final ReverberacionActivity activity = this;


/**
 * Reads the fields when it is called, so any changed value must be stored in its field before the
 * call.
 */
public static void sendSettings(ReverberacionActivity activity){
	final Bundle intentExtras = new Bundle();
	intentExtras.putShort("ReverberacionPresetSeleccionado", activity.preset);
	intentExtras.putShort("ReverberacionRatioFrecuencias", activity.frequencyRatio);
	intentExtras.putInt("ReverberacionTiempoAtenuacion", activity.attenuationTime);
	intentExtras.putShort("ReverberacionDensidad", activity.density);
	intentExtras.putShort("ReverberacionDifusion", activity.diffusion);
	intentExtras.putInt("ReverberacionRetardoReflexiones", activity.reflectionDelay);
	intentExtras.putShort("ReverberacionNivelReflexiones", activity.reflectionLevel);
	intentExtras.putInt("ReverberacionRetardoReverberacion", activity.reverbDelay);
	intentExtras.putShort("ReverberacionNivelReverberacion", activity.reverbLevel);
	intentExtras.putShort("ReverberacionNivelRoom", activity.roomLevel);
	intentExtras.putShort("ReverberacionNivelMaestro", activity.masterLevel);

	// An explicit intent to the service, with the action naming the request.
	final Intent intent = new Intent("configurarEfectosAudio", null, activity.getApplicationContext(), ServicioReproduccionMedios.class);
	// Effect number 3 is the same value onCreateOptionsMenu uses to ask for states.
	intent.putExtra("efecto", 3);
	intent.putExtras(intentExtras);
	activity.getApplicationContext().startService(intent);//enviar configuración de la reverberación (parámetros)
}

@Override
public final void onCreate(Bundle savedInstanceState){
	super.onCreate(savedInstanceState);
	Global.applyLocale(activity, -1);
	setTheme(Global.themeResources[Global.themeIndex]);
	setContentView(R.layout.activity_reverberacion);
	setTitle(getResources().getStringArray(R.array.ItemsEfectos)[3]);
	Toolbar toolbar = findViewById(R.id.toolbar);
	setSupportActionBar(toolbar);
	try{
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}catch(NullPointerException e){
		Global.showMessage(activity, null, "onCreate[toolbar]: " + e.toString());
	}

	loadingLayout = findViewById(R.id.progresoCarga);
	contentScroll = findViewById(R.id.scroll);

	// Passed to the receiver along with the views below.
	final LinearLayout layoutReverberacion = findViewById(R.id.layout_reverberación);

	final String[] environments = getResources().getStringArray(R.array.EntornosReverberación);
	presetSpinner = findViewById(R.id.selectorPreestablecidos);
	// Spinner entries come from EntornosReverberación; the listener receives this activity.
	presetSpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.item_spinner, environments));
	presetSpinner.setOnItemSelectedListener(new PresetSpinnerListener(this));

	final TextView frequencyRatioTextView = findViewById(R.id.RatioFrecuencias);
	final SeekBar frequencyRatioSeekBar = findViewById(R.id.SelectorRatioFrecuencias);
	// Each bar's max sets how many steps it offers. Its listener receives progress from 0 to max:
	// for example 1900 for frequency ratio, 19900 for attenuation time, 300 for reflection delay
	// and 9000 for room and master level.
	frequencyRatioSeekBar.setMax(1900);
	frequencyRatioSeekBar.setOnSeekBarChangeListener(
		new FrequencyRatioSeekListener(
			this, frequencyRatioTextView,
			frequencyRatioSeekBar
		)
	);

	final TextView attenuationTimeTextView = findViewById(R.id.TiempoAtenuación);
	final SeekBar attenuationTimeSeekBar = findViewById(R.id.SelectorTiempoAtenuación);
	attenuationTimeSeekBar.setMax(19900);
	attenuationTimeSeekBar.setOnSeekBarChangeListener(
		new AttenuationTimeSeekListener(
			this, attenuationTimeTextView,
			attenuationTimeSeekBar
		)
	);

	final TextView densityTextView = findViewById(R.id.Densidad);
	final SeekBar densitySeekBar = findViewById(R.id.SelectorDensidad);
	densitySeekBar.setMax(1000);
	densitySeekBar.setOnSeekBarChangeListener(
		new DensitySeekListener(
			this, densityTextView, densitySeekBar
		)
	);

	final TextView diffusionTextView = findViewById(R.id.Difusión);
	final SeekBar diffusionSeekBar = findViewById(R.id.SelectorDifusión);
	diffusionSeekBar.setMax(1000);
	diffusionSeekBar.setOnSeekBarChangeListener(
		new DiffusionSeekListener(
			this, diffusionTextView, diffusionSeekBar
		)
	);

	final TextView reflectionDelayTextView = findViewById(R.id.RetardoReflexiones);
	final SeekBar reflectionDelaySeekBar = findViewById(R.id.SelectorRetardoReflexiones);
	reflectionDelaySeekBar.setMax(300);
	reflectionDelaySeekBar.setOnSeekBarChangeListener(
		new ReflectionDelaySeekListener(
			this, reflectionDelayTextView,
			reflectionDelaySeekBar
		)
	);

	final TextView reflectionLevelTextView = findViewById(R.id.NivelReflexiones);
	final SeekBar reflectionLevelSeekBar = findViewById(R.id.SelectorNivelReflexiones);
	reflectionLevelSeekBar.setMax(10000);
	reflectionLevelSeekBar.setOnSeekBarChangeListener(
		new ReflectionLevelSeekListener(
			this, reflectionLevelTextView,
			reflectionLevelSeekBar
		)
	);

	final TextView reverbDelayTextView = findViewById(R.id.RetardoReverberación);
	final SeekBar reverbDelaySeekBar = findViewById(R.id.SelectorRetardoReverberación);
	// The reverbDelay bar uses ReverberationSeekListener, with 0 to 100 steps.
	reverbDelaySeekBar.setMax(100);
	reverbDelaySeekBar.setOnSeekBarChangeListener(
		new ReverberationSeekListener(
			this, reverbDelayTextView,
			reverbDelaySeekBar
		)
	);

	final TextView reverbLevelTextView = findViewById(R.id.NivelReverberación);
	final SeekBar reverbLevelSeekBar = findViewById(R.id.SelectorNivelReverberación);
	reverbLevelSeekBar.setMax(11000);
	reverbLevelSeekBar.setOnSeekBarChangeListener(
		new ReverbLevelSeekListener(
			this, reverbLevelTextView,
			reverbLevelSeekBar
		)
	);

	final TextView roomLevelTextView = findViewById(R.id.NivelRoom);
	final SeekBar roomLevelSeekBar = findViewById(R.id.SelectorNivelRoom);
	roomLevelSeekBar.setMax(9000);
	roomLevelSeekBar.setOnSeekBarChangeListener(
		new RoomLevelSeekListener(
			this, roomLevelTextView,
			roomLevelSeekBar
		)
	);

	final TextView masterLevelTextView = findViewById(R.id.NivelMaestro);
	final SeekBar masterLevelSeekBar = findViewById(R.id.SelectorNivelMaestro);
	masterLevelSeekBar.setMax(9000);
	masterLevelSeekBar.setOnSeekBarChangeListener(
		new MasterLevelSeekListener(
			this, masterLevelTextView,
			masterLevelSeekBar
		)
	);

	// Both state actions are accepted, as on the other effect screens.
	final IntentFilter filtroMensajeEstados = new IntentFilter();
	filtroMensajeEstados.addAction("servicioEstadoEfectoAudio");//filtro de mensaje broadcast al que se quiere suscribir
	filtroMensajeEstados.addAction("servicioEstadoEfectosAudio");
	// Built only after every view has been found, because it needs all of them.
	receiver = new ReverbStatusReceiver(
		this, toolbar, frequencyRatioTextView,
		attenuationTimeTextView, densityTextView,
		diffusionTextView, reflectionDelayTextView,
		reflectionLevelTextView, reverbDelayTextView,
		reverbLevelTextView, roomLevelTextView,
		masterLevelTextView, frequencyRatioSeekBar,
		attenuationTimeSeekBar, densitySeekBar,
		diffusionSeekBar, reflectionDelaySeekBar,
		reflectionLevelSeekBar, reverbDelaySeekBar,
		reverbLevelSeekBar, roomLevelSeekBar,
		masterLevelSeekBar, layoutReverberacion
	);

	// Registered here so it is listening before onCreateOptionsMenu sends the state request.
	LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, filtroMensajeEstados);//registrar la recepción del broadcast para obtener el estado del efecto anterior
}

@Override
public final boolean onCreateOptionsMenu(Menu menu){//crear menú
	getMenuInflater().inflate(R.menu.menu_efectos, menu);
	enableSwitch = (SwitchCompat)menu.findItem(R.id.ActivarEfecto).getActionView().findViewById(R.id.botonActivarEfectos);
	enableSwitch.setEnabled(Global.effectsAvailable);
	enableSwitch.setOnCheckedChangeListener(new ReverbSwitchListener(this));
	loadingLayout.setVisibility(View.VISIBLE);
	// The preset spinner is hidden too, since it sits outside the scroll view.
	presetSpinner.setVisibility(View.INVISIBLE);
	contentScroll.setVisibility(View.INVISIBLE);
	final Intent intent = new Intent("obtenerEstadosEfectosAudio", null, getApplicationContext(), ServicioReproduccionMedios.class);
	intent.putExtra("efecto", 3);
	getApplicationContext().startService(intent);//obtener estados de efectos
	return super.onCreateOptionsMenu(menu);
}

@Override
public final void onDestroy(){
	super.onDestroy();
	// The null check covers the receiver not having been created.
	if(receiver != null)
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);//anular el registro de Broadcast al terminar la actividad
}

@Override
public final boolean onOptionsItemSelected(MenuItem item){
	if(item.getItemId() == android.R.id.home)//si se ha pulsado el botón "Atrás" de la barra de herramientas
		finish();//terminar actividad
	// Returns true for every item, so no item reaches the default handling.
	return true;
}

@Override
public final void onStart(){
	super.onStart();
	// Orientation is reapplied on each start.
	Global.applyOrientation(activity);
}
}

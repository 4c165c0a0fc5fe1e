/*
 * A settings screen for the effect shown as entry 1 of ItemsEfectos, with a strength seek bar and
 * an enable switch in the toolbar menu. onCreate wires the seek bar to BassBoostSeekListener and
 * registers EffectStatusReceiver for local broadcasts with the two state actions.
 * onCreateOptionsMenu then hides the content behind a loading view and asks
 * ServicioReproduccionMedios for the effect states with efecto 1. Because onCreate runs first, the
 * receiver is registered before the request goes out, and onDestroy unregisters it.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import unnamed.BassBoostSeekListener;
import unnamed.EffectStatusReceiver;
import unnamed.EnableSwitchListener;

public class RefuerzoGravesActivity extends AppCompatActivity{
public boolean active = false;
public SwitchCompat enableSwitch;
public LinearLayout loadingLayout;
public ScrollView contentScroll;
public EffectStatusReceiver effectReceiver;
public int pendingCount;
public final RefuerzoGravesActivity activity = this;


@Override
public final void onCreate(Bundle savedInstanceState){
	super.onCreate(savedInstanceState);
	// Locale and theme are applied before setContentView so the inflated layout uses them.
	Global.applyLocale(activity, -1);
	setTheme(Global.themeResources[Global.themeIndex]);
	setContentView(R.layout.activity_refuerzograves);
	setTitle(getResources().getStringArray(R.array.ItemsEfectos)[1]);
	Toolbar toolbar = findViewById(R.id.toolbar);
	setSupportActionBar(toolbar);
	try{
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}catch(NullPointerException e){
		Global.showMessage(activity, null, "onCreate[toolbar]: " + e.toString());
	}

	loadingLayout = findViewById(R.id.progresoCarga);
	contentScroll = findViewById(R.id.scroll);

	final TextView strengthTextView = findViewById(R.id.textoFuerza);
	final SeekBar strengthSeekBar = findViewById(R.id.selectorFuerza);
	// Progress runs from 0 to 1000, and the listener receives it within that range.
	strengthSeekBar.setMax(1000);
	strengthSeekBar.setOnSeekBarChangeListener(
		new BassBoostSeekListener(
			this, strengthTextView, strengthSeekBar
		)
	);

	final IntentFilter intentFilter = new IntentFilter();
	intentFilter.addAction("servicioEstadoEfectoAudio");//filtro de mensaje broadcast al que se quiere suscribir
	intentFilter.addAction("servicioEstadoEfectosAudio");
	// The receiver gets the toolbar, label and seek bar it may update when a state broadcast
	// arrives.
	effectReceiver = new EffectStatusReceiver(
		this, toolbar, strengthTextView, strengthSeekBar
	);
	LocalBroadcastManager.getInstance(activity).registerReceiver(effectReceiver, intentFilter);//registrar el broadcast anterior (de recibir el estado del efecto) al renderizar la interfaz de usuario
}

@Override
public final boolean onCreateOptionsMenu(Menu menu){//crear menú
	getMenuInflater().inflate(R.menu.menu_efectos, menu);
	// The switch lives inside the menu item's action view and is disabled when
	// Global.effectsAvailable is false.
	enableSwitch = (SwitchCompat)menu.findItem(R.id.ActivarEfecto).getActionView().findViewById(R.id.botonActivarEfectos);
	enableSwitch.setEnabled(Global.effectsAvailable);
	enableSwitch.setOnCheckedChangeListener(new EnableSwitchListener(this));
	// The content stays hidden behind the loading view while the state request below is pending.
	loadingLayout.setVisibility(View.VISIBLE);
	contentScroll.setVisibility(View.INVISIBLE);
	final Intent intent = new Intent("obtenerEstadosEfectosAudio", null, getApplicationContext(), ServicioReproduccionMedios.class);
	intent.putExtra("efecto", 1);
	getApplicationContext().startService(intent);//obtener estados de efectos
	return super.onCreateOptionsMenu(menu);
}

@Override
public final void onDestroy(){
	super.onDestroy();
	// The null check covers the receiver not having been created.
	if(effectReceiver != null)
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(effectReceiver);//anular el registro del efecto Broadcast al terminar la actividad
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
	Global.applyOrientation(this);
}
}

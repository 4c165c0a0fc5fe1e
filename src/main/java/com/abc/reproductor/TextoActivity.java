/*
 * Shows whatever the static textContent holds when onCreate runs, in a monospace TextView, with a
 * zoom menu that changes the size by one sp per tap. The subtitle comes from the launching
 * intent's subtitulo extra. When preference prefInt2 is on, onStart lets the window show over the
 * lock screen.
 */
package com.abc.reproductor;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import unnamed.WindowFlagsHelper;

public class TextoActivity extends AppCompatActivity{
/**
 * A static holder read once in onCreate, so it must be filled before the activity is created.
 */
public static String textContent = null;
public TextView textView;
public final TextoActivity activity = this;


@Override
public final void onCreate(Bundle savedInstanceState){
	super.onCreate(savedInstanceState);
	Global.applyLocale(activity, -1);
	setTheme(Global.themeResources[Global.themeIndex]);
	setContentView(R.layout.activity_texto);
	setTitle(R.string.tipoArchivo);
	Toolbar toolbar = findViewById(R.id.toolbar);
	setSupportActionBar(toolbar);
	try{
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}catch(NullPointerException e){
		Global.showMessage(activity, null, "onCreate[toolbar]: " + e.toString());
	}

	textView = findViewById(R.id.texto);
	textView.setText(textContent);
	textView.setTypeface(Typeface.MONOSPACE);
	// A null subtitulo extra leaves the subtitle empty.
	if(getIntent() != null)
		getSupportActionBar().setSubtitle(getIntent().getStringExtra("subtitulo"));
}

@Override
public final boolean onCreateOptionsMenu(Menu menu){
	getMenuInflater().inflate(R.menu.menu_zoom, menu);
	return super.onCreateOptionsMenu(menu);
}//crear menú

@Override
public final boolean onOptionsItemSelected(MenuItem item){
	if(item.getItemId() == android.R.id.home)//si se ha pulsado el botón "Atrás" de la barra de herramientas
		finish();
	else{
		final float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
		// getTextSize is in pixels, so it is divided by scaledDensity to get sp before stepping.
		// For example, 42 px at 3.0 is 14 sp, so Reducir sets 13 sp and Ampliar sets 15 sp.
		if(item.getItemId() == R.id.Reducir)
			textView.setTextSize(
				Math.round(textView.getTextSize()/scaledDensity) - 1
			);
		else if(item.getItemId() == R.id.Ampliar)
			textView.setTextSize(
				Math.round(textView.getTextSize()/scaledDensity) + 1
			);
	}
	return true;
}

@Override
public final void onStart(){
	super.onStart();

	// Default preferences are loaded once and shared through Global.
	if(Global.displayPreferences == null)
		Global.displayPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

	// Mostrar la actividad sobre la pantalla de bloqueo
	if(Global.displayPreferences.getBoolean("prefInt2", false)){
		// From API 27 the work is done by WindowFlagsHelper; older versions add the window flag
		// directly.
		if(Build.VERSION.SDK_INT >= 27)
			WindowFlagsHelper.showWhenLocked(this);
		else
			getWindow().addFlags(
				android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
			);
	}

	// Orientation is reapplied on each start.
	Global.applyOrientation(activity);
}
}

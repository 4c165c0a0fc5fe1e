/*
 * Applies audio-effect broadcasts to the equalizer activity and its toolbar. For an effect-state
 * intent about effect 0, it shows the profile as the toolbar subtitle and syncs the on/off switch.
 * After validating the band extras, it rebuilds the band rows only when the count, center
 * frequencies or level limits changed. It refreshes the preset spinner only when the selection or
 * the names changed, then moves each band's label and seek bar to the received level. The other
 * handled action finishes the activity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.abc.reproductor.EcualizadorActivity;
import com.abc.reproductor.R;

import java.util.Arrays;

public final class EqualizerStateReceiver extends BroadcastReceiver {
	public final EcualizadorActivity activity;
	public final Toolbar toolbar;

	public EqualizerStateReceiver(EcualizadorActivity activity, Toolbar toolbar) {
		super();
		this.activity = activity;
		this.toolbar = toolbar;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// A null intent is ignored before its action or extras are read.
		if (intent == null) {
			return;
		}
		boolean isEffectState = "servicioEstadoEfectoAudio".equals(intent.getAction());
		EcualizadorActivity activity = this.activity;
		// Effect 0 is the equalizer.
		if (isEffectState && intent.getIntExtra("efecto", -1) == 0) {
			// The profile subtitle is set even when the intent carries no extras.
			String subtitle = activity.getString(R.string.EfectosAudioPerfilDefecto) + ": " + intent.getStringExtra("perfil");
			toolbar.setSubtitle(subtitle);
			Bundle extras = intent.getExtras();
			// Without extras, only the subtitle and the visibility changes at the end run.
			if (extras != null) {
				boolean habilitado = extras.getBoolean("EcualizadorHabilitado");
				SwitchCompat switchEcualizador = activity.interruptorEfecto;
				if (switchEcualizador != null) {
					switchEcualizador.setChecked(habilitado);
				}
				int numBandas = extras.getInt("NumBandas");
				float[] frecuenciasCentralesBandas = extras.getFloatArray("FrecuenciasCentralesBandas");
				short[] limitesRangoBandas_mB = extras.getShortArray("LimitesRangoBandas_mB");
				short[] nivelBandas = extras.getShortArray("NivelBandas");
				String[] nombresPresets = extras.getStringArray("NombresPresets");
				// Index 0 and index 1 of the limits are used as the lower and upper level bounds,
				// and frequencies and levels need at least numBandas entries. Returning here also
				// skips the visibility changes at the end, so the loading indicator stays shown.
				if (numBandas < 0
						|| frecuenciasCentralesBandas == null || frecuenciasCentralesBandas.length < numBandas
						|| limitesRangoBandas_mB == null || limitesRangoBandas_mB.length < 2
						|| nivelBandas == null || nivelBandas.length < numBandas
						|| nombresPresets == null) {
					return;
				}
				activity.números_bandas = nivelBandas;
				// For example, limits of -1500 and 1500 give rango 3000.
				int rango = limitesRangoBandas_mB[1] - limitesRangoBandas_mB[0];
				int bandasActuales = activity.bandas;
				EcualizadorActivity actividad = activity.self;
				// Rebuild the band views only when the band layout changed.
				if (bandasActuales != numBandas
						|| !Arrays.equals(activity.centro_bandas, frecuenciasCentralesBandas)
						|| !Arrays.equals(activity.limitesRangoNivel, limitesRangoBandas_mB)) {
					// Storing the new layout lets a later broadcast with the same layout skip the
					// rebuild.
					activity.bandas = numBandas;
					activity.centro_bandas = frecuenciasCentralesBandas;
					activity.limitesRangoNivel = limitesRangoBandas_mB;
					String[] frequencyLabels = new String[numBandas];
					for (int i = 0; i < numBandas; i++) {
						float frecuencia = activity.centro_bandas[i];
						String label;
						// Worked labels: 250 gives "250 Hz"; 1500 scales to 1.5, which is not
						// whole, so it gives "1.5" with " kHz"; 16000 scales to a whole 16 and
						// gives "16". The "%.1f" format uses the default locale, so the decimal
						// separator may be a comma.
						if (frecuencia < 1000.0F) {
							label = String.format("%d", (int) frecuencia) + " Hz";
						} else {
							StringBuilder builder;
							String value;
							String unit;
							if (frecuencia < 1E06F) {
								float scaled = frecuencia / 1000.0F;
								builder = new StringBuilder();
								value = scaled % 1.0F == 0.0F ? String.format("%d", (int) scaled)
										: String.format("%.1f", scaled);
								unit = " kHz";
							} else {
								float scaled = frecuencia / 1E06F;
								builder = new StringBuilder();
								value = scaled % 1.0F == 0.0F ? String.format("%d", (int) scaled)
										: String.format("%.1f", scaled);
								unit = " MHz";
							}
							label = KeyBuilder.finish(builder, value, unit);
						}
						frequencyLabels[i] = label;
					}

					int bandas = activity.bandas;
					// There is one interval per 100 of range: 3000 gives 30, and the int cast
					// drops any fraction.
					int numIntervalos = (int) (rango / 100.0F);
					LinearLayout layoutVertical = new LinearLayout(actividad);
					layoutVertical.setOrientation(LinearLayout.VERTICAL);
					layoutVertical.setGravity(Gravity.CENTER);
					LinearLayout fila1 = new LinearLayout(actividad);
					fila1.setOrientation(LinearLayout.HORIZONTAL);
					fila1.setGravity(Gravity.CENTER);
					LinearLayout fila2 = new LinearLayout(actividad);
					fila2.setOrientation(LinearLayout.HORIZONTAL);
					fila2.setGravity(Gravity.CENTER);
					LinearLayout fila3 = new LinearLayout(actividad);
					fila3.setOrientation(LinearLayout.HORIZONTAL);
					fila3.setGravity(Gravity.CENTER);
					// Old band views are cleared and three empty rows are attached before posting,
					// so the task that fills them runs from the view's message queue after this
					// change.
					activity.layout_ecualizador.removeAllViews();
					activity.layout_ecualizador.addView(fila1);
					activity.layout_ecualizador.addView(fila2);
					activity.layout_ecualizador.addView(fila3);
					activity.layout_ecualizador.post(new EqualizerBandsTask(activity, bandas, fila1, fila2, fila3, rango,
							layoutVertical, numIntervalos, frequencyLabels));
				}

				int presetSeleccionado = extras.getInt("EcualizadorPresetSeleccionado");
				// noInicio is true while the spinner and bars are set from broadcast data below,
				// and false once they are done.
				activity.noInicio = true;
				if (activity.presetInit != presetSeleccionado || !Arrays.equals(activity.etiquetasBandas, nombresPresets)) {
					activity.presetInit = presetSeleccionado;
					activity.etiquetasBandas = nombresPresets;
					// A new adapter is created only when the preset index or the preset names
					// differ from the last ones applied.
					activity.selectorPresets.setAdapter(new ArrayAdapter(actividad, R.layout.item_spinner, activity.etiquetasBandas));
					activity.selectorPresets.setSelection(activity.presetInit);
				}

				if (activity.barrasDeslizadoras != null && activity.niveles != null) {
					// Here activity.bandas equals numBandas on both paths, and nivelBandas was
					// checked to hold that many entries; the extra bounds keep the loop inside the
					// label and bar arrays whatever their length.
					for (int i = 0; i < activity.bandas && i < activity.niveles.length
							&& i < activity.barrasDeslizadoras.length; i++) {
						short nivel = activity.números_bandas[i];
						activity.niveles[i].setText(String.valueOf(nivel / 100.0F));
						// Bars are offset by half the range: with rango 3000 and a level of -300,
						// progress is 1200 and the label reads -3.0.
						activity.barrasDeslizadoras[i].setProgress(rango / 2 + nivel);
					}
				}

				activity.noInicio = false;
			}
			// Reached for every effect-0 broadcast that either passed validation or had no extras.
			activity.progresoCarga.setVisibility(View.GONE);
			activity.selectorPresets.setVisibility(View.VISIBLE);
			activity.scroll.setVisibility(View.VISIBLE);
		} else if ("servicioEstadoEfectosAudio".equals(intent.getAction())) {
			activity.finish();
		}
	}
}

/*
 * Builds the equalizer's band views in one pass. Sizes are set in dp: each column is 56 dp wide
 * and each bar 260 dp high. The scale column goes into the second row, with blank cells in the
 * other two rows. Then each band gets a level label, a BandSlider tied to a BandLevelSeekListener
 * and a frequency label. The labels and sliders are stored in the activity's niveles and
 * barrasDeslizadoras, and noInicio is true only while the loop runs.
 */
package unnamed;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.abc.reproductor.EcualizadorActivity;

/**
 * Builds the band views of the equalizer once the rows are in place: levels in the first row, the
 * dB scale and one slider per band in the second, frequencies in the third.
 */
public final class EqualizerBandsTask implements Runnable {
    public final EcualizadorActivity activity;
    public final int bandas;
    public final LinearLayout fila1;
    public final LinearLayout fila2;
    public final LinearLayout fila3;
    public final int rango;
    public final LinearLayout layoutVertical;
    public final int numIntervalos;
    public final String[] frequencyLabels;

    public EqualizerBandsTask(EcualizadorActivity activity, int bandas, LinearLayout fila1, LinearLayout fila2, LinearLayout fila3,
            int rango, LinearLayout layoutVertical, int numIntervalos, String[] frequencyLabels) {
        this.activity = activity;
        this.bandas = bandas;
        this.fila1 = fila1;
        this.fila2 = fila2;
        this.fila3 = fila3;
        this.rango = rango;
        this.layoutVertical = layoutVertical;
        this.numIntervalos = numIntervalos;
        this.frequencyLabels = frequencyLabels;
    }

    @Override
    public final void run() {
        EcualizadorActivity activity = this.activity;
        float density = activity.getResources().getDisplayMetrics().density;
        // On a screen with density 2.0, a column is 112 px wide and a bar 520 px high.
        int anchoColumna = (int) (56 * density);
        int altoBarra = (int) (260 * density);

        // The scale: the top and bottom limits in dB and 0 in the middle, e.g. +15, 0 and -15 for
        // 30 intervals.
        String[] escala = {"+" + this.numIntervalos / 2 + " dB", "0 dB", "-" + this.numIntervalos / 2 + " dB"};
        int[] gravedades = {Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};
        // Each mark has zero height and weight 1, so the three marks split the bar height equally:
        // the first sits at the top, the second in the middle and the third at the bottom.
        for (int i = 0; i < escala.length; i++) {
            TextView marca = new TextView(activity.self);
            marca.setText(escala[i]);
            marca.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            marca.setGravity(gravedades[i] | Gravity.END);
            this.layoutVertical.addView(marca, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));
        }
        // The scale column is as tall as a slider, so its top, middle and bottom marks line up
        // with the slider's ends and middle.
        this.fila2.addView(this.layoutVertical, new LinearLayout.LayoutParams(anchoColumna, altoBarra));
        // Empty cells keep the first and third rows lined up with the bands below the scale.
        this.fila1.addView(new TextView(activity.self), new LinearLayout.LayoutParams(anchoColumna, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.fila3.addView(new TextView(activity.self), new LinearLayout.LayoutParams(anchoColumna, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A new run replaces these arrays, so the activity reaches only the views built by the
        // latest run.
        activity.niveles = new AppCompatTextView[this.bandas];
        activity.barrasDeslizadoras = new BandSlider[this.bandas];
        // noInicio stays true during the whole loop, so every setProgress call on a new slider
        // happens while it is set.
        activity.noInicio = true;
        for (int i = 0; i < this.bandas; i++) {
            AppCompatTextView nivel = new AppCompatTextView(activity.self);
            nivel.setGravity(Gravity.CENTER);
            activity.niveles[i] = nivel;
            this.fila1.addView(nivel, new LinearLayout.LayoutParams(anchoColumna, ViewGroup.LayoutParams.WRAP_CONTENT));

            BandSlider barra = new BandSlider(activity.self);
            // Progress runs from 0 to rango, and rango / 2 stands for level 0.
            barra.setMax(this.rango);
            // Each slider's listener gets its band index and the range, so it can turn a progress
            // value back into a level.
            barra.setOnSeekBarChangeListener(new BandLevelSeekListener(activity, i, this.rango));
            activity.barrasDeslizadoras[i] = barra;
            this.fila2.addView(barra, new LinearLayout.LayoutParams(anchoColumna, altoBarra));

            TextView frecuencia = new TextView(activity.self);
            frecuencia.setGravity(Gravity.CENTER);
            // frequencyLabels must hold at least bandas entries; a shorter array throws here.
            frecuencia.setText(this.frequencyLabels[i]);
            this.fila3.addView(frecuencia, new LinearLayout.LayoutParams(anchoColumna, ViewGroup.LayoutParams.WRAP_CONTENT));

            // The levels of the broadcast that started this task.
            if (activity.números_bandas != null && i < activity.números_bandas.length) {
                // For example, -600 shows "-6.0", and with rango 3000 it sets the progress to 1500
                // - 600 = 900.
                short valor = activity.números_bandas[i];
                nivel.setText(String.valueOf(valor / 100.0F));
                barra.setProgress(this.rango / 2 + valor);
            }
        }
        // A band with no received level keeps progress 0 and an empty level label.
        activity.noInicio = false;
    }
}

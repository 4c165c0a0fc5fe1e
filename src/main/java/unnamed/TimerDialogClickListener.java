/*
 * Dialog click handler that turns the hour and minute pickers into a total minute count and asks
 * the media service to start a timer with it. A zero duration shows a message and starts nothing.
 * Otherwise a temporizador intent addressed to ServicioReproduccionMedios carries the minutes and
 * an end-action code taken from the radio buttons.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import com.abc.reproductor.Global;
import com.abc.reproductor.MainActivity;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;

public final class TimerDialogClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final NumberPicker hoursPicker;
    public final NumberPicker minutesPicker;
    public final RadioButton stopRadio;
    public final RadioButton pauseRadio;
    public final RadioButton exitRadio;

    public TimerDialogClickListener(MainActivity activity, NumberPicker hoursPicker, NumberPicker minutesPicker, RadioButton stopRadio, RadioButton pauseRadio, RadioButton exitRadio) {
        this.activity = activity;
        this.hoursPicker = hoursPicker;
        this.minutesPicker = minutesPicker;
        this.stopRadio = stopRadio;
        this.pauseRadio = pauseRadio;
        this.exitRadio = exitRadio;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // For example, 1 hour and 30 minutes gives 90.
        int minutes = hoursPicker.getValue() * 60 + minutesPicker.getValue();
        if (minutes == 0) {
            Global.showMessageById(activity.activity, activity.mainFlipper, R.string.TostadaTemporizador0);
        } else {
            // The first checked button wins in the order stop 0, pause 1, exit 2; with none
            // checked the code is 3.
            activity.getApplicationContext().startService(new Intent("temporizador", null, activity.getApplicationContext(), ServicioReproduccionMedios.class)
                    .putExtra("tiempo", minutes)
                    .putExtra("acci\u00f3nFinTemporizador", stopRadio.isChecked() ? 0 : pauseRadio.isChecked() ? 1 : exitRadio.isChecked() ? 2 : 3));
        }
    }
}

/*
 * Dialog button handler that sends the playback service a "temporizador" intent with "tiempo" set
 * to 0 through the application context; it ignores which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.abc.reproductor.MainActivity;
import com.abc.reproductor.ServicioReproduccionMedios;

public final class TimerCancelClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public TimerCancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.getApplicationContext().startService(new Intent("temporizador", null, this.activity.getApplicationContext(), ServicioReproduccionMedios.class).putExtra("tiempo", 0));
    }
}

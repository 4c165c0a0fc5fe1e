/*
 * Confirms the player choice in a dialog: RB1 maps to 1 and anything else to 0. Only a change from
 * the holder's current selection is acted on. The handler then saves prefSer1, finishes an
 * AjustesActivity host with result 0, and asks ServicioReproduccionMedios to shut down.
 */
package com.abc.reproductor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioGroup;

public final class ServiceRadioClickListener
        implements DialogInterface.OnClickListener {
    public final PlayerSelectorDialogClickListener holder;
    public final RadioGroup group;
    public final Activity activity;

    public ServiceRadioClickListener(PlayerSelectorDialogClickListener holder,
                              RadioGroup group, Activity activity) {
        this.holder = holder;
        this.group = group;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int selection = group.getCheckedRadioButtonId() == R.id.RB1 ? 1 : 0;
        // Picking the same choice as before does nothing. For example, holder.selection 0 with RB1
        // checked stores 1 and closes the service.
        if (holder.selection != selection) {
            // commit() completes the write before the close request is sent.
            Global.displayPreferences.edit()
                    .putInt("prefSer1", selection).commit();
            if (activity instanceof AjustesActivity) {
                ((AjustesActivity) activity).finishWithResult(0);
            }
            // Ahora cerramos el servicio
            Intent intent = new Intent("cerrarServicio", null,
                    holder.fragment.getContext().getApplicationContext(),
                    ServicioReproduccionMedios.class);
            holder.fragment.getContext().getApplicationContext()
                    .startService(intent);
        }
    }
}

/*
 * Drives the profile name dialog. onShow prepares the field and puts this object on the positive
 * button, so a click runs submit. submit is shared with ProfileNameEditorListener, so the button
 * and the keyboard's done action check and send a name the same way. A valid name ends as an
 * intent to ServicioReproduccionMedios, carrying the new name and, when renaming, the old one.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.abc.reproductor.EfectosActivity;
import com.abc.reproductor.Global;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;

/**
 * Once the profile name dialog is shown, fills in the old name when renaming and takes over the
 * positive button, so an invalid name keeps the dialog open.
 */
public final class ProfileDialogShowListener implements DialogInterface.OnShowListener, View.OnClickListener {
    public final EfectosActivity activity;
    public final AlertDialog dialog;
    public final EditText cuadroTexto;
    public final boolean isAddition;
    public final String previousName;

    public ProfileDialogShowListener(EfectosActivity activity, AlertDialog dialog, EditText cuadroTexto, boolean isAddition, String previousName) {
        this.activity = activity;
        this.dialog = dialog;
        this.cuadroTexto = cuadroTexto;
        this.isAddition = isAddition;
        this.previousName = previousName;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // When renaming, the old name appears fully selected, so typing replaces it; an addition
        // leaves the field as it was.
        if (!this.isAddition && this.previousName != null) {
            this.cuadroTexto.setText(this.previousName);
            this.cuadroTexto.selectAll();
        }
        // Only works once the dialog is shown, because getButton has no button before that. A
        // listener set on the button view replaces AlertDialog's own one, which would close the
        // dialog on every click.
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        submit(this.activity, this.dialog, this.cuadroTexto, this.isAddition, this.previousName);
    }

    /**
     * Checks the name and sends the new or renamed profile to the service. An empty, too long or
     * already used name leaves the dialog open with a message.
     */
    public static void submit(EfectosActivity activity, AlertDialog dialog, EditText cuadroTexto, boolean isAddition, String previousName) {
        // The ends are trimmed before every check, so a name of only spaces counts as empty and is
        // never sent with outer spaces.
        String name = cuadroTexto.getText().toString().trim();
        if (name.isEmpty()) {
            Global.showMessageById(activity.self, cuadroTexto, R.string.errorNombrePerfilVacío);
            return;
        }
        // For example, a 33-character name stops here, and 32 is filled into the message.
        if (name.length() > 32) {
            Global.showMessage(activity.self, cuadroTexto, activity.getString(R.string.errorNombrePerfilLargo, 32));
            return;
        }
        // Keeping the same name just closes the dialog, before the existence check, which would
        // otherwise reject it as already used.
        if (!isAddition && name.equals(previousName)) {
            dialog.dismiss();
            return;
        }
        if (ServicioReproduccionMedios.audioEffectProfiles.contains(name)) {
            Global.showMessageById(activity.self, cuadroTexto, R.string.errorNombrePerfilExiste);
            return;
        }
        // The action string tells the service whether to add or to rename; the intent is addressed
        // to the service class by the application context.
        Intent intent = new Intent(isAddition ? "añadirPerfilEfectosAudio" : "renombrarPerfilEfectosAudio", null,
                activity.getApplicationContext(), ServicioReproduccionMedios.class);
        intent.putExtra("perfil", name);
        if (!isAddition) {
            intent.putExtra("perfilAnterior", previousName);
        }
        activity.getApplicationContext().startService(intent);
        dialog.dismiss();
    }
}

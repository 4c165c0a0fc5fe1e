/*
 * Screen listing every audio effect from ItemsEfectos as a row with its own switch, plus a profile
 * selector with add, long-press and apply actions when effects are available. onCreate inflates
 * one row per effect, attaches listener objects that receive this activity and registers an
 * EffectsStateReceiver for "servicioEstadoEfectosAudio". onCreateOptionsMenu sets up the global
 * effects switch and then checks whether the saved per-device-type application setting can be
 * used. If it can, a loading panel is shown and ServicioReproduccionMedios is asked for effect
 * states; if not, a warning dialog lets its button listeners decide. showProfileDialog builds the
 * dialog used to enter a new or edited profile name.
 */
package com.abc.reproductor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import unnamed.AddProfileClickListener;
import unnamed.EffectItemClickListener;
import unnamed.EffectSwitchListener;
import unnamed.EffectsApplicationClickListener;
import unnamed.EffectsResultCallback;
import unnamed.EffectsStateReceiver;
import unnamed.EffectsSwitchListener;
import unnamed.EffectsWarningCancelListener;
import unnamed.EffectsWarningDismissListener;
import unnamed.EffectsWarningNeutralListener;
import unnamed.EffectsWarningPositiveListener;
import unnamed.ProfileDialogCancelListener;
import unnamed.ProfileDialogShowListener;
import unnamed.ProfileLongClickListener;
import unnamed.ProfileNameEditorListener;
import unnamed.ProfileNameWatcher;
import unnamed.ProfileSelectedListener;

public class EfectosActivity extends AppCompatActivity {
    public final EfectosActivity self = this;
    /**
     * A false entry is appended each time the application warning dialog is opened.
     */
    public final ArrayList<Boolean> añadidoPerfil = new ArrayList<>();
    public boolean añadido_seleccionarPerfil = true;
    public SwitchCompat boton;
    public NestedScrollView layout;
    public LinearLayout progresoCarga;
    public ArrayList indexDelPerfil;
    public String[] efectos;
    public boolean[] efectosPredeterminados, efectosActivados;
    public SwitchCompat[] interruptores;
    public LayoutInflater inflater;
    public EffectsStateReceiver stateReceiver;
    public AppCompatSpinner SelectorPerfil;
    /**
     * Only registered when effects are available, so it stays null otherwise.
     */
    public ActivityResultLauncher<Intent> galleryLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Global.applyLocale(self, -1);
        setTheme(Global.themeResources[Global.themeIndex]);
        setContentView(R.layout.activity_efectos);
        Toolbar toolbar;
        setTitle(R.string.efectos);
        inflater = getLayoutInflater();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Unlike the other screens, a missing action bar is ignored silently here.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException ignored) {
        }

        progresoCarga = findViewById(R.id.progresoCarga);
        layout = findViewById(R.id.layoutEfectos);
        SelectorPerfil = findViewById(R.id.SelectorPerfil);
        final LinearLayout contenedor = findViewById(R.id.efectos);
        ConstraintLayout Perfiles = findViewById(R.id.Perfiles);
        ImageButton botón = findViewById(R.id.botonAñadirPerfil);
        ImageButton botónAplicar = findViewById(R.id.botonAplicaciónEfectos);

        botónAplicar.setOnClickListener(new EffectsApplicationClickListener(this));

        String[] listaEfectos = getResources().getStringArray(R.array.ItemsEfectos);
        String[] efectos2 = getResources().getStringArray(R.array.ItemsEfectosExp);
        // One switch per effect name; ItemsEfectosExp needs at least as many entries, or the
        // summary lookup in the loop throws.
        interruptores = new SwitchCompat[listaEfectos.length];

        for (int valor = 0; valor < listaEfectos.length; valor++) {
            // Inflating with a null parent means the row root's XML layout parameters are not
            // applied when it is added to the container.
            View view = inflater.inflate(R.layout.item_efectos, null);
            // The loop index is passed to each row and switch listener, so each one knows which
            // effect it belongs to.
            view.setOnClickListener(new EffectItemClickListener(this, valor));
            ((TextView) view.findViewById(android.R.id.title)).setText(listaEfectos[valor]);
            ((TextView) view.findViewById(android.R.id.summary)).setText(efectos2[valor]);
            interruptores[valor] = view.findViewById(R.id.switch_widget);
            interruptores[valor].setOnCheckedChangeListener(new EffectSwitchListener(this, valor));
            contenedor.addView(view);
        }

        // Without effect support the profile panel is hidden and none of its listeners are
        // attached.
        if (!Global.effectsAvailable) {
            Perfiles.setVisibility(View.GONE);
            Global.showMessageById(self, layout, R.string.TostadaEfectos0);
        } else {
            // registerForActivityResult has to be called before the activity reaches STARTED,
            // which is why it happens here in onCreate.
            galleryLauncher =
                    registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new EffectsResultCallback(this));
            SelectorPerfil.setOnItemSelectedListener(new ProfileSelectedListener(this));
            botón.setOnClickListener(new AddProfileClickListener(this));
            ProfileLongClickListener escuchador = new ProfileLongClickListener(this);
            SelectorPerfil.setOnLongClickListener(escuchador);
            Perfiles.setOnLongClickListener(escuchador);
            Perfiles.setVisibility(View.VISIBLE);
        }
        // The state receiver is registered whether or not effects are available.
        IntentFilter filter = new IntentFilter();
        filter.addAction("servicioEstadoEfectosAudio");
        stateReceiver = new EffectsStateReceiver(this);
        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(self);
        bm.registerReceiver(stateReceiver, filter);
        // Device type 3 gets a notice here, the global switch is disabled for it below, and the
        // saved-setting check is skipped for it.
        if (ServicioReproduccionMedios.deviceType == 3)
            Global.showMessageById(self, layout, R.string.TostadaEfectos5);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_efectos, menu);
        SwitchCompat btnActivar = menu.findItem(R.id.ActivarEfecto).getActionView().findViewById(R.id.botonActivarEfectos);
        boton = btnActivar;
        // The switch can only be used when effects exist and the device type is not 3.
        btnActivar.setEnabled(Global.effectsAvailable && ServicioReproduccionMedios.deviceType != 3);
        btnActivar.setOnCheckedChangeListener(new EffectsSwitchListener(this));

        // Si la configuración guardada de aplicación de efectos no es válida, se pregunta al usuario
        boolean puedeAplicar = true;
        // The check runs only when effects are available and the saved "on" flag is set; in every
        // other case puedeAplicar stays true.
        if (Global.effectsAvailable && Global.preferences.getBoolean("EfectosAudio_Activados", false)) {
            Context contexto = getApplicationContext();

            if (ServicioReproduccionMedios.deviceType != 3) {
                String[] configuracion = contexto.getResources().getStringArray(R.array.AplicaciónEfectos_listaOpciones);
                // The saved option must lie between 1 and length-1, so 0 also counts as invalid;
                // for example, with four options a stored 0 or 4 opens the dialog, while a stored
                // 2 goes on to the profile check.
                int predeterminado = Integer.parseInt(contexto.getString(R.string.AplicaciónEfectos_valorDefecto)), guardado = Global.preferences.getInt("AplicaciónEfectos_" + ServicioReproduccionMedios.deviceType, predeterminado);
                if (guardado <= 0 || guardado >= configuracion.length)
                    puedeAplicar = false;
                else {
                    // With no saved profile name the setting is usable; otherwise it is usable
                    // only if the service has no loaded profile or the loaded one has the same
                    // name, so a saved "Rock" against a loaded "Jazz" opens the dialog.
                    String perfil_guardado = Global.preferences.getString("AplicaciónEfectos_Perfil_" + ServicioReproduccionMedios.deviceType, null);
                    if (perfil_guardado == null) {
                        puedeAplicar = true;
                    } else {
                        String perfil_cargado = ServicioReproduccionMedios.loadedProfileName;
                        puedeAplicar = perfil_cargado == null || perfil_cargado.equals(perfil_guardado);
                    }
                }
            }
        }

        // Controls stay hidden behind the loading panel until the receiver handles the reply; with
        // no "efecto" extra, the request covers all effects.
        if (puedeAplicar) {
            progresoCarga.setVisibility(View.VISIBLE);
            layout.setVisibility(View.INVISIBLE);
            Intent servicio = new Intent("obtenerEstadosEfectosAudio", null, getApplicationContext(), ServicioReproduccionMedios.class);
            getApplicationContext().startService(servicio);
        } else {
            añadidoPerfil.add(false);
            final AlertDialog.Builder builder = new AlertDialog.Builder(self);
            final View view = inflater.inflate(R.layout.dialogo_texto, null);
            ((TextView) view.findViewById(R.id.texto)).setText(R.string.DiálogoAvisoAplicaciónEfectosTexto);
            builder.setTitle(R.string.DiálogoAvisoAplicaciónEfectosTítulo);
            builder.setView(view);
            builder.setPositiveButton(R.string.DiálogoAvisoAplicaciónEfectosBotón1, new EffectsWarningPositiveListener(this));
            builder.setNeutralButton(R.string.DiálogoAvisoAplicaciónEfectosBotón2, new EffectsWarningNeutralListener(this));
            builder.setNegativeButton(R.string.cancelar, new EffectsWarningCancelListener(this));
            // The dismiss listener also runs after any of the three buttons closes the dialog.
            builder.setOnDismissListener(new EffectsWarningDismissListener(this));
            builder.create().show();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that stopped before the receiver was created.
        if (stateReceiver != null) {
            LocalBroadcastManager bm = LocalBroadcastManager.getInstance(self);
            bm.unregisterReceiver(stateReceiver);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Returns true for every item; only the home button closes the screen.
        if (item.getItemId() == android.R.id.home) finish();
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Global.applyOrientation(self);
    }

    /**
     * isAddition picks the text, title and button wording for adding or renaming, and previousName
     * is passed on unchanged to the show and editor listeners.
     */
    public static void showProfileDialog(EfectosActivity activity, boolean isAddition, String previousName) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity.self);
        final View view = activity.inflater.inflate(R.layout.dialogo_intro_nombre, null);
        int titleResId;
        if (isAddition) titleResId = R.string.DiálogoAñadirPerfilTexto;
        else titleResId = R.string.DiálogoEditarNombrePerfilTexto;
        ((TextView) view.findViewById(R.id.texto)).setText(titleResId);
        EditText cuadroTexto = view.findViewById(R.id.TIETcuadro);
        int titleResId1;
        if (isAddition) titleResId1 = R.string.DiálogoAñadirPerfilTítulo;
        else titleResId1 = R.string.DiálogoEditarNombrePerfilTítulo;
        builder.setTitle(titleResId1);
        builder.setView(view);
        int buttonResId;
        if (isAddition) buttonResId = R.string.DiálogoAñadirPerfilBotón;
        else buttonResId = R.string.DiálogoEditarNombrePerfilBotón;
        // The positive button gets no click handler when the dialog is built; the show listener,
        // which receives the dialog, runs only after the buttons exist.
        builder.setPositiveButton(buttonResId, null);
        builder.setNegativeButton(R.string.cancelar, new ProfileDialogCancelListener(activity));
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new ProfileDialogShowListener(activity, dialog, cuadroTexto, isAddition, previousName));
        // The keyboard's editor action goes to a listener given the same dialog, mode and previous
        // name.
        cuadroTexto.setOnEditorActionListener(new ProfileNameEditorListener(activity, cuadroTexto, dialog, isAddition, previousName));
        TextInputLayout TIL = view.findViewById(R.id.TILcuadro);
        // The counter only displays 32 as a limit and does not by itself stop longer input; the
        // watcher receives the layout to react to the text.
        TIL.setCounterMaxLength(32);
        TextWatcher dígitos = new ProfileNameWatcher(activity, TIL);
        cuadroTexto.addTextChangedListener(dígitos);
        // Asks the parent to give focus to the name field before the dialog is shown.
        cuadroTexto.getParent().requestChildFocus(cuadroTexto, cuadroTexto);
        dialog.show();
    }
}

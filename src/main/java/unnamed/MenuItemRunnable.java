/*
 * Carries out the action for a chosen navigation menu item, dispatching on its id to open screens,
 * send a command to the playback service, show dialogs, start a purchase connection or show the
 * privacy options form. Each branch reaches the main activity through the holder; the dialog
 * branches build their view, attach listeners and show it at once. The privacy branch reads
 * consent state and reports each outcome to one PrivacyFormListener, either through a task posted
 * to the main-thread handler or through the form itself.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;

import com.abc.reproductor.AjustesActivity;
import com.abc.reproductor.DescripcionActivity;
import com.abc.reproductor.EfectosActivity;
import com.abc.reproductor.Global;
import com.abc.reproductor.MainActivity;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;
import com.google.android.ump.ConsentForm;

public final class MenuItemRunnable implements Runnable {
    public final NavigationItemListener holder;
    public final MenuItem item;

    public MenuItemRunnable(NavigationItemListener holder, MenuItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void run() {
        // Ids are tested one after another in this order; an id that matches no branch does
        // nothing.
        if (item.getItemId() == R.id.biblioteca) {
            holder.mainActivity.openLibrary();
        } else if (item.getItemId() == R.id.analizarBiblioteca) {
            holder.mainActivity.showAnalyzeLibraryDialog();
        } else if (item.getItemId() == R.id.temporizador) {
            MainActivity mainActivity = holder.mainActivity;
            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity.activity);
            // Inflated with a null parent, so the dialog view gets no layout parameters from a
            // parent.
            View vistaDialogo = mainActivity.layoutInflater.inflate(R.layout.dialogo_temporizador, null);
            builder.setTitle(R.string.temporizador);
            builder.setView(vistaDialogo);
            NumberPicker numberPickerHoras = vistaDialogo.findViewById(R.id.NPhoras);
            NumberPicker numberPickerMinutos = vistaDialogo.findViewById(R.id.NPminutos);
            // Hours run from 0 to 12 and minutes from 0 to 59, with NumberPicker's minimum left at
            // its default of 0, so the dialog opens at 0 hours 30 minutes.
            numberPickerHoras.setMaxValue(12);
            numberPickerMinutos.setMaxValue(59);
            numberPickerHoras.setValue(0);
            numberPickerMinutos.setValue(30);
            // The three radio buttons go to the OK listener together with both pickers, so it can
            // read which option is checked along with the chosen time.
            RadioButton radioButton1 = vistaDialogo.findViewById(R.id.AFT1);
            RadioButton radioButton2 = vistaDialogo.findViewById(R.id.AFT2);
            RadioButton radioButton3 = vistaDialogo.findViewById(R.id.AFT3);
            // OK applies the chosen values, the neutral button goes to TimerCancelClickListener
            // and the negative button to TimerCloseClickListener, each holding the main activity.
            builder.setPositiveButton(android.R.string.ok, new TimerDialogClickListener(mainActivity, numberPickerHoras, numberPickerMinutos, radioButton1, radioButton2, radioButton3));
            builder.setNeutralButton(R.string.desactivarTemporizador, new TimerCancelClickListener(mainActivity));
            builder.setNegativeButton(android.R.string.cancel, new TimerCloseClickListener(mainActivity));
            builder.create().show();
        } else if (item.getItemId() == R.id.descripción) {
            holder.mainActivity.startActivity(new Intent(holder.mainActivity.activity, DescripcionActivity.class));
        } else if (item.getItemId() == R.id.reproductorFlotante) {
            // Sends the recargarReproductorFlotante action to the playback service through
            // startService on the application context, so the service receives it as a start
            // command.
            holder.mainActivity.getApplicationContext().startService(new Intent("recargarReproductorFlotante", null, holder.mainActivity.getApplicationContext(), ServicioReproduccionMedios.class));
        } else if (item.getItemId() == R.id.efectos) {
            // Started through the activity's result launcher, so whatever result EfectosActivity
            // returns goes to the callback registered with mediaPickerLauncher.
            holder.mainActivity.mediaPickerLauncher.launch(new Intent(holder.mainActivity.activity, EfectosActivity.class));
        } else {
            // The temas item returns here with no action.
            if (item.getItemId() == R.id.temas) { return; }
            if (item.getItemId() == R.id.comprar) {
                MainActivity mainActivity = holder.mainActivity;
                // The billing client is static and created on the first purchase tap, then reused;
                // every tap starts a new connection that reports to PurchaseConnectionListener.
                if (MainActivity.billingClient == null) {
                    MainActivity.initBillingClient(mainActivity.activity);
                }
                MainActivity.billingClient.startConnection(new PurchaseConnectionListener(mainActivity));
            } else if (item.getItemId() == R.id.ajustes) {
                holder.mainActivity.settingsLauncher.launch(new Intent(holder.mainActivity.activity, AjustesActivity.class));
            } else if (item.getItemId() == R.id.idioma) {
                MainActivity mainActivity = holder.mainActivity;
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity.activity);
                builder.setTitle(R.string.DiálogoCambioIdiomaTítulo);
                // Global.languageNames supplies the list rows, and LanguageSelectListener receives
                // the index of the row tapped.
                builder.setItems(Global.languageNames, new LanguageSelectListener(mainActivity));
                builder.setNegativeButton(R.string.cancelar, new LanguageCancelListener(mainActivity));
                builder.create().show();
            } else if (item.getItemId() == R.id.privacidad) {
                // The activity field is itself a MainActivity and serves as the context for every
                // consent lookup below.
                MainActivity activity = holder.mainActivity.activity;
                // Every outcome in this branch reaches this one listener, which also holds this
                // runnable.
                PrivacyFormListener listener = new PrivacyFormListener(this);
                ConsentFormLoader formLoader = ConsentComponents.get(activity).formLoader();

                // Checks that this runs on the main thread before any consent state is read.
                MainThread.checkMainThread();
                // Retrieve the consent information.
                ConsentInformationImpl information = ConsentComponents.get(activity).consentInformation();
                if (information == null) {
                    // Without consent information the listener is told through a posted task, so
                    // the callback never runs inside this method.
                    MainThread.handler.post(new NoConsentInfoTask(listener));
                } else if (information.formHolder.form.get() == null && information.requirementStatus() != PrivacyOptionsStatus.NOT_REQUIRED) {
                    MainThread.handler.post(new FormNotReadyTask(listener));
                    boolean executeRequest = false;

                    // A retry starts only if a consent update was requested earlier and no retry
                    // is running; the flag is set before the task is queued.
                    if (information.consentInfoUpdateHasBeenCalled()) {
                        boolean retryInProgress;
                        synchronized (information.lock) {
                            retryInProgress = information.retryInProgress;
                        }
                        if (!retryInProgress) {
                            executeRequest = true;
                            information.setRetryRequestInProgress(true);
                        }
                    }
                    if (executeRequest) {
                        RequestParameters requestParameters = information.requestParameters;
                        RetrySuccessListener onSuccess = new RetrySuccessListener(information);
                        RetryFailureListener onFailure = new RetryFailureListener(information);
                        ConsentUpdater updater = information.updater;
                        ConsentUpdateTask updateTask = new ConsentUpdateTask(updater, activity, requestParameters, onSuccess, onFailure);
                        // The update runs on the updater's executor, and both the success and
                        // failure listeners hold the consent information so they can record the
                        // retry's outcome.
                        updater.executor.execute(updateTask);
                    } else {
                        // When no retry starts, both conditions are logged so it is clear which
                        // one blocked it.
                        Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + information.consentInfoUpdateHasBeenCalled() + ", retryRequestIsInProgress=" + information.retryRequestIsInProgress());
                    }

                } else if (information.requirementStatus() == PrivacyOptionsStatus.NOT_REQUIRED) {
                    // When privacy options are not required, the listener is told so through a
                    // posted task.
                    MainThread.handler.post(new NotRequiredTask(listener));
                } else {
                    ConsentForm form = (ConsentForm) formLoader.formReference.get();
                    if (form != null) {

                        // Shows the cached form, then loads a new one on the loader's executor so
                        // a form is ready for the next request.
                        form.show(activity, listener);
                        Runnable runnable = () -> formLoader.loadForm();
                        formLoader.executor.execute(runnable);
                    } else {
                    // The consent information has no cached form even though the checks above
                    // passed, so NoFormTask notifies the listener.
                    MainThread.handler.post(new NoFormTask(listener));
                    }
                }
            } else if (item.getItemId() == R.id.versión) {
                MainActivity mainActivity = holder.mainActivity;
                MainActivity activity = mainActivity.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // About dialog built from its own layout, with three text lines and an editable
                // field.
                View vistaDialogo = mainActivity.layoutInflater.inflate(R.layout.dialogo_version, null);
                TextView texto1 = vistaDialogo.findViewById(R.id.texto1);
                TextView texto2 = vistaDialogo.findViewById(R.id.texto2);
                TextView texto3 = vistaDialogo.findViewById(R.id.texto3);
                EditText textoEditable = vistaDialogo.findViewById(R.id.textoEditable);
                // The dismiss listener receives the editable field together with the main
                // activity.
                builder.setOnDismissListener(new VersionDismissListener(mainActivity, textoEditable));
                builder.setIcon(AppCompatResources.getDrawable(activity, R.drawable.ic_info));
                builder.setTitle(R.string.versión);
                builder.setView(vistaDialogo);
                AlertDialog dialog = builder.create();
                // Each fixed line ends with a newline; the first combines the app name from
                // resources with a build label.
                texto1.setText(mainActivity.getString(R.string.app_name) + "\n5.1.1 (55)\n");
                texto2.setText(String.format("%s\n", "Jordan Miller"));
                texto3.setText(String.format("%s\n", "Diciembre 2023"));
                // The first and second lines share one click behaviour, and both listeners get the
                // dialog itself.
                texto1.setOnClickListener(new DeveloperStoreClickListener(mainActivity, dialog));
                texto2.setOnClickListener(new DeveloperStoreClickListener(mainActivity, dialog));
                ((LinearLayout) vistaDialogo.findViewById(R.id.layout)).setOnClickListener(new CountdownClickListener(mainActivity, textoEditable));
                dialog.show();
            } else if (item.getItemId() == R.id.salir) {
                // closeApp is called with true.
                holder.mainActivity.closeApp(true);
            }
        }
    }
}

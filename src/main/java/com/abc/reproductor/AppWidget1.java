/*
 * Drives a home-screen app widget from the state that the ServicioReproduccionMedios service
 * publishes in static fields and in local broadcasts. Each system callback copies the service
 * state, player state and artwork resource into instance fields, then buildViews turns them into a
 * complete RemoteViews that is pushed to the widget ids. That can be a loading or message screen,
 * a progress screen with a cancel button, or the player with track details and buttons that start
 * the service. One instance is registered with LocalBroadcastManager and kept in a static field.
 * It rebuilds on "widget_metadatos" only when something changed, and it sends partial updates for
 * "widget_progreso" through updateProgress.
 */
package com.abc.reproductor;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.MediaMetadata;

import java.io.File;


/* ---------------- widget layout 1 ---------------- */
public class AppWidget1 extends AppWidgetProvider {

    /**
     * Layout inflated by every new RemoteViews in this class, in both buildViews and the progress
     * branch of onReceive.
     */
    public final int layoutId = R.layout.widget_expandido_1;
    /**
     * Used in onReceive to list every widget id bound to this provider, so one update reaches all
     * placed copies.
     */
    public final Class widgetClass = AppWidget1.class;

    /**
     * Holds the last RemoteViews built; buildViews replaces it and updateProgress adds actions to
     * it, so updateProgress needs it already set.
     */
    public RemoteViews views = null;

    /**
     * Selects the screen in buildViews and updateProgress: 1 and 2 loading, 3 and 4 a message
     * only, 5 and 6 progress with cancel, 7 the player; any other value leaves only the open-app
     * click.
     */
    public int  serviceState;
    public int  playerState;
    public int  artworkResId;
    public boolean imageEnabled = true;
    /**
     * Kept only for the reference comparison in onReceive, so a new metadata object triggers a
     * rebuild even when the four state values match.
     */
    private MediaMetadata shownMetadata;
    /**
     * Static so that onRestored and onDisabled can unregister the instance that registered
     * earlier, not the instance the system created for the current callback.
     */
    private static AppWidget1 registeredReceiver = null;

    /* ---------------- helpers ---------------- */



    public final void updateProgress(Context ctx, long max, long progress) {
        // From API 28 the RemoteViews copy constructor is available, so the actions below go onto
        // a copy of the current views instead of the same object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            views = new RemoteViews(views);
        }
        switch (serviceState) {
            // States 1 and 2 only get an indeterminate bar; the max and progress arguments are
            // ignored.
            case 1, 2 -> views.setProgressBar(R.id.barraProgreso1, 100, 0, true);

            case 5, 6 -> {
                String description = ctx.getString(serviceState == 6 ? R.string.cargando5 : R.string.cargando1);
                // A negative progress makes the bar indeterminate, hides the percentage text
                // (INVISIBLE keeps its space) and removes the cancel button entirely (GONE).
                views.setProgressBar(R.id.barraProgreso1, (int) max, (int) progress, progress < 0L);
                views.setTextViewText(R.id.textoPresentación1, description);
                views.setViewVisibility(R.id.textoProgreso1, progress >= 0L ? View.VISIBLE : View.INVISIBLE);
                views.setViewVisibility(R.id.botónCancelar, progress >= 0L ? View.VISIBLE : View.GONE);
                // For example, progress 42 writes "42%"; progress -1 writes an empty string.
                views.setTextViewText(R.id.textoProgreso1, progress >= 0L ? String.format("%d%%", progress) : "");
            }
            case 7 -> {
                // Values arrive in milliseconds and are divided by 1000 before formatting:
                // progress 65000 becomes 65 seconds, max 180000 becomes 180.
                String durationToUpdate = Global.formatSeconds((int) (progress / 1000F));
                durationToUpdate += " / " + Global.formatSeconds((long) (max / 1000F));
                views.setTextViewText(R.id.tiempo, durationToUpdate);
                views.setProgressBar(R.id.barraProgreso, (int) max, (int) progress, false);
            }

        }
    }



    public final void buildViews(Context ctx, boolean setImage) {
        // Starts from a fresh RemoteViews each time, so views set by an earlier state never carry
        // over.
        views = new RemoteViews(ctx.getPackageName(), layoutId);
        // click general abre app
        Intent openApp = new Intent(ctx, MainActivity.class);
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later; request code 0 is
        // fine because this is the only activity PendingIntent here.
        views.setOnClickPendingIntent(R.id.widget, PendingIntent.getActivity(ctx, 0, openApp, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        // Read before the switch and stored, so onReceive can later tell whether the service has
        // moved on to another metadata object.
        MediaMetadata meta = ServicioReproduccionMedios.currentMetadata ;
        shownMetadata = meta;
        // inicializamos descripción según estado del servicio
        String description = null;
        // States 1 to 4 fall through to the two text updates at the end of the method; 5, 6, 7 and
        // any other value return early.
        switch (serviceState) {
            case 1 , 2 -> {
                description = ctx.getString(R.string.cargando0);
                if (serviceState == 2) {
                    description = ctx.getString(R.string.cargando4);
                }
                // The player layout is hidden while the loading row is shown; the percentage text
                // stays invisible until updateProgress gets a non-negative value.
                views.setViewVisibility(R.id.layout, View.INVISIBLE);
                views.setViewVisibility(R.id.botónCancelar, View.GONE);
                views.setViewVisibility(R.id.progresoCarga, View.VISIBLE);
                views.setViewVisibility(R.id.layoutProgreso, View.VISIBLE);
                views.setViewVisibility(R.id.textoProgreso1, View.INVISIBLE);
            }
            case 5, 6 -> {
                description = ctx.getString(R.string.cargando1);
                description = serviceState == 6 ? ctx.getString(R.string.cargando5) : description;
                views.setViewVisibility(R.id.layout, View.INVISIBLE);
                views.setViewVisibility(R.id.botónCancelar, View.VISIBLE);
                views.setViewVisibility(R.id.progresoCarga, View.VISIBLE);
                views.setViewVisibility(R.id.layoutProgreso, View.VISIBLE);
                // State 5 or 6 writes its own description here because the return below skips the
                // shared text updates at the end.
                views.setTextViewText(R.id.textoProgreso1, null);
                views.setTextViewText(R.id.textoPresentación1, description);
                // establecer intent del botón cancelar de errores
                Intent iBtnCancelar = new Intent("cancelarOperación", null, ctx, ServicioReproduccionMedios.class);
                views.setOnClickPendingIntent(R.id.botónCancelar, PendingIntent.getService(ctx, 0, iBtnCancelar, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                return;
            }
            case 3 -> {
                description = ctx.getString(R.string.textoAnalisisRequerido);
                views.setViewVisibility(R.id.layout, View.INVISIBLE);
                views.setViewVisibility(R.id.botónCancelar, View.GONE);
                views.setViewVisibility(R.id.progresoCarga, View.VISIBLE);
                views.setViewVisibility(R.id.layoutProgreso, View.GONE);
            }
            case 4 -> {
                description = ctx.getString(R.string.errorPermisos);
                views.setViewVisibility(R.id.layout, View.INVISIBLE);
                views.setViewVisibility(R.id.botónCancelar, View.GONE);
                views.setViewVisibility(R.id.progresoCarga, View.VISIBLE);
                views.setViewVisibility(R.id.layoutProgreso, View.GONE);
            }
            case 7 -> {
                // establecer intent del botón atrás
                Intent intento = new Intent("PISTA_ANTERIOR", null, ctx, ServicioReproduccionMedios.class);
                // All buttons share request code 0. They still get distinct PendingIntents because
                // their actions differ, and the action is part of Intent equality.
                views.setOnClickPendingIntent(R.id.Anterior, PendingIntent.getService(ctx, 0, intento, PendingIntent.FLAG_IMMUTABLE));
                // establecer intent del botón Play/Pausa
                intento = new Intent("PLAY_PAUSA", null, ctx, ServicioReproduccionMedios.class);
                views.setOnClickPendingIntent(R.id.PlayPausa, PendingIntent.getService(ctx, 0, intento, PendingIntent.FLAG_IMMUTABLE));
                // establecer intent del botón siguiente
                intento = new Intent("PISTA_SIGUIENTE", null, ctx, ServicioReproduccionMedios.class);
                views.setOnClickPendingIntent(R.id.Siguiente, PendingIntent.getService(ctx, 0, intento, PendingIntent.FLAG_IMMUTABLE));
                // establecer intent del botón Da capo
                intento = new Intent("REPLAY", null, ctx, ServicioReproduccionMedios.class);
                views.setOnClickPendingIntent(R.id.Replay, PendingIntent.getService(ctx, 0, intento, PendingIntent.FLAG_IMMUTABLE));
                // establecer intent del botón Cerrar reproductor
                intento = new Intent("CERRAR", null, ctx, ServicioReproduccionMedios.class);
                views.setOnClickPendingIntent(R.id.Cerrar, PendingIntent.getService(ctx, 0, intento, PendingIntent.FLAG_IMMUTABLE));
                // establecer intent del botón Lista anterior
                intento = new Intent("LISTA_ANTERIOR", null, ctx, ServicioReproduccionMedios.class);
                views.setOnClickPendingIntent(R.id.AnteriorLista, PendingIntent.getService(ctx, 0, intento, PendingIntent.FLAG_IMMUTABLE));
                // establecer intent del botón Lista siguiente
                intento = new Intent("LISTA_SIGUIENTE", null, ctx, ServicioReproduccionMedios.class);
                views.setOnClickPendingIntent(R.id.SiguienteLista, PendingIntent.getService(ctx, 0, intento, PendingIntent.FLAG_IMMUTABLE));
                // mostrar layout de título
                views.setViewVisibility(R.id.layout, View.VISIBLE);
                views.setViewVisibility(R.id.progresoCarga, View.INVISIBLE);
                views.setViewVisibility(R.id.texto, View.INVISIBLE);
                if (meta != null) {
                    // información de la pista
                    views.setTextViewText(R.id.númeroPista, '#' + (meta.trackNumber == null ? "" : meta.trackNumber.toString()));
                    // Falls back to displayTitle when no title is set.
                    views.setTextViewText(R.id.título, meta.title == null ? meta.displayTitle : meta.title);
                    views.setTextViewText(R.id.álbum, meta.albumTitle);
                    views.setTextViewText(R.id.intérprete, meta.artist);
                    views.setTextViewText(R.id.compositor, meta.composer);
                    views.setTextViewText(R.id.género, meta.genre);
                    if (meta.extras != null) {
                        views.setTextViewText(R.id.fracción, meta.extras.getString("fracción"));
                        // The bitrate is turned into a whole number of kilobits, truncated: 320000
                        // gives 320. A missing key reads as 0 from Bundle.getInt.
                        views.setTextViewText(R.id.tasaBits, ctx.getString(R.string.hintInfoTasaBits, (int) ((float) meta.extras.getInt("bitrate") / 1000F)));
                        String path = meta.extras.getString("pathData");
                        // Only the folder name is shown: "/music/Album/song.mp3" gives parent
                        // "/music/Album", whose name is "Album". A path with no parent leaves the
                        // field empty.
                        String parent = path == null ? null : new File(path).getParent();
                        views.setTextViewText(R.id.carpeta, parent != null ? new File(parent).getName() : null);
                    } else {
                        views.setTextViewText(R.id.fracción, null);
                        views.setTextViewText(R.id.tasaBits, null);
                        views.setTextViewText(R.id.carpeta, null);
                    }
                    // When false, the image view gets no action in this fresh RemoteViews.
                    if (setImage) {
                        // Resource id 0 means the service's current bitmap is shown with filter
                        // color 0. Any other id shows that drawable with a black color filter.
                        if (artworkResId == 0) {
                            views.setImageViewBitmap(R.id.imagen, ServicioReproduccionMedios.imagenActual);
                            views.setInt(R.id.imagen, "setColorFilter", 0);
                        } else {
                            views.setImageViewResource(R.id.imagen, artworkResId);
                            views.setInt(R.id.imagen, "setColorFilter", Color.BLACK);
                        }
                    }
                }
                // asegurar que el conmutador se encuentra establecido hacia el botón de información de pista
                views.setDisplayedChild(R.id.conmutadorEstadoReproductor, 0);

                // establecer imagen del botón Estado
                if (playerState == 2) {
                    views.setImageViewResource(R.id.PlayPausa, R.drawable.icrn_pausa);
                    views.setImageViewResource(R.id.Estado, R.drawable.icrn_play);
                } else {
                    views.setImageViewResource(R.id.PlayPausa, R.drawable.icrn_play);
                    switch (playerState) {
                        case 0 ->
                                views.setImageViewResource(R.id.Estado, R.drawable.icrn_detener);
                        case 3 ->
                                views.setImageViewResource(R.id.Estado, R.drawable.icrn_pausa);
                        case 1 -> {
                            // conmutar la información del botón Estado hacia el indicador de progreso.
                            views.setDisplayedChild(R.id.conmutadorEstadoReproductor, 1);
                            return;
                        }
                    }
                }
                // Returns so the shared description text at the end is not written over the player
                // layout.
                return;
            }
            default -> {
                return;
            }
        }
        // Reached only for states 1 to 4, which set description but do not write it themselves.
        views.setTextViewText(R.id.textoProgreso1, null);
        views.setTextViewText(R.id.textoPresentación1, description);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context ctx, AppWidgetManager manager, int id, Bundle options) {
        super.onAppWidgetOptionsChanged(ctx, manager, id, options);
        // Reads the live service fields, then rebuilds with the image and pushes to the one widget
        // whose size options changed.
        serviceState = ServicioReproduccionMedios.estadoServicio;
        playerState = ServicioReproduccionMedios.estadoReproductor;
        artworkResId = ServicioReproduccionMedios.recursoDrawableItemActual;
        buildViews(ctx, true);
        AppWidgetManager.getInstance(ctx).updateAppWidget(new int[]{id}, views);
    }

    /* ---------------- lifecycle ---------------- */

    @Override
    public final void onEnabled(Context ctx) {
        super.onEnabled(ctx);
        IntentFilter filtro = new IntentFilter();
        filtro.addAction("widget_metadatos");
        filtro.addAction("widget_progreso");
        // Registers this instance for the service's local broadcasts; registeredReceiver records
        // it so later callbacks can unregister it.
        LocalBroadcastManager.getInstance(ctx).registerReceiver(this, filtro);
        registeredReceiver = this;
        serviceState = ServicioReproduccionMedios.estadoServicio;
        playerState = ServicioReproduccionMedios.estadoReproductor;
        artworkResId = ServicioReproduccionMedios.recursoDrawableItemActual;
        buildViews(ctx, true);
    }

    @Override
    public final void onUpdate(Context ctx, AppWidgetManager mgr, int[] ids) {
        super.onUpdate(ctx, mgr, ids);
        // Reloads service state because this instance may be new, then pushes the rebuilt views to
        // all ids in the request.
        serviceState = ServicioReproduccionMedios.estadoServicio;
        playerState = ServicioReproduccionMedios.estadoReproductor;
        artworkResId = ServicioReproduccionMedios.recursoDrawableItemActual;
        buildViews(ctx, true);
        AppWidgetManager.getInstance(ctx).updateAppWidget(ids, views);
    }


    @Override
    public final void onRestored(Context ctx, int[] oldIds, int[] newIds) {
        super.onRestored(ctx, oldIds, newIds);
        // register receiver
        IntentFilter filtro = new IntentFilter();
        filtro.addAction("widget_metadatos");
        filtro.addAction("widget_progreso");
        // Unregistering the earlier instance first keeps a single receiver, so each local
        // broadcast is handled only once.
        if (registeredReceiver != null)
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(registeredReceiver);
        LocalBroadcastManager.getInstance(ctx).registerReceiver(this, filtro);
        registeredReceiver = this;

        serviceState = ServicioReproduccionMedios.estadoServicio;
        playerState = ServicioReproduccionMedios.estadoReproductor;
        artworkResId = ServicioReproduccionMedios.recursoDrawableItemActual;
        buildViews(ctx, true);
        /* push a fresh UI instantly */
        AppWidgetManager.getInstance(ctx).updateAppWidget(newIds, views);
    }

    @Override
    public final void onDisabled(Context ctx) {
        try {
            // Falls back to this instance when none was recorded. Any IllegalArgumentException is
            // ignored so that super.onDisabled still runs.
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(registeredReceiver != null ? registeredReceiver : this);
            registeredReceiver = null;
        } catch (IllegalArgumentException ignored) {
        }
        super.onDisabled(ctx);
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        // Lets AppWidgetProvider dispatch system widget broadcasts to the callbacks above before
        // the local actions are checked.
        super.onReceive(ctx, intent);
        AppWidgetManager mgr = AppWidgetManager.getInstance(ctx);
        int[] ids = mgr.getAppWidgetIds(new ComponentName(ctx, widgetClass));
        // System broadcasts that carry no action stop here, as does any broadcast arriving when no
        // ids are returned.
        if (ids == null || intent.getAction() == null)
            return;
        if (intent.getAction().equals("widget_metadatos")) {
            // Missing extras default to service state 1, player state 0, the generic audio
            // drawable and image enabled.
            int st = intent.getIntExtra("EstadoServicio", 1);
            int sr = intent.getIntExtra("EstadoReproductor", 0);
            int art = intent.getIntExtra("recursoDrawableItemActual", R.drawable.ica_archivo_audio);
            boolean setImage = intent.getBooleanExtra("establecerImagen", true);
            // The widget is rebuilt and pushed only when one of the four values or the current
            // metadata differs from what this registered instance last stored. An identical
            // broadcast changes nothing.
            if (serviceState != st || playerState != sr || artworkResId != art || imageEnabled != setImage
                    || shownMetadata != ServicioReproduccionMedios.currentMetadata) {
                serviceState = st;
                playerState = sr;
                artworkResId = art;
                imageEnabled = setImage;
                buildViews(ctx, setImage);
                if (playerState == 0)
                    updateProgress(ctx, 1L, 0L);
                mgr.updateAppWidget(ids, views);
            }
        } else if (intent.getAction().equals("widget_progreso")) {
            // Updates the states used by updateProgress without a full rebuild, so the stored
            // artwork and metadata stay as they were.
            serviceState = intent.getIntExtra("EstadoServicio", 1);
            playerState = intent.getIntExtra("EstadoReproductor", 0);
            // A fresh RemoteViews carries only the progress actions. Missing extras give max 100
            // and progress 0.
            views = new RemoteViews(ctx.getPackageName(), layoutId);
            updateProgress(ctx, intent.getLongExtra("max", 100L), intent.getLongExtra("progreso", 0L));
            // A partial update merges only the progress actions into the widget already shown.
            mgr.partiallyUpdateAppWidget(ids, views);
        }
    }

}

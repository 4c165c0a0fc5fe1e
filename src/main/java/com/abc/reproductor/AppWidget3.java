/*
 * Drives the compact home-screen widget for the playback service, on the same scheme as the
 * expanded variant but with a smaller layout. System callbacks copy the service's static state
 * into instance fields and rebuild the full RemoteViews tree with refreshViews. Local broadcasts
 * from the service either rebuild it when the cached state or metadata changed
 * ("widget_metadatos"), or send progress-only actions as a partial update ("widget_progreso"). In
 * the player state, only previous, play/pause and next buttons are wired, along with title, album,
 * artist, image and a progress bar without time text.
 */
package com.abc.reproductor;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.MediaMetadata;

/**
 * All callbacks share the instance fields below, so the last callback to run determines what
 * refreshViews and updateProgress render.
 */
public class AppWidget3 extends AppWidgetProvider {

    // Estado del servicio, del reproductor y recurso de imagen del elemento actual
    public int estadoServicio, estadoReproductor, recursoImagen;
    /**
     * Compact layout inflated for every tree; all view ids used below are resolved against it.
     */
    public final int layoutId=R.layout.widget_compacto_1;
    /**
     * Used to list every placed widget of this provider, so one broadcast updates all of them.
     */
    public final Class providerClass = AppWidget3.class;
    /**
     * Last built view tree. It stays null until refreshViews or a progress broadcast runs on this
     * instance. updateProgress adds to it. The partial update in onReceive replaces it with a tree
     * holding only progress actions.
     */
    public RemoteViews views=null;
    /**
     * Last value of the "establecerImagen" extra. It starts true like that extra's default and is
     * compared in onReceive.
     */
    public boolean establecerImagen=true;
    /**
     * Instance currently registered with LocalBroadcastManager, so a later instance can unregister it.
     */
    private static AppWidget3 receptorRegistrado=null;
    /**
     * Metadata shown by the last rebuild triggered in onReceive.
     */
    private MediaMetadata metadatosMostrados=null;

    public AppWidget3() {
        super();
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction("widget_metadatos");
        filter.addAction("widget_progreso");
        // Registers this instance for the service's two local actions and records it so that
        // onRestored and onDisabled can unregister it.
        LocalBroadcastManager.getInstance(context).registerReceiver(AppWidget3.this, filter);
        receptorRegistrado=AppWidget3.this;
        // refreshViews reads these instance fields, so they are copied from the service before the
        // build.
        estadoServicio= ServicioReproduccionMedios.estadoServicio;
        estadoReproductor= ServicioReproduccionMedios.estadoReproductor;
        recursoImagen= ServicioReproduccionMedios.recursoDrawableItemActual;
        // Builds the tree without pushing it to any widget.
        refreshViews(context,true);
    }

    @Override
    public final void onDisabled(Context context) {
        try {
            // Falls back to this instance when none is recorded. Here the field is cleared below
            // even if unregistering threw.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receptorRegistrado!=null?receptorRegistrado:AppWidget3.this);
        } catch (IllegalArgumentException ignore) {
            // El receptor no estaba registrado
        }
        receptorRegistrado=null;
        super.onDisabled(context);
    }

    @Override
    public final void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        IntentFilter filter = new IntentFilter();
        filter.addAction("widget_metadatos");
        filter.addAction("widget_progreso");
        // Removes the previously recorded receiver before registering this one, so only one
        // instance stays subscribed.
        if (receptorRegistrado!=null)
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receptorRegistrado);
        LocalBroadcastManager.getInstance(context).registerReceiver(AppWidget3.this, filter);
        receptorRegistrado=AppWidget3.this;
        estadoServicio= ServicioReproduccionMedios.estadoServicio;
        estadoReproductor= ServicioReproduccionMedios.estadoReproductor;
        recursoImagen= ServicioReproduccionMedios.recursoDrawableItemActual;
        refreshViews(context,true);
        AppWidgetManager appWidgetManager=AppWidgetManager.getInstance(context);
        // The rebuilt tree goes to the ids the widgets hold after the restore.
        appWidgetManager.updateAppWidget(newWidgetIds, views);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context,
                                          AppWidgetManager appWidgetManager,
                                          int appWidgetId,
                                          Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // Reloads the service state so the resized widget is drawn from current values.
        estadoServicio= ServicioReproduccionMedios.estadoServicio;
        estadoReproductor= ServicioReproduccionMedios.estadoReproductor;
        recursoImagen= ServicioReproduccionMedios.recursoDrawableItemActual;
        refreshViews(context,true);
        appWidgetManager =AppWidgetManager.getInstance(context);
        // Only the widget whose options changed is updated.
        appWidgetManager.updateAppWidget(new int[]{appWidgetId}, views);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The superclass dispatches the standard widget actions to the matching callbacks; the
        // service's two custom actions are handled below.
        super.onReceive(context, intent);
        // Get all ids
        AppWidgetManager appWidgetManager=AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, providerClass);
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        if (allWidgetIds != null && intent.getAction() != null) {
            if (intent.getAction().equals("widget_metadatos")){
                // Locals shadow the fields for the comparison. Missing extras default to service
                // state 1, player state 0, the generic audio-file drawable and true.
                int estadoServicio=intent.getIntExtra("EstadoServicio",1);
                int estadoReproductor=intent.getIntExtra("EstadoReproductor",0);
                int recursoDrawableItemActual=intent.getIntExtra("recursoDrawableItemActual",R.drawable.ica_archivo_audio);
                boolean establecerImagen=intent.getBooleanExtra("establecerImagen",true);
                // Rebuilds and pushes only when at least one of the four cached values or the
                // current metadata differs.
                if (!(this.estadoServicio==estadoServicio&&this.estadoReproductor==estadoReproductor&&this.recursoImagen==recursoDrawableItemActual&&this.establecerImagen==establecerImagen&&this.metadatosMostrados==ServicioReproduccionMedios.currentMetadata)){
                    // The metadata is compared by reference, so a new MediaMetadata object from
                    // the service triggers a rebuild even when its content is equal.
                    this.metadatosMostrados=ServicioReproduccionMedios.currentMetadata;
                    this.estadoServicio=estadoServicio;
                    this.estadoReproductor=estadoReproductor;
                    this.recursoImagen=recursoDrawableItemActual;
                    this.establecerImagen=establecerImagen;
                    // Passing false skips the image actions in state 7.
                    refreshViews(context,establecerImagen);
                    // For a stopped player, this zeroes the progress inside the same tree, so one
                    // full update carries both. In service state 7 that sets the bar to 0 of 1.
                    if (estadoReproductor==0) updateProgress(context,1,0);
                    // Full update: each widget's whole tree, click intents included, is replaced.
                    appWidgetManager.updateAppWidget(allWidgetIds, views);
                }
            }
            else if (intent.getAction().equals("widget_progreso")){
                int estadoServicio=intent.getIntExtra("EstadoServicio",1);
                int estadoReproductor=intent.getIntExtra("EstadoReproductor",0);
                // Only the service and player states are cached. The next metadata broadcast
                // compares its states against these.
                this.estadoServicio=estadoServicio;
                this.estadoReproductor=estadoReproductor;
                // Missing extras default to a maximum of 100 and a progress of 0.
                long max=intent.getLongExtra("max",100);
                long progreso=intent.getLongExtra("progreso",0);
                // Starts a tree holding only progress actions, which partiallyUpdateAppWidget
                // merges into each widget's current view. The previous intents and texts remain.
                // views keeps this tree until the next refreshViews.
                views=new RemoteViews(context.getPackageName(),layoutId);
                updateProgress(context,max,progreso);
                appWidgetManager.partiallyUpdateAppWidget(allWidgetIds, views);
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        estadoServicio= ServicioReproduccionMedios.estadoServicio;
        estadoReproductor= ServicioReproduccionMedios.estadoReproductor;
        recursoImagen= ServicioReproduccionMedios.recursoDrawableItemActual;
        // Full rebuild with images, pushed to the ids in the request.
        refreshViews(context,true);
        appWidgetManager =AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    /**
     * Replaces views with a tree chosen by estadoServicio: 1-2 progress area, 3-4 message only,
     * 5-6 progress with a cancel button, 7 player controls. Other values leave only the tap
     * action. Track text and bitmap come from the service's statics at call time.
     */
    public final void refreshViews(Context context,boolean establecerImagen){
        views=new RemoteViews(context.getPackageName(),layoutId);
        // Create an Intent to launch MainActivity
        Intent intent = new Intent(context, MainActivity.class);
        // Tapping the widget root opens MainActivity whatever the state.
        views.setOnClickPendingIntent(R.id.widget,PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE));
        MediaMetadata mediaMetadata= ServicioReproduccionMedios.currentMetadata;
        switch (estadoServicio){
            case 1:
            case 2:
                String mensaje1=context.getString(R.string.cargando0);
                // State 2 changes only the message string.
                if (estadoServicio==2)
                    mensaje1=context.getString(R.string.cargando4);
                views.setViewVisibility(R.id.layout,View.INVISIBLE);
                views.setViewVisibility(R.id.botónCancelar,View.GONE);
                views.setViewVisibility(R.id.progresoCarga,View.VISIBLE);
                views.setViewVisibility(R.id.layoutProgreso,View.VISIBLE);
                // The percentage text is hidden; updateProgress shows an indeterminate bar in
                // these states.
                views.setViewVisibility(R.id.textoProgreso1,View.INVISIBLE);
                views.setTextViewText(R.id.textoProgreso1,null);
                views.setTextViewText(R.id.textoPresentación1,mensaje1);
                break;
            case 3:
            case 4:
                String mensaje3=context.getString(R.string.textoAnalisisRequerido);
                if (estadoServicio==4){
                    mensaje3=context.getString(R.string.errorPermisos);
                }
                views.setViewVisibility(R.id.layout,View.INVISIBLE);
                views.setViewVisibility(R.id.botónCancelar,View.GONE);
                views.setViewVisibility(R.id.progresoCarga,View.VISIBLE);
                // States 3 and 4 remove the progress area and differ only in the message.
                views.setViewVisibility(R.id.layoutProgreso,View.GONE);
                views.setTextViewText(R.id.textoProgreso1,null);
                views.setTextViewText(R.id.textoPresentación1,mensaje3);
                break;
            case 5:
            case 6:
            {
                // Reuses mensaje1 from the case 1 group, which Java scopes to the whole switch
                // block.
                mensaje1=context.getString(R.string.cargando1);
                if (estadoServicio==6)
                    mensaje1=context.getString(R.string.cargando5);
                views.setViewVisibility(R.id.layout,View.INVISIBLE);
                // Visible at first; updateProgress hides it whenever the progress value is
                // negative.
                views.setViewVisibility(R.id.botónCancelar,View.VISIBLE);
                views.setViewVisibility(R.id.progresoCarga,View.VISIBLE);
                views.setViewVisibility(R.id.layoutProgreso,View.VISIBLE);
                views.setTextViewText(R.id.textoProgreso1,null);
                views.setTextViewText(R.id.textoPresentación1,mensaje1);
                // Sent to the service as a start command with action "cancelarOperación".
                Intent cancelarIntent=new Intent("cancelarOperación",null,context, ServicioReproduccionMedios.class);
                views.setOnClickPendingIntent(R.id.botónCancelar,
                        PendingIntent.getService(context, 0, cancelarIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE));
                break;
            }
            case 7:
            {
                // Three service intents share request code 0. Their actions differ, so each is a
                // separate PendingIntent.
                Intent pistaAnterior=new Intent("PISTA_ANTERIOR",null,context, ServicioReproduccionMedios.class);
                views.setOnClickPendingIntent(R.id.Anterior,PendingIntent.getService(context, 0, pistaAnterior,PendingIntent.FLAG_IMMUTABLE));
                Intent play=new Intent("PLAY_PAUSA",null,context, ServicioReproduccionMedios.class);
                views.setOnClickPendingIntent(R.id.PlayPausa,PendingIntent.getService(context, 0, play, PendingIntent.FLAG_IMMUTABLE));
                Intent pistaSiguiente=new Intent("PISTA_SIGUIENTE",null,context, ServicioReproduccionMedios.class);
                views.setOnClickPendingIntent(R.id.Siguiente,PendingIntent.getService(context, 0, pistaSiguiente,PendingIntent.FLAG_IMMUTABLE));
                views.setViewVisibility(R.id.layout,View.VISIBLE);
                views.setViewVisibility(R.id.progresoCarga,View.INVISIBLE);
                views.setViewVisibility(R.id.texto,View.INVISIBLE);
                // With null metadata, the text fields and image keep the layout's defaults.
                if (mediaMetadata!=null){
                    // Uses displayTitle when title is null.
                    views.setTextViewText(R.id.título,mediaMetadata.title!=null?mediaMetadata.title:mediaMetadata.displayTitle);
                    views.setTextViewText(R.id.álbum,mediaMetadata.albumTitle);
                    views.setTextViewText(R.id.intérprete,mediaMetadata.artist);
                    if (establecerImagen){
                        // A resource id of 0 means the service's current bitmap with filter color
                        // 0. Any other id draws that drawable tinted opaque black.
                        if (recursoImagen==0) {
                            views.setImageViewBitmap(R.id.imagen, ServicioReproduccionMedios.imagenActual);
                            views.setInt(R.id.imagen,"setColorFilter",0);
                        }
                        else {
                            views.setImageViewResource(R.id.imagen,recursoImagen);
                            views.setInt(R.id.imagen,"setColorFilter",0xFF000000);
                        }
                    }
                }
                // Pause icon only for player state 2; every other state shows the play icon.
                views.setImageViewResource(R.id.PlayPausa,estadoReproductor==2?R.drawable.icrn_pausa:R.drawable.icrn_play);
                break;
            }
        }
    }

    /**
     * Adds the actions for the current estadoServicio to views, which must already exist. On API
     * 28 and later, views is first replaced by a copy from the RemoteViews copy constructor,
     * available only from that level. States 3, 4 and unknown values add nothing.
     */
    public final void updateProgress(Context context,long max, long pos){
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.P) views= new RemoteViews(views);
        switch (estadoServicio){
            case 1:
            case 2:
            {
                // States 1 and 2 ignore the arguments and show an indeterminate bar.
                views.setProgressBar(R.id.barraProgreso1,100,0,true);
                break;
            }
            case 5:
            case 6:
            {
                String mensaje1=context.getString(R.string.cargando1);
                if (estadoServicio==6)
                    mensaje1=context.getString(R.string.cargando5);
                // A negative pos gives an indeterminate bar, a hidden percentage and a removed
                // cancel button. With pos 42 and max 100, the bar is at 42 and the text reads
                // "42%".
                views.setProgressBar(R.id.barraProgreso1,(int)max,(int)pos,pos<0);
                views.setTextViewText(R.id.textoPresentación1,mensaje1);
                views.setViewVisibility(R.id.textoProgreso1,pos>=0?View.VISIBLE:View.INVISIBLE);
                views.setViewVisibility(R.id.botónCancelar,pos>=0?View.VISIBLE:View.GONE);
                views.setTextViewText(R.id.textoProgreso1,pos>=0?String.format("%d%%",pos):"");
                break;
            }
            case 7:
            {
                // Player state: the bar gets max and pos cast to int and is never indeterminate;
                // this layout shows no time text.
                views.setProgressBar(R.id.barraProgreso,(int)max,(int)pos,false);
                break;
            }
        }
    }
}

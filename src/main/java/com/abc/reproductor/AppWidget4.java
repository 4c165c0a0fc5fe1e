/*
 * Keeps a home-screen media widget in step with the playback service's static state fields. Each
 * framework callback copies ServicioReproduccionMedios.estadoServicio, estadoReproductor and
 * recursoDrawableItemActual into fields and calls buildViews to make a fresh RemoteViews. Every
 * callback except onEnabled then pushes that RemoteViews to the widget ids. The local broadcasts
 * "widget_metadatos" and "widget_progreso" arrive through onReceive: the first rebuilds the whole
 * layout only when a shown value changed, and the second pushes just the progress bar as a partial
 * update. updateProgress adds its actions to the views that buildViews or onReceive last made, so
 * views must be set before it runs.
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
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media3.common.MediaMetadata;


public class AppWidget4 extends AppWidgetProvider
{
    /**
     * Layout inflated for every RemoteViews this class builds; the progress path inflates it too,
     * so partial updates target the same view ids.
     */
    public final int layoutId = R.layout.widget_compacto_2;
    /**
     * Builds the ComponentName that onReceive uses to look up every placed instance of this
     * widget.
     */
    public final Class providerClass = AppWidget4.class;

    /**
     * Replaced on each build; the callbacks and onReceive hand whatever is here to
     * AppWidgetManager.
     */
    public RemoteViews views = null;

    /**
     * Selects the branch in buildViews and updateProgress; only values 1 through 7 draw anything
     * beyond the click target.
     */
    public int playerState;
    /**
     * 2 shows the pause icon and any other value the play icon; 0 also resets the progress bar on
     * a metadata update.
     */
    public int playerStatus;

    /**
     * 0 means the service's current bitmap is shown instead of a drawable resource.
     */
    public int artworkResource;
    public boolean imageEnabled = true;

    /**
     * Static, so onRestored and onDisabled can unregister whichever instance registered last, not
     * only the instance running the callback.
     */
    private static AppWidget4 registeredReceiver = null;
    /**
     * Compared by reference in onReceive, so a new metadata object counts as a change even when
     * its contents are equal.
     */
    private MediaMetadata shownMetadata = null;

    @Override
    public final void onEnabled( Context context )
    {
        super.onEnabled( context );

        IntentFilter filter = new IntentFilter();
        filter.addAction( "widget_metadatos" );
        filter.addAction( "widget_progreso" );
        // LocalBroadcastManager delivers the two custom actions to this instance's onReceive; this
        // path registers without first unregistering an earlier receiver.
        LocalBroadcastManager.getInstance( context ).registerReceiver( this, filter );
        registeredReceiver = this;

        playerState = ServicioReproduccionMedios.estadoServicio;
        playerStatus = ServicioReproduccionMedios.estadoReproductor;

        artworkResource = ServicioReproduccionMedios.recursoDrawableItemActual;

        // Builds views for later use but pushes nothing to the widgets here.
        buildViews( context, true );
    }

    @Override
    public final void onRestored( Context context, int oldWidgetIds[], int newWidgetIds[] )
    {
        super.onRestored( context, oldWidgetIds, newWidgetIds );

        IntentFilter filter = new IntentFilter();
        filter.addAction( "widget_metadatos" );
        filter.addAction( "widget_progreso" );
        // Drops the previous static receiver first, so this path leaves a single registration,
        // held by this instance.
        if ( registeredReceiver != null )
            LocalBroadcastManager.getInstance( context ).unregisterReceiver( registeredReceiver );
        LocalBroadcastManager.getInstance( context ).registerReceiver( this, filter );
        registeredReceiver = this;

        playerState = ServicioReproduccionMedios.estadoServicio;
        playerStatus = ServicioReproduccionMedios.estadoReproductor;

        artworkResource = ServicioReproduccionMedios.recursoDrawableItemActual;

        buildViews( context, true );

        // Restored widgets carry new ids, so the views go to newWidgetIds rather than the old
        // ones.
        AppWidgetManager.getInstance( context ).updateAppWidget( newWidgetIds, views );
    }

    @Override
    public final void onUpdate( Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds )
    {
        super.onUpdate( context, appWidgetManager, appWidgetIds );

        playerState = ServicioReproduccionMedios.estadoServicio;
        playerStatus = ServicioReproduccionMedios.estadoReproductor;

        artworkResource = ServicioReproduccionMedios.recursoDrawableItemActual;

        buildViews( context, true );

        // Full update: each listed widget is replaced by this layout and its actions.
        AppWidgetManager.getInstance( context ).updateAppWidget( appWidgetIds, views );
    }

    @Override
    public final void onAppWidgetOptionsChanged( Context context, AppWidgetManager appWidgetManager,
                                           int appWidgetId, Bundle newOptions )
    {
        super.onAppWidgetOptionsChanged( context, appWidgetManager, appWidgetId, newOptions );

        playerState = ServicioReproduccionMedios.estadoServicio;
        playerStatus = ServicioReproduccionMedios.estadoReproductor;

        artworkResource = ServicioReproduccionMedios.recursoDrawableItemActual;

        buildViews( context, true );

        // Only the widget whose options changed gets the rebuilt views.
        AppWidgetManager.getInstance( context ).updateAppWidget( new int[]{appWidgetId}, views );
    }

    @Override
    public final void onDisabled( Context context )
    {
        // If unregisterReceiver throws, the catch skips the reset, so registeredReceiver keeps its
        // value.
        try
        {
            if ( registeredReceiver != null )
                LocalBroadcastManager.getInstance( context ).unregisterReceiver( registeredReceiver );
            registeredReceiver = null;
        }
        catch ( IllegalArgumentException e )
        { }
        super.onDisabled( context );
    }

    @Override
    public final void onReceive( Context context, Intent intent )
    {
        // The base class dispatches the standard widget actions to onUpdate, onEnabled and the
        // other callbacks; the two custom actions are handled below.
        super.onReceive( context, intent );

        ComponentName name = new ComponentName( context, providerClass );
        // All placed instances of this provider get the same update.
        int[] widgetIds = AppWidgetManager.getInstance( context ).getAppWidgetIds( name );
        if ( widgetIds != null && intent.getAction() != null )
        {
            if ( intent.getAction().equals( "widget_metadatos" ) )
            {
                // Missing extras default to service state 1 (a loading screen in buildViews),
                // player status 0 and the generic audio-file drawable.
                int newPlayerState = intent.getIntExtra( "EstadoServicio", 1 );
                int newPlayerStatusValue = intent.getIntExtra( "EstadoReproductor", 0 );
                int newAlbumArtResId = intent.getIntExtra( "recursoDrawableItemActual", R.drawable.ica_archivo_audio );
                boolean newEstablecerImagen = intent.getBooleanExtra( "establecerImagen", true );

                // Rebuild and push only when something drawn from these four values or the
                // service's current metadata changed. A repeated metadata broadcast costs no
                // RemoteViews update.
                boolean forceUpdate = shownMetadata != ServicioReproduccionMedios.currentMetadata ||
                                      playerState != newPlayerState ||
                                      playerStatus != newPlayerStatusValue ||
                                      artworkResource != newAlbumArtResId ||
                                      imageEnabled != newEstablecerImagen;
                if ( forceUpdate )
                {
                    // Fields are stored before buildViews because it reads them rather than the
                    // intent.
                    playerState = newPlayerState;
                    playerStatus = newPlayerStatusValue;

                    artworkResource = newAlbumArtResId;
                    imageEnabled = newEstablecerImagen;

                    buildViews( context, newEstablecerImagen );

                    // Status 0 resets the bar to max 1, progress 0: in state 7 that draws an empty
                    // playback bar, and in states 5 and 6 it shows "0%".
                    if ( playerStatus == 0 )
                        updateProgress( context, 1, 0 );

                    AppWidgetManager.getInstance( context ).updateAppWidget( widgetIds, views );
                }
            }
            else if ( intent.getAction().equals( "widget_progreso" ) )
            {
                playerState = intent.getIntExtra( "EstadoServicio", 1 );
                playerStatus = intent.getIntExtra( "EstadoReproductor", 0 );

                // A fresh RemoteViews holding only progress actions; partiallyUpdateAppWidget
                // applies them on top of what the widget already shows instead of replacing the
                // layout.
                views = new RemoteViews( context.getPackageName(), layoutId );
                // Missing extras give max 100 and progress 0.
                updateProgress( context, intent.getLongExtra( "max", 100 ), intent.getLongExtra( "progreso", 0 ) );

                AppWidgetManager.getInstance( context ).partiallyUpdateAppWidget( widgetIds, views );
            }
        }
    }

    /**
     * Rebuilds views from playerState, playerStatus and artworkResource plus the service's current
     * metadata and bitmap. When establecerImagen is false, the image view gets no image action.
     * Tapping anywhere on the widget opens MainActivity, and a playerState outside 1 to 7 leaves
     * every view as the layout defines it.
     */
    public final void buildViews( Context context, boolean establecerImagen )
    {
        views = new RemoteViews( context.getPackageName(), layoutId );

        Intent clickIntent = new Intent( context, MainActivity.class );
        views.setOnClickPendingIntent( R.id.widget, PendingIntent.getActivity( context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE ) );

        MediaMetadata metadata = ServicioReproduccionMedios.currentMetadata;
        // Recorded so onReceive can tell whether the service's metadata object changed since this
        // build.
        shownMetadata = metadata;
        switch ( playerState )
        {
            // States 1 and 2 show a loading text with an indeterminate spinner and hide the player
            // layout; 2 only swaps the text.
            case 1:
            case 2:
                String textoCarga0 = context.getString( R.string.cargando0 );
                if ( playerState == 2 )
                    textoCarga0 = context.getString( R.string.cargando4 );

                views.setTextViewText( R.id.textoProgreso1, null );
                views.setTextViewText( R.id.textoPresentación1, textoCarga0 );

                views.setViewVisibility( R.id.layout, View.INVISIBLE );
                views.setViewVisibility( R.id.botónCancelar, View.GONE );
                views.setViewVisibility( R.id.progresoCarga, View.VISIBLE );
                views.setViewVisibility( R.id.layoutProgreso, View.VISIBLE );
                views.setViewVisibility( R.id.textoProgreso1, View.INVISIBLE );
                break;

            // States 3 and 4 show a message with layoutProgreso gone; 4 picks the permissions
            // error text.
            case 3:
            case 4:
                String mensaje = context.getString( R.string.textoAnalisisRequerido );
                if ( playerState == 4 )
                    mensaje = context.getString( R.string.errorPermisos );

                views.setViewVisibility( R.id.layout, View.INVISIBLE );
                views.setViewVisibility( R.id.botónCancelar, View.GONE );
                views.setViewVisibility( R.id.progresoCarga, View.VISIBLE );
                views.setViewVisibility( R.id.layoutProgreso, View.GONE );

                views.setTextViewText( R.id.textoProgreso1, null );
                views.setTextViewText( R.id.textoPresentación1, mensaje );
                break;

            // States 5 and 6 show a loading text with a cancel button that starts the service with
            // action "cancelarOperación".
            case 5:
            case 6:
                String textoCarga1 = context.getString( R.string.cargando1 );
                if ( playerState == 6 )
                    textoCarga1 = context.getString( R.string.cargando5 );

                views.setViewVisibility( R.id.layout, View.INVISIBLE );
                views.setViewVisibility( R.id.botónCancelar, View.VISIBLE );
                views.setViewVisibility( R.id.progresoCarga, View.VISIBLE );
                views.setViewVisibility( R.id.layoutProgreso, View.VISIBLE );
                views.setTextViewText( R.id.textoProgreso1, null );
                views.setTextViewText( R.id.textoPresentación1, textoCarga1 );

                Intent intent = new Intent( "cancelarOperación", null, context, ServicioReproduccionMedios.class );
                views.setOnClickPendingIntent( R.id.botónCancelar, PendingIntent.getService( context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE ) );
                break;

            // State 7 is the player. The three intents share request code 0 but differ in action,
            // so each gets its own PendingIntent.
            case 7:
                Intent iAnterior = new Intent( "PISTA_ANTERIOR", null, context, ServicioReproduccionMedios.class );
                views.setOnClickPendingIntent( R.id.Anterior, PendingIntent.getService( context, 0, iAnterior, PendingIntent.FLAG_IMMUTABLE ) );

                Intent iPausa = new Intent( "PLAY_PAUSA", null, context, ServicioReproduccionMedios.class );
                views.setOnClickPendingIntent( R.id.PlayPausa, PendingIntent.getService( context, 0, iPausa, PendingIntent.FLAG_IMMUTABLE ) );

                Intent iSiguiente = new Intent( "PISTA_SIGUIENTE", null, context, ServicioReproduccionMedios.class );
                views.setOnClickPendingIntent( R.id.Siguiente, PendingIntent.getService( context, 0, iSiguiente, PendingIntent.FLAG_IMMUTABLE ) );

                views.setViewVisibility( R.id.layout, View.VISIBLE );
                views.setViewVisibility( R.id.progresoCarga, View.INVISIBLE );
                views.setViewVisibility( R.id.texto, View.INVISIBLE );

                if ( metadata != null )
                {
                    // Falls back to displayTitle when title is null.
                    views.setTextViewText( R.id.título, metadata.title == null ? metadata.displayTitle : metadata.title );
                    views.setTextViewText( R.id.álbum, metadata.albumTitle );
                    views.setTextViewText( R.id.intérprete, metadata.artist );

                    if ( establecerImagen )
                    {
                        // When artworkResource is 0, imagenActual is shown with color filter 0,
                        // which is fully transparent, so the bitmap keeps its own colors. Any
                        // other value shows that drawable tinted white.
                        if (artworkResource == 0) {
                            views.setImageViewBitmap(R.id.imagen, ServicioReproduccionMedios.imagenActual);
                            views.setInt(
                                    R.id.imagen,
                                    "setColorFilter",
                                    0
                            );
                        } else {
                            views.setImageViewResource(
                                    R.id.imagen,
                                    artworkResource
                            );
                            views.setInt(
                                    R.id.imagen,
                                    "setColorFilter",
                                    Color.WHITE
                            );
                        }
                    }
                }

                if ( playerStatus == 2 )
                    views.setImageViewResource( R.id.PlayPausa, R.drawable.icrn_pausa );
                else
                    views.setImageViewResource( R.id.PlayPausa, R.drawable.icrn_play );
                break;
        }
    }

    /**
     * Adds progress actions to the current views, so buildViews or a fresh RemoteViews must have
     * set it first. The casts to int keep only the low 32 bits of max and progress.
     */
    public final void updateProgress( Context context, long max, long progress )
    {
        // From API 28 the RemoteViews copy constructor makes a new object that holds the earlier
        // actions, so later actions leave the previous object as it was; older versions add to the
        // same object.
        if ( Build.VERSION.SDK_INT >= 28 )
            views = new RemoteViews( views );

        switch ( playerState )
        {
            case 1:
            case 2:
                // Indeterminate bar; max and progress are ignored in these states.
                views.setProgressBar( R.id.barraProgreso1, 100, 0, true );
                break;

            case 3:
            case 4:
                break;

            case 5:
            case 6:
                String textoCarga1 = context.getString( R.string.cargando1 );
                if ( playerState == 6 )
                    textoCarga1 = context.getString( R.string.cargando5 );

                // Example: max 100 and progress 42 give a bar at 42 of 100, the text "42%" and a
                // visible cancel button. Progress -1 gives a spinning bar, empty text and the
                // cancel button gone.
                views.setProgressBar( R.id.barraProgreso1, (int) max, (int) progress, progress < 0 );
                views.setTextViewText( R.id.textoPresentación1, textoCarga1 );
                views.setViewVisibility( R.id.textoProgreso1, progress >= 0 ? View.VISIBLE : View.INVISIBLE );
                views.setViewVisibility( R.id.botónCancelar, progress >= 0 ? View.VISIBLE : View.GONE );
                views.setTextViewText( R.id.textoProgreso1, progress >= 0 ? String.format( "%d%%", progress ) : "" );
                break;

            case 7:
                // Playback position goes to barraProgreso, a separate view from the loading bar
                // barraProgreso1, and is never indeterminate.
                views.setProgressBar( R.id.barraProgreso, (int) max, (int) progress, false );
                break;
        }
    }
}

/*
 * Runs the media library screen, which browses the playback service's catalogue through a Media3
 * MediaBrowser and shows the results in one RecyclerView. onCreate binds the views, sets up the
 * bottom-sheet mini player and then connects the browser. Navigation goes through loadLibraryRoot
 * or loadChildren, which clear the view with resetLibraryView and hand the asynchronous result to
 * callback objects on the main executor. buildBottomBar rebuilds the bottom action buttons for the
 * current category and album filter. Playback state lives in static fields of
 * ServicioReproduccionMedios; it is copied into playbackState, playerState and currentMetadata and
 * drawn by refreshMiniPlayer.
 */
package com.abc.reproductor;

import android.app.KeyguardManager;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.SessionToken;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddToNewListListener;
import unnamed.AppBarOffsetListener;
import unnamed.BottomBarClickListener;
import unnamed.BottomBarLayoutListener;
import unnamed.BottomSheetToggleListener;
import unnamed.BrowserConnectCallback;
import unnamed.BrowserListener;
import unnamed.CancelDialogListener;
import unnamed.CancelListener;
import unnamed.DefaultDirectoryClickListener;
import unnamed.DialogShowListener;
import unnamed.EditorActionListener;
import unnamed.LibraryLoadCallback;
import unnamed.LibraryRootCallback;
import unnamed.MediaListAdapter;
import unnamed.NextClickListener;
import unnamed.PeekHeightLayoutListener;
import unnamed.MiniPlayerPlayPauseClickListener;
import unnamed.PreviousClickListener;
import unnamed.RecyclerLayoutListener;
import unnamed.SaveToPlaylistListener;
import unnamed.SearchQueryListener;
import unnamed.SelectionHandler;
import unnamed.SheetStateCallback;
import unnamed.TextWatcherListener;
import unnamed.TransitionListener;

/**
 * Interfaz principal a la biblioteca multimedia.
 */
public class BibliotecaActivity extends AppCompatActivity {

    /**
     * Static, so it outlives a single activity instance; onCreate sets it to false when the window
     * has no shared-element enter transition.
     */
    public static boolean transitionPending;
    public final BibliotecaActivity self = this;
    /**
     * Static so the list or grid choice carries over to the next instance; onCreate rebuilds it
     * from its current type each time.
     */
    public static LinearLayoutManager layoutManager;
    public LayoutInflater layoutInflater;
    /**
     * Rebuilt together with bottomButtons by buildBottomBar, one entry per button at the same
     * index.
     */
    public TextView[] bottomButtonTexts;
    public View[] bottomButtons;
    public FloatingActionButton fab;
    public LinearLayout bottomBar;
    public LinearLayout progressLoadLayout;
    public LinearLayout adLayout;
    public RecyclerViewBarraIndices indicesRecycler;
    public MediaListAdapter mediaAdapter;
    public AppBarLayout appBar;
    public AppBarOffsetListener appBarListener;
    public ConstraintLayout headerLayout;
    public ImageView headerImage, headerIcon2, headerIcon3, headerIcon4, headerIcon5;
    public TextView headerText1, headerText2, headerText3, headerText4, headerText5;
    public ProgressBar analysisProgress;
    public ViewFlipper miniPlayer;
    public ImageView miniAlbumArt;
    public TextView miniTitle, miniAlbum, miniArtist;
    public ImageButton miniPlayPause;
    public ConstraintLayout navBar;
    public TextView currentDirText;
    public ImageButton upButton;
    public int sheetState;
    public String[] tabNames;
    public String[] tabNamesSingular;
    public String rootPath;
    /**
     * -1 marks the library root; goBack closes the activity only in that state.
     */
    public int currentCategory = -1;
    /**
     * Null when a category is shown without a drill-down; buildBottomBar and goBack choose their
     * branches on this.
     */
    public String currentAlbumFilter = null;
    public int playerState = 0, playbackState = 0;
    public MediaMetadata currentMetadata;
    public MediaBrowser mediaBrowser;
    public boolean defaultLibraryParams = true;
    /**
     * Scroll position to restore. goBack sets it from firstVisiblePosition, and onCreate sets it
     * from the saved bundle.
     */
    public int listPosition = 0;
    /**
     * Id of the node last browsed, saved in onSaveInstanceState and reused by refreshMiniPlayer to
     * reload the list.
     */
    public String parentId = null;
    /**
     * Captured by loadChildren just before the list is cleared, so it holds the position of the
     * previous screen.
     */
    public int firstVisiblePosition = 0;
    /**
     * Non-null from the first connectBrowser call until onDestroy releases it, which makes
     * connectBrowser build at most one browser per instance.
     */
    public ListenableFuture browserConnection = null;
    /**
     * Only the latest children request is kept; loadChildren cancels the previous one before
     * starting another.
     */
    public ListenableFuture browseFuture;
    /**
     * Item layout for the adapter; onCreate switches it to the grid layout when the layout manager
     * is a GridLayoutManager.
     */
    public int itemLayoutRes = R.layout.item_biblioteca_lista; //predeterminada: lista
    public final SelectionHandler selectionHandler = new SelectionHandler(this);

    /*Métodos para navegar por la biblioteca ---------------------------------------------------*/

    // Actualizar
    public static void updateMiniPlayer(BibliotecaActivity activity) {
        // Values 3 and 4 close the screen, 5 and 6 only hide the mini player, and any other value
        // redraws it.
        switch (activity.playbackState) {
            case 3:
            case 4:
                activity.finish();
                break;
            case 5:
            case 6:
                activity.miniPlayer.setVisibility(View.GONE);
                break;
            default:
                activity.refreshMiniPlayer();
                // The mini player is shown only when the prefBib5 display preference is on, and
                // that preference defaults to true.
                if (Global.displayPreferences.getBoolean("prefBib5", true))
                    activity.miniPlayer.setVisibility(View.VISIBLE);
        }
    }

    // Construir barra inferior
    public static void buildBottomBar(BibliotecaActivity activity, MediaItem item) {
        // orders, labels and icons are parallel arrays: index i gives the tag, the label and the
        // icon of button i, so all three must keep the same length.
        String[] orders;
        int[] labels;
        int[] icons;
        // The listener uses this index to find the layout toggle. In category 2 with an album
        // filter the order is Cerrar, ConmutarÁlbumesPistas, DiseñoVista, Ordenar, so the index is
        // 2.
        int viewButtonIndex; //posición del botón "DiseñoVista"
        switch (activity.currentCategory) {
            case 0:
            case 7:
                orders = new String[]{"Cerrar", "DiseñoVista", "Ordenar"};
                labels = new int[]{R.string.cerrar, R.string.vista, R.string.ordenar};
                // The view-toggle icon follows the current layout manager: the grid icon when a
                // GridLayoutManager is set, the line icon otherwise.
                if (activity.indicesRecycler.getLayoutManager() instanceof GridLayoutManager)
                    icons = new int[]{R.drawable.ic_salir2, R.drawable.ic_rejilla_on, R.drawable.ic_ordenar};
                else
                    icons = new int[]{R.drawable.ic_salir2, R.drawable.ic_linea, R.drawable.ic_ordenar};
                viewButtonIndex = 1;
                break;
            case 1:
                if (activity.currentAlbumFilter == null) {
                    orders = new String[]{"Cerrar", "DiseñoVista", "Ordenar"};
                    labels = new int[]{R.string.cerrar, R.string.vista, R.string.ordenar};
                    if (activity.indicesRecycler.getLayoutManager() instanceof GridLayoutManager)
                        icons = new int[]{R.drawable.ic_salir2, R.drawable.ic_rejilla_on, R.drawable.ic_ordenar};
                    else
                        icons = new int[]{R.drawable.ic_salir2, R.drawable.ic_linea, R.drawable.ic_ordenar};
                    viewButtonIndex = 1;
                } else {
                    // With an album filter in category 1, two extra buttons come before the layout
                    // toggle, which moves it to index 3.
                    orders = new String[]{"Cerrar", "VerIntérprete", "VerCompositor", "DiseñoVista", "Ordenar"};
                    labels = new int[]{R.string.cerrar, R.string.intérprete, R.string.compositor, R.string.vista, R.string.ordenar};
                    if (activity.indicesRecycler.getLayoutManager() instanceof GridLayoutManager)
                        icons = new int[]{R.drawable.ic_salir2, R.drawable.ica_interprete, R.drawable.ica_compositor, R.drawable.ic_rejilla_on, R.drawable.ic_ordenar};
                    else
                        icons = new int[]{R.drawable.ic_salir2, R.drawable.ica_interprete, R.drawable.ica_compositor, R.drawable.ic_linea, R.drawable.ic_ordenar};
                    viewButtonIndex = 3;
                }
                break;
            case 2:
            case 3:
            case 4:
                if (activity.currentAlbumFilter == null) {
                    orders = new String[]{"Cerrar", "DiseñoVista", "Ordenar"};
                    labels = new int[]{R.string.cerrar, R.string.vista, R.string.ordenar};
                    if (activity.indicesRecycler.getLayoutManager() instanceof GridLayoutManager)
                        icons = new int[]{R.drawable.ic_salir2, R.drawable.ic_rejilla_on, R.drawable.ic_ordenar};
                    else
                        icons = new int[]{R.drawable.ic_salir2, R.drawable.ic_linea, R.drawable.ic_ordenar};
                    viewButtonIndex = 1;
                } else {
                    orders = new String[]{"Cerrar", "ConmutarÁlbumesPistas", "DiseñoVista", "Ordenar"};
                    labels = new int[]{R.string.cerrar, R.string.albumes_pistas, R.string.vista, R.string.ordenar};
                    if (activity.indicesRecycler.getLayoutManager() instanceof GridLayoutManager)
                        icons = new int[]{R.drawable.ic_salir2, R.drawable.ica_album, R.drawable.ic_rejilla_on, R.drawable.ic_ordenar};
                    else
                        icons = new int[]{R.drawable.ic_salir2, R.drawable.ica_album, R.drawable.ic_linea, R.drawable.ic_ordenar};
                    viewButtonIndex = 2;
                }
                break;
            case 5:
                // Only category 5 adds a fourth Refrescar button.
                orders = new String[]{"Cerrar", "DiseñoVista", "Ordenar", "Refrescar"};
                labels = new int[]{R.string.cerrar, R.string.vista, R.string.ordenar, R.string.refrescar};
                if (activity.indicesRecycler.getLayoutManager() instanceof GridLayoutManager)
                    icons = new int[]{R.drawable.ic_salir2, R.drawable.ic_rejilla_on, R.drawable.ic_ordenar, R.drawable.ic_buscar};
                else
                    icons = new int[]{R.drawable.ic_salir2, R.drawable.ic_linea, R.drawable.ic_ordenar, R.drawable.ic_buscar};
                viewButtonIndex = 1;
                break;
            case 6:
                if (activity.currentAlbumFilter == null) {
                    // In category 6 the AñadirLista button appears only when no album filter is
                    // set, so the layout toggle moves from index 1 to 2.
                    orders = new String[]{"Cerrar", "AñadirLista", "DiseñoVista", "Ordenar"};
                    labels = new int[]{R.string.cerrar, R.string.añadirLista, R.string.vista, R.string.ordenar};
                    if (activity.indicesRecycler.getLayoutManager() instanceof GridLayoutManager)
                        icons = new int[]{R.drawable.ic_salir2, R.drawable.ic_anadir_lista, R.drawable.ic_rejilla_on, R.drawable.ic_ordenar};
                    else
                        icons = new int[]{R.drawable.ic_salir2, R.drawable.ic_anadir_lista, R.drawable.ic_linea, R.drawable.ic_ordenar};
                    viewButtonIndex = 2;
                } else {
                    orders = new String[]{"Cerrar", "DiseñoVista", "Ordenar"};
                    labels = new int[]{R.string.cerrar, R.string.vista, R.string.ordenar};
                    if (activity.indicesRecycler.getLayoutManager() instanceof GridLayoutManager)
                        icons = new int[]{R.drawable.ic_salir2, R.drawable.ic_rejilla_on, R.drawable.ic_ordenar};
                    else
                        icons = new int[]{R.drawable.ic_salir2, R.drawable.ic_linea, R.drawable.ic_ordenar};
                    viewButtonIndex = 1;
                }
                break;
            default:
                // Unlisted categories, -1 included, get only the close and layout buttons.
                orders = new String[]{"Cerrar", "DiseñoVista"};
                labels = new int[]{R.string.cerrar, R.string.vista};
                if (activity.indicesRecycler.getLayoutManager() instanceof GridLayoutManager)
                    icons = new int[]{R.drawable.ic_salir2, R.drawable.ic_rejilla_on};
                else
                    icons = new int[]{R.drawable.ic_salir2, R.drawable.ic_linea};
                viewButtonIndex = 1;
        }

        // The button array is sized from icons, so the bar shows exactly as many buttons as the
        // chosen case defines.
        activity.bottomButtons = new View[icons.length];
        // A single listener serves every button and tells them apart by the order string set as
        // each view's tag.
        BottomBarClickListener listener = new BottomBarClickListener(activity, item, viewButtonIndex);
        LinearLayout bar = activity.findViewById(R.id.barra_inferior2);
        // Earlier buttons are removed first, so calling this again replaces the bar instead of
        // appending to it.
        bar.removeAllViews();
        // Zero width with weight 1 gives every button an equal share of the bar's width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        // One density-independent pixel in physical pixels, truncated: 480 dpi gives 480 / 160 = 3
        // px, and 120 dpi gives 0 px.
        int padding = (int) (activity.getResources().getDisplayMetrics().densityDpi / 160.0f);
        activity.bottomButtonTexts = new TextView[activity.bottomButtons.length];
        for (int i = 0; i < activity.bottomButtons.length; i++) {
            activity.bottomButtons[i] = activity.layoutInflater.inflate(R.layout.boton_barra_inferior, null);
            ((ImageView) activity.bottomButtons[i].findViewById(R.id.iconoBoton)).setImageResource(icons[i]);
            activity.bottomButtonTexts[i] = activity.bottomButtons[i].findViewById(R.id.textoBoton);
            activity.bottomButtons[i].setPadding(padding, padding, padding, padding);
            activity.bottomButtons[i].setTag(orders[i]);
            activity.bottomButtons[i].setOnClickListener(listener);
            bar.addView(activity.bottomButtons[i], params);
            activity.bottomButtonTexts[i].setText(labels[i]);
            // The label shrinks uniformly between 1 and 15 sp (unit 2 is
            // TypedValue.COMPLEX_UNIT_SP) in 1 sp steps so long labels fit the narrow buttons.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(activity.bottomButtonTexts[i], 1, 15, 1, 2);
        }

        // The last label is observed because it is the final view added, so the listener runs once
        // the whole bar has been laid out.
        ViewTreeObserver observer = activity.bottomButtonTexts[activity.bottomButtonTexts.length - 1].getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new BottomBarLayoutListener(activity));
        }

        activity.bottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * Appends to the named playlist those songs whose mediaId is not already in it, saves the list
     * only if something was added, and reports the outcome with a message.
     */
    public static void addToPlaylist(BibliotecaActivity activity, String playlistName, ArrayList<MediaItem> songs) {

        // Does nothing and shows no message while the service has no playlist map.
        if (ServicioReproduccionMedios.playlists != null) {
            ArrayList<MediaItem> list = ServicioReproduccionMedios.playlists.get(playlistName);
            boolean exists;
            int canCreate;

            // A name not found in the map starts a new empty list, so this path also creates
            // playlists.
            if (list == null)
                list = new ArrayList<>();
            // canCreate counts the songs actually added. A song repeated within songs is added
            // once, because its first copy is already in list when the second is checked.
            for (int i = canCreate = 0; i < songs.size(); i++) {
                exists = false;
                for (int k = 0; k < list.size(); k++)
                    if (list.get(k).mediaId.equals(songs.get(i).mediaId)) {
                        exists = true;
                        break;
                    }
                if (!exists) {
                    list.add(songs.get(i));
                    canCreate++;
                }
            }

            // Example: list holds A and B, songs is A, C, D. C and D are added, canCreate is 2,
            // and the plural message gets the count 2.
            if (canCreate > 0) {
                if (ServicioReproduccionMedios.savePlaylist(activity.self, playlistName, list) ) {
                    if (songs.size() == 1)
                        Global.showMessageById(activity.self, activity.indicesRecycler, R.string.TostadaListaPersonalizada5);
                    else
                        Global.showMessage(activity.self, activity.indicesRecycler, canCreate == 1 ?
                                activity.getString(R.string.TostadaListaPersonalizada6a) :
                                activity.getString(R.string.TostadaListaPersonalizada6b, canCreate));
                } else
                    Global.showMessageById(activity.self, activity.indicesRecycler, R.string.TostadaListaPersonalizada7);
            } else
                Global.showMessageById(activity.self, activity.indicesRecycler, songs.size() == 1 ?
                        R.string.TostadaListaPersonalizada4a : R.string.TostadaListaPersonalizada4b);
        }
    }

    /**
     * Redraws the mini player from the service's current image and from currentMetadata and
     * playerState, which callers must set beforehand.
     */
    public final void refreshMiniPlayer() {
        // Visibility is read before it is updated, so the reload below depends on whether the bar
        // was showing before this call.
        boolean analyzing = this.analysisProgress.getVisibility() == View.VISIBLE;

        this.analysisProgress.setVisibility(ServicioReproduccionMedios.analyzing ? View.VISIBLE : View.GONE);

        //Recargar la lista si la barra de análisis estaba visible
        if (analyzing && parentId != null)
            loadChildren(parentId);

        if (Global.displayPreferences.getBoolean("prefBib5", true)) {
            // A drawable id of 0 means the service supplies a bitmap; otherwise the resource icon
            // is tinted with the colour filter for the current theme index.
            if (ServicioReproduccionMedios.recursoDrawableItemActual == 0) {
                this.miniAlbumArt.setImageBitmap(ServicioReproduccionMedios.imagenActual);
                this.miniAlbumArt.setColorFilter(null);
            } else {
                this.miniAlbumArt.setImageResource(ServicioReproduccionMedios.recursoDrawableItemActual);
                miniAlbumArt.setColorFilter(Global.equalizerPresets[Global.themeIndex]);
            }

            // Falls back to displayTitle when the metadata has no title.
            this.miniTitle.setText(TextUtils.isEmpty(this.currentMetadata.title) ? this.currentMetadata.displayTitle : this.currentMetadata.title);
            this.miniAlbum.setText(this.currentMetadata.albumTitle);
            this.miniArtist.setText(this.currentMetadata.artist);
            // The pause icon appears only when playerState equals 2; every other value shows play.
            this.miniPlayPause.setImageResource(this.playerState != 2 ? R.drawable.icr_play : R.drawable.icr_pausa);
        }
    }

    /**
     * Moves back one level: album drill-down to category list, category to root, and root to
     * closing the activity.
     */
    public final void goBack() {
        if (this.currentCategory == -1) {
            //Cerrar biblioteca
            if (MainActivity.keepAlive || this.sheetState != BottomSheetBehavior.STATE_EXPANDED)
                finish();
            else
                finishAfterTransition();
        } else if (this.currentCategory != 0 && this.currentCategory != 5 && this.currentAlbumFilter != null) {
            // Restores the position the category list had before it was drilled into, because
            // firstVisiblePosition was captured when the album list was loaded.
            this.listPosition = this.firstVisiblePosition;
            // Passing null as the second argument asks for the category node itself, without the
            // album filter.
            loadChildren(ServicioReproduccionMedios.buildMediaId(this.currentCategory, null));
        } else
            loadLibraryRoot();
    }

    public final void loadLibraryRoot() {
        // The spinner stays visible and the list hidden until LibraryRootCallback handles the
        // result.
        this.progressLoadLayout.setVisibility(View.VISIBLE);
        this.indicesRecycler.setVisibility(View.INVISIBLE);

        // Requires mediaBrowser to be connected already. Passing null sends no library params.
        Futures.addCallback(this.mediaBrowser.getLibraryRoot(null), new LibraryRootCallback(this), ContextCompat.getMainExecutor(self));
    }

    /**
     * Asks the playback service to start a new queue from the given node, passing the category
     * code and name as intent extras.
     */
    public final void startPlaylistService(int category, String parentID, String categoryName) {
        Intent intent = new Intent("nuevaLista", null, this.getApplicationContext(), ServicioReproduccionMedios.class);
        intent.putExtra("comenzarReproducción", true);
        intent.putExtra("mediaId", parentID);
        intent.putExtra("códigoCategoría", category);
        intent.putExtra("nombreCategoría", categoryName);
        this.getApplicationContext().startService(intent);
    }

    /**
     * Builds the browser only once per instance. BrowserConnectCallback receives the loadLibrary
     * flag and runs on the main thread when the connection finishes.
     */
    public final void connectBrowser(boolean loadLibrary) {
        if (browserConnection == null) {
            SessionToken token = new SessionToken(this.self, new ComponentName(this.getApplicationContext(), ServicioReproduccionMedios.class));
            MediaBrowser.Builder builder = new MediaBrowser.Builder(this.self, token);
            Bundle extras = new Bundle(1);
            // A connection hint under this activity's name lets the session tell this browser
            // apart from other controllers.
            extras.putInt("BibliotecaActivity", 1);
            builder.setConnectionHints(extras);
            builder.setListener(new BrowserListener(this));
            browserConnection = builder.buildAsync();
            Futures.addCallback(browserConnection, new BrowserConnectCallback(this, loadLibrary), ContextCompat.getMainExecutor(self));
        }
    }

    /**
     * With at least one saved playlist, offers a spinner of existing names plus a button to create
     * a new one; with none, goes straight to the new-playlist dialog.
     */
    public final void showAddToPlaylistDialog(ArrayList<MediaItem> songs) {
        if (ServicioReproduccionMedios.playlists != null && ServicioReproduccionMedios.playlists.size() > 0) {
            String[] names = ServicioReproduccionMedios.playlists.keySet().toArray(new String[ServicioReproduccionMedios.playlists.size()]);
            ArrayAdapter<String> listAdapter = new ArrayAdapter<>(self, R.layout.item_spinner, names);
            AlertDialog.Builder builder = new AlertDialog.Builder(self);
            View dialogLayout = layoutInflater.inflate(R.layout.dialogo_intro_favorito, null);
            ((TextView) dialogLayout.findViewById(R.id.texto)).setText(R.string.DiálogoAñadirFavoritoTexto);
            AppCompatSpinner spinner = dialogLayout.findViewById(R.id.spinnerListas);
            spinner.setAdapter(listAdapter);
            // Preselects the first name, so the positive button always has a selection when the
            // list is non-empty.
            spinner.setSelection(0);
            builder.setTitle(R.string.DiálogoAñadirFavoritoTítulo);
            builder.setView(dialogLayout);
            builder.setPositiveButton(R.string.DiálogoAñadirFavoritoBotón1, new SaveToPlaylistListener(this, spinner, songs));
            builder.setNegativeButton(R.string.cancelar, new CancelListener(this));
            builder.setNeutralButton(R.string.DiálogoAñadirFavoritoBotón2, new AddToNewListListener(this, songs));

            builder.create().show();
        } else
            showNewPlaylistDialog(songs);
    }

    /**
     * Shows a name-entry dialog for a new playlist and hands the songs to the listeners that act
     * on the entered name.
     */
    public final void showNewPlaylistDialog(ArrayList<MediaItem> songs) {
        AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        View dialogLayout = layoutInflater.inflate(R.layout.dialogo_intro_nombre, null);
        ((TextView) dialogLayout.findViewById(R.id.texto)).setText(R.string.DiálogoAñadirListaPersonalizadaTexto);
        EditText editText = dialogLayout.findViewById(R.id.TIETcuadro);
        builder.setTitle(R.string.DiálogoAñadirListaPersonalizadaTítulo);
        builder.setView(dialogLayout);
        // The positive button gets no listener here. DialogShowListener receives the dialog, the
        // text field and the songs once the dialog is shown.
        builder.setPositiveButton(R.string.DiálogoAñadirListaPersonalizadaBotón, null);
        builder.setNegativeButton(R.string.cancelar, new CancelDialogListener(this));
        dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(this, dialog, editText, songs));
        // The keyboard action key is routed to its own listener with the same dialog and songs, so
        // a name can be confirmed without tapping the button.
        editText.setOnEditorActionListener(new EditorActionListener(this, editText, dialog, songs));

        TextInputLayout til = dialogLayout.findViewById(R.id.TILcuadro);
        // The counter shows the 32-character limit, and the text watcher gets the layout to update
        // it as the user types.
        til.setCounterMaxLength(32);
        editText.addTextChangedListener(new TextWatcherListener(this, til));
        editText.getParent().requestChildFocus(editText, editText);

        dialog.show();
    }

    /**
     * Anchors the floating button to the bottom-right or top-right corner of its anchor view.
     */
    public final void setFabGravity(boolean toBottom) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) this.fab.getLayoutParams();
        params.anchorGravity = toBottom ? Gravity.BOTTOM | Gravity.END : Gravity.TOP | Gravity.END;
        this.fab.setLayoutParams(params);
    }

    /**
     * Keeps the list and the floating button clear of the mini player by using its measured height
     * as their bottom margins.
     */
    public final void updateBottomMargins() {
        // A height of 0 means the mini player has not been laid out yet, so the work is retried
        // from a layout listener.
        if (this.miniPlayer.getHeight() == 0) {
            //No hecho a tiempo: esperar hasta que el árbol de vista esté disponible
            ViewTreeObserver observer = this.miniPlayer.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.addOnGlobalLayoutListener(new PeekHeightLayoutListener(this));
            }
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.indicesRecycler.getLayoutParams();
            params.bottomMargin = this.miniPlayer.getHeight();
            this.indicesRecycler.setLayoutParams(params);
            if (Global.displayPreferences.getBoolean("prefBib4", true)) {
                CoordinatorLayout.LayoutParams params2 = (CoordinatorLayout.LayoutParams) this.fab.getLayoutParams();
                // The button sits 42 dp above the mini player: a 200 px mini player at density 3.0
                // gives 200 + 126 = 326 px.
                params2.bottomMargin = this.miniPlayer.getHeight() + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, this.getResources().getDisplayMetrics());
                this.fab.setLayoutParams(params2);
            }
            // Switches the flipper back to its first child after the margins are applied.
            this.miniPlayer.setDisplayedChild(0);
        }
    }

    /*Actividad ------------------------------------------------------------------------------*/

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Sets up the screen in a fixed order: window feature, locale and theme before inflation,
        // then views, transitions, the bottom sheet, state copied from the service, saved state,
        // and finally the browser connection.
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; a later request throws an
        // AndroidRuntimeException.
        this.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        Global.applyLocale(self, -1);
        // The theme is applied before the layout is inflated so the inflated views take its
        // attributes.
        this.setTheme(Global.themeResources[Global.themeIndex]);
        setContentView(R.layout.activity_biblioteca);
        setTitle(R.string.títuloBiblioteca);
        layoutInflater = getLayoutInflater();

        //Barras de acción
        setSupportActionBar(findViewById(R.id.toolbar));
        // A missing action bar is reported as a message instead of crashing the activity.
        try {
            //noinspection ConstantConditions
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException e) {
            Global.showMessage(self, null, "onCreate[toolbar]: " + e.toString());
        }
        this.appBar = findViewById(R.id.AppBarLayout);
        this.headerLayout = findViewById(R.id.barra_expandida_subcategoria);
        this.headerImage = this.headerLayout.findViewById(R.id.imagenBE);
        this.headerText1 = this.headerLayout.findViewById(R.id.texto1BE);
        this.headerText2 = this.headerLayout.findViewById(R.id.texto2BE);
        this.headerText3 = this.headerLayout.findViewById(R.id.texto3BE);
        this.headerText4 = this.headerLayout.findViewById(R.id.texto4BE);
        this.headerText5 = this.headerLayout.findViewById(R.id.texto5BE);
        this.headerIcon2 = this.headerLayout.findViewById(R.id.icono2BE);
        this.headerIcon3 = this.headerLayout.findViewById(R.id.icono3BE);
        this.headerIcon4 = this.headerLayout.findViewById(R.id.icono4BE);
        this.headerIcon5 = this.headerLayout.findViewById(R.id.icono5BE);
        this.analysisProgress = this.findViewById(R.id.barraProgresoAnalisis);

        this.fab = this.findViewById(R.id.fab);

        this.bottomBar = this.findViewById(R.id.barraInferior);

        //Progreso de carga
        this.progressLoadLayout = this.findViewById(R.id.progresoCarga);

        this.indicesRecycler = this.findViewById(R.id.recyclerView);
        // On first use the static field is null, instanceof is false and a list is used;
        // afterwards the previous grid or list choice is kept.
        if (layoutManager instanceof GridLayoutManager) {
            // Landscape and portrait read their grid column count from different preferences.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                layoutManager = new GridLayoutManager(this.self, Global.displayPreferences.getInt("prefBib7", Global.listSortMode));
            else
                layoutManager = new GridLayoutManager(this.self, Global.displayPreferences.getInt("prefBib6", Global.listViewMode));
            itemLayoutRes = R.layout.item_biblioteca_rejilla;
        } else {
            layoutManager = new LinearLayoutManager(this.self);
            itemLayoutRes = R.layout.item_biblioteca_lista;
        }

        this.indicesRecycler.setLayoutManager(layoutManager);
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // relayout when items change.
        this.indicesRecycler.setHasFixedSize(true);

        ViewTreeObserver observer;
        observer = this.indicesRecycler.getViewTreeObserver();
        if (observer.isAlive()) {
            // RecyclerLayoutListener runs after the list is laid out, when its measurements are
            // available.
            observer.addOnGlobalLayoutListener(new RecyclerLayoutListener(this));
        }
        this.appBarListener = new AppBarOffsetListener(this);

        //Mini-reproductor
        this.miniPlayer = this.findViewById(R.id.mini_reproductor);
        this.miniAlbumArt = this.miniPlayer.findViewById(R.id.imagen);
        this.miniTitle = this.miniPlayer.findViewById(R.id.título);
        this.miniAlbum = this.miniPlayer.findViewById(R.id.álbum);
        this.miniArtist = this.miniPlayer.findViewById(R.id.intérprete);
        this.miniPlayPause = this.miniPlayer.findViewById(R.id.PlayPausa);
        ImageButton miniPrevious = this.miniPlayer.findViewById(R.id.Anterior);
        ImageButton miniNext = this.miniPlayer.findViewById(R.id.Siguiente);

        this.miniPlayPause.setOnClickListener(new MiniPlayerPlayPauseClickListener(this));
        miniPrevious.setOnClickListener(new PreviousClickListener(this));
        miniNext.setOnClickListener(new NextClickListener(this));

        this.navBar = this.findViewById(R.id.barra_navegación);
        this.upButton = this.findViewById(R.id.botónCarpetaSuperior);
        this.currentDirText = this.findViewById(R.id.directorioActual);
        ImageButton pathButton = this.findViewById(R.id.botónEstablecerDirectorioPredeterminado);
        pathButton.setOnClickListener(new DefaultDirectoryClickListener(this));

        this.adLayout = this.findViewById(R.id.adViewLayout);

        // These names must match the shared elements of the screen that launches this one, or the
        // shared-element enter transition has nothing to animate.
        ViewCompat.setTransitionName(this.miniAlbumArt, "imagen:carátula");
        ViewCompat.setTransitionName(this.miniPlayPause, "boton:play");
        ViewCompat.setTransitionName(miniPrevious, "boton:anterior");
        ViewCompat.setTransitionName(miniNext, "boton:siguiente");

        Transition enterTransition = this.getWindow().getSharedElementEnterTransition();
        if (enterTransition != null) {
            enterTransition.setInterpolator(new AccelerateDecelerateInterpolator());
            enterTransition.setStartDelay(0);
            enterTransition.setPropagation(null);
            // TransitionListener follows the enter transition; without one, transitionPending is
            // cleared at once because no transition will run.
            enterTransition.addListener(new TransitionListener(this));
        } else
            transitionPending = false;

        if (Global.displayPreferences.getBoolean("prefBib5", true)) {
            //Comprobar que el mini-reproductor tiene un BottomSheetBehavior
            ViewGroup.LayoutParams params = this.miniPlayer.getLayoutParams();
            // The mini player must be a CoordinatorLayout child with a BottomSheetBehavior;
            // otherwise onCreate fails with IllegalArgumentException instead of working with a
            // wrong layout.
            if (!(params instanceof CoordinatorLayout.LayoutParams))
                throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
            CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
            if (!(behavior instanceof BottomSheetBehavior))
                throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
            BottomSheetBehavior<?> bottomSheetBehavior = (BottomSheetBehavior<?>) behavior;
            SheetStateCallback sheetCallback = new SheetStateCallback(this, bottomSheetBehavior);
            bottomSheetBehavior.addBottomSheetCallback(sheetCallback);

            // Every start shows the sheet expanded; SheetStateCallback receives the behaviour and
            // keeps sheetState as later code reads it.
            this.sheetState = BottomSheetBehavior.STATE_EXPANDED;
            bottomSheetBehavior.setState(this.sheetState);
            updateBottomMargins();

            this.miniPlayer.setOnClickListener(new BottomSheetToggleListener(this, bottomSheetBehavior));
        } else
            this.miniPlayer.setVisibility(View.GONE);

        // The list starts cleared and hidden, with the spinner shown, until the browser delivers
        // data.
        resetLibraryView(false);
        // Playback state is copied from the service's static fields so refreshMiniPlayer has
        // values before any browser callback arrives.
        this.playbackState = ServicioReproduccionMedios.estadoServicio;
        this.playerState = ServicioReproduccionMedios.estadoReproductor;
        this.currentMetadata = ServicioReproduccionMedios.currentMetadata;
        refreshMiniPlayer();
        if (Global.displayPreferences.getBoolean("prefInt2", false)) {
            // setShowWhenLocked exists from API 27; older versions use the window flag instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1)
                setShowWhenLocked(true);
            else
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }

        this.tabNames = getResources().getStringArray(R.array.ItemsBiblioteca);
        this.tabNamesSingular = getResources().getStringArray(R.array.ItemsBibliotecaSingular);
        // Shortens the tree path for display. For example, "primary:Music/Rock" becomes
        // "primary/Music/Rock", whose last segment gives "../Rock"; a single segment is shown
        // without the prefix.
        this.rootPath = Global.treePath.replace(":", File.separator);
        List<String> rootSegments = Uri.parse(this.rootPath).getPathSegments();
        if (rootSegments.size() > 1)
            this.rootPath = "../" + rootSegments.get(rootSegments.size() - 1);
        else if (rootSegments.size() == 1)
            this.rootPath = rootSegments.get(0);
        // The restored id and position are only stored here; the browser is connected with
        // loadLibrary false and uses them later.
        if (savedInstanceState != null) {
            this.parentId = savedInstanceState.getString("parentIDactual");
            this.listPosition = savedInstanceState.getInt("posLista");
        }
        connectBrowser(false);
    }

    /**
     * Applies the orientation setting on every start and decides again whether to show a banner.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Global.applyOrientation(this.self);

        //Ocultar banners publicitarios según configuración y orientación
        if (Global.effectsAvailable || this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            this.adLayout.setVisibility(View.GONE);
        else {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            // The banner is loaded only when there is no consent session or it allows ad requests,
            // and the device is not locked; otherwise the layout keeps its current visibility.
            if (!Global.effectsAvailable && (Global.currentSession == null || Global.currentSession.canRequestAds()) && (keyguardManager == null || !keyguardManager.isKeyguardLocked())) {
                AdView adView = new AdView(this.self);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                // Old banners are removed before the new one is added, so repeated starts leave
                // exactly one banner view.
                this.adLayout.removeAllViews();
                this.adLayout.addView(adView);
                AdRequest.Builder holder = new AdRequest.Builder();
                adView.loadAd(holder.build());
                this.adLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    // change list view
    public final void resetLibraryView(boolean animate) {
        // Puts the screen into its loading state: progress shown, header and list hidden, adapter
        // detached, floating button and bottom bar hidden.
        this.progressLoadLayout.setVisibility(View.VISIBLE);
        this.headerLayout.setVisibility(View.GONE);
        // The folder navigation bar stays visible only in category 5.
        if (this.currentCategory != 5)
            this.navBar.setVisibility(View.GONE);
        if (this.appBarListener != null)
            this.appBar.removeOnOffsetChangedListener(this.appBarListener);
        this.appBar.setExpanded(false, animate);
        this.indicesRecycler.setAdapter(null);
        this.indicesRecycler.setVisibility(View.INVISIBLE);
        // Turns off the list's index, which belongs to the list being replaced.
        this.indicesRecycler.indexEnabled = false;
        setFabGravity(true);
        this.fab.setOnClickListener(null);
        this.fab.hide();
        this.bottomBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Browses the children of the given node. The old position is recorded, the screen is cleared,
     * and LibraryLoadCallback receives the result on the main thread.
     */
    public final void loadChildren(String parentId) {
        // The cast also works for grids, because GridLayoutManager extends LinearLayoutManager. It
        // must run before resetLibraryView detaches the adapter.
        this.firstVisiblePosition = ((LinearLayoutManager) indicesRecycler.getLayoutManager()).findFirstVisibleItemPosition();
        resetLibraryView(true);

        if (this.browseFuture != null)
            this.browseFuture.cancel(true);

        // Null params keep the service's default grouping; the extra is sent only when
        // defaultLibraryParams is false.
        MediaLibraryService.LibraryParams params = null;
        if (!defaultLibraryParams) { //no agrupar por álbum
            Bundle extras = new Bundle(1);
            extras.putBoolean("agruparPorAlbum", false);
            params = new MediaLibraryService.LibraryParams.Builder().setExtras(extras).build();
        }

        // Page 0 with size Integer.MAX_VALUE asks for all children in a single page.
        this.browseFuture = mediaBrowser.getChildren(parentId, 0, Integer.MAX_VALUE, params);
        Futures.addCallback(this.browseFuture, new LibraryLoadCallback(this, parentId), ContextCompat.getMainExecutor(self));
        // The session tells only subscribed browsers that a parent's children changed (BrowserListener).
        mediaBrowser.subscribe(parentId, params);
    }

    @Override
    public final void onBackPressed() {
        // With prefBib8 on, back closes the library from any level; otherwise it moves up one
        // level through goBack.
        if (Global.displayPreferences.getBoolean("prefBib8", false)) {
            // The exit animation is used only when the sheet is expanded and
            // MainActivity.keepAlive is false; otherwise the activity closes at once.
            if (this.sheetState != BottomSheetBehavior.STATE_EXPANDED || MainActivity.keepAlive)
                finish();
            else
                finishAfterTransition();
        } else
            goBack();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_biblioteca, menu);
        MenuItem searchItem = menu.findItem(R.id.Buscar);
        // Connects the toolbar search field to this activity's searchable configuration and sends
        // queries to SearchQueryListener.
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // A connected browser is released directly. releaseFuture also covers a connection still
        // pending, and clearing the field lets a later connectBrowser start over.
        if (browserConnection != null) {
            if (browserConnection.isDone()) {
                MediaBrowser mediaBrowser = this.mediaBrowser;
                if (mediaBrowser != null)
                    mediaBrowser.release();
            }
            MediaController.releaseFuture(browserConnection);
            browserConnection = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Navegación atrás
            case android.R.id.home:
                // Only the toolbar's up arrow has an action; every item is reported as handled.
                goBack();
                return true;
            default:
                break;
        }
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones onCreate reads back from savedInstanceState.
        outState.putString("parentIDactual", parentId);
        //noinspection ConstantConditions
        outState.putInt("posLista", ((LinearLayoutManager) indicesRecycler.getLayoutManager()).findFirstVisibleItemPosition());

        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(outState);
    }
}

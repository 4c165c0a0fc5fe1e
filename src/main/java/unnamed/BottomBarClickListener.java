package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.MediaItem;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.Global;
import com.abc.reproductor.MainActivity;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

/**
 * The library's bottom bar. Each button carries its command as its tag (see buildBottomBar): close
 * the library, switch list and grid, sort, group an artist's, composer's or genre's songs by album
 * or not, open an album's artist or composer, create a playlist, or refresh a folder.
 */
public final class BottomBarClickListener implements View.OnClickListener {

    public final BibliotecaActivity activity;

    /** The first item of the list shown, or null for an empty list. */
    public final MediaItem item;

    /** Position of the "DiseñoVista" button, whose icon shows the current layout. */
    public final int viewButtonIndex;

    public BottomBarClickListener(BibliotecaActivity activity, MediaItem item, int viewButtonIndex) {
        this.activity = activity;
        this.item = item;
        this.viewButtonIndex = viewButtonIndex;
    }

    @Override
    public final void onClick(View view) {
        BibliotecaActivity activity = this.activity;
        switch ((String) view.getTag()) {
            case "Cerrar":
                if (MainActivity.keepAlive || activity.sheetState != BottomSheetBehavior.STATE_EXPANDED)
                    activity.finish();
                else
                    activity.finishAfterTransition();
                break;
            case "DiseñoVista":
                switchLayout();
                break;
            case "Ordenar":
                showSortDialog();
                break;
            case "ConmutarÁlbumesPistas":
                activity.defaultLibraryParams = !activity.defaultLibraryParams;
                activity.loadChildren(activity.parentId);
                break;
            case "VerIntérprete":
                if (this.item != null && this.item.mediaMetadata.artist != null)
                    activity.loadChildren(ServicioReproduccionMedios.buildMediaId(2, this.item.mediaMetadata.artist.toString()));
                break;
            case "VerCompositor":
                if (this.item != null && this.item.mediaMetadata.composer != null)
                    activity.loadChildren(ServicioReproduccionMedios.buildMediaId(3, this.item.mediaMetadata.composer.toString()));
                break;
            case "AñadirLista":
                activity.showNewPlaylistDialog(new ArrayList<>());
                break;
            case "Refrescar": {
                String folder = activity.currentAlbumFilter != null ? activity.currentAlbumFilter : Global.treePath;
                Intent intent = new Intent("refrescarCarpeta", null, activity.getApplicationContext(), ServicioReproduccionMedios.class);
                intent.putExtra("refrescarCarpeta", folder);
                activity.getApplicationContext().startService(intent);
                Global.showMessageById(activity.self, activity.indicesRecycler, R.string.TostadaRefrescandoCarpeta);
                break;
            }
        }
    }

    /**
     * Swaps a list for a grid and back. The grid's columns come from prefBib7 in landscape and
     * prefBib6 in portrait, as in onCreate. The list is reloaded so its rows use the new layout.
     */
    public final void switchLayout() {
        BibliotecaActivity activity = this.activity;
        boolean toGrid = !(activity.indicesRecycler.getLayoutManager() instanceof GridLayoutManager);
        if (toGrid) {
            int columns = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? Global.displayPreferences.getInt("prefBib7", Global.listSortMode)
                    : Global.displayPreferences.getInt("prefBib6", Global.listViewMode);
            BibliotecaActivity.layoutManager = new GridLayoutManager(activity.self, Math.max(columns, 1));
            activity.itemLayoutRes = R.layout.item_biblioteca_rejilla;
        } else {
            BibliotecaActivity.layoutManager = new LinearLayoutManager(activity.self);
            activity.itemLayoutRes = R.layout.item_biblioteca_lista;
        }
        // The position is kept across the swap.
        activity.listPosition = ((LinearLayoutManager) activity.indicesRecycler.getLayoutManager()).findFirstVisibleItemPosition();
        activity.indicesRecycler.setLayoutManager(BibliotecaActivity.layoutManager);
        if (activity.bottomButtons != null && this.viewButtonIndex < activity.bottomButtons.length)
            ((ImageView) activity.bottomButtons[this.viewButtonIndex].findViewById(R.id.iconoBoton))
                    .setImageResource(toGrid ? R.drawable.ic_rejilla_on : R.drawable.ic_linea);
        if (activity.parentId != null)
            activity.loadChildren(activity.parentId);
    }

    /**
     * The sort dialog: the field (only for lists of songs; category lists sort by name) and the
     * direction. SortOrderDialogListener saves and applies the choice.
     */
    public final void showSortDialog() {
        BibliotecaActivity activity = this.activity;
        View layout = activity.layoutInflater.inflate(R.layout.dialogo_ordenar, null);
        RadioGroup orderGroup = layout.findViewById(R.id.grupoOrden);
        RadioButton[] orderButtons = new RadioButton[]{
                layout.findViewById(R.id.orden0), layout.findViewById(R.id.orden1), layout.findViewById(R.id.orden2),
                layout.findViewById(R.id.orden3), layout.findViewById(R.id.orden4), layout.findViewById(R.id.orden5),
                layout.findViewById(R.id.orden6)};
        RadioButton ascendingButton = layout.findViewById(R.id.ordenAscendente);
        RadioButton descendingButton = layout.findViewById(R.id.ordenDescendente);
        boolean songList = activity.currentCategory == 0 || activity.currentCategory == 5 || activity.currentCategory == 7
                || activity.currentAlbumFilter != null;
        orderGroup.setVisibility(songList ? View.VISIBLE : View.GONE);
        if (Global.playbackMode >= 0 && Global.playbackMode < orderButtons.length)
            orderButtons[Global.playbackMode].setChecked(true);
        // sentidoOrdenItems (Global.pendingScan) is true for a descending order, as the service sorts.
        ascendingButton.setChecked(!Global.pendingScan);
        descendingButton.setChecked(Global.pendingScan);
        new AlertDialog.Builder(activity.self)
                .setTitle(R.string.ordenar)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new SortOrderDialogListener(activity, descendingButton, orderGroup, orderButtons))
                .setNegativeButton(R.string.cancelar, null)
                .create()
                .show();
    }
}

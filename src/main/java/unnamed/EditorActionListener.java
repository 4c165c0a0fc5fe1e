/*
 * Runs DialogShowListener.createPlaylist with the activity, name field, dialog and songs. It does
 * this when the field reports the done action or a hardware enter key goes down, so the dialog's
 * button is not needed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.MediaItem;

import com.abc.reproductor.BibliotecaActivity;

import java.util.ArrayList;

/**
 * The keyboard's done key in the new-playlist name field does what the positive button does.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final BibliotecaActivity activity;

    public final EditText editText;

    public final AlertDialog dialog;

    public final ArrayList<MediaItem> songs;

    public EditorActionListener(BibliotecaActivity activity, EditText editText, AlertDialog dialog, ArrayList<MediaItem> songs) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
        this.songs = songs;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The event is null for many soft-keyboard actions, hence the null check. Only the enter
        // key's down event counts, so a single press does not trigger twice.
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId == EditorInfo.IME_ACTION_DONE || enter) {
            DialogShowListener.createPlaylist(this.activity, this.editText, this.dialog, this.songs);
            // Returning true consumes the action; returning false leaves other actions to the
            // default handling.
            return true;
        }
        return false;
    }
}

package unnamed;

import android.content.DialogInterface;

import com.abc.reproductor.Global;
import com.abc.reproductor.MainActivity;

/**
 * The language dialog's list: stores the chosen index (into Global.languageNames) in the "locale"
 * preference, applies it and rebuilds the screen in the new language.
 */
public final class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public LanguageSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Global.preferences.edit().putInt("locale", which).apply();
        Global.applyLocale(this.activity, which);
        this.activity.recreate();
    }
}

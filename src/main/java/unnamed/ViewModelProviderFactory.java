/*
 * Each get() pulls a context and app settings from the two injected providers and builds a new
 * ViewModelImpl from them, so each call returns a fresh instance.
 */
package unnamed;

import android.content.Context;

public final class ViewModelProviderFactory implements SessionProviderContract {

    public final ValueProvider contextProvider;

    public final ValueProvider settingsProvider;

    public ViewModelProviderFactory(ValueProvider contextProvider, ValueProvider settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Both provider values are cast, so a value of the wrong type throws ClassCastException.
        Context context = (Context) this.contextProvider.get();

        AppSettings settings =
                (AppSettings) this.settingsProvider.get();

        return new ViewModelImpl(context, settings);
    }
}

/*
 * Shows a text asset describing the application in the language picked for it. The language comes
 * from the saved "locale" preference when that value indexes one of the first two
 * Global.languageCodes entries. Otherwise the system's first locale is matched against those two
 * codes, falling back to "en". The file is read line by line, used as a format string with the
 * main title string and shown in a TextView that the menu's zoom items enlarge or shrink one sp at
 * a time.
 */
package com.abc.reproductor;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import unnamed.KeyBuilder;
import unnamed.LocaleUtils;

/**
 * Esta actividad muestra información sobre la aplicación en el idioma correspondiente.
 */
public class DescripcionActivity extends AppCompatActivity {
    public final DescripcionActivity self = this;
    /**
     * Kept as a field so the zoom menu items can resize it after onCreate.
     */
    public TextView textoDescripción;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Global.applyLocale(self, -1);
        setTheme(Global.themeResources[Global.themeIndex]);
        setContentView(R.layout.activity_texto);
        setTitle(R.string.descripción);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (NullPointerException npe) {
            Global.showMessage(self, null, "onCreate[toolbar]: " + npe.toString());
        }

        // -1 is the "nothing saved" value, so it and any value other than 0 or 1 take the
        // system-locale branch.
        int locale = Global.preferences.getInt("locale", -1);
        String localeName = null;
        if (locale >= 0 && locale < 2) localeName = Global.languageCodes[locale];
        else {
            Locale systemPreferredLocale;

            // From API 24 on, the system locale comes from the LocaleList; earlier versions read
            // the single deprecated locale field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                systemPreferredLocale = LocaleUtils.getFirstLocale(Resources.getSystem().getConfiguration().getLocales());
            else systemPreferredLocale = Resources.getSystem().getConfiguration().locale;
            String languageCode = systemPreferredLocale.getLanguage();
            // Si el idioma del sistema no está disponible, se usa el inglés
            for (int i = 0; i < 2; i++)
                if (Global.languageCodes[i].equals(languageCode)) {
                    localeName = Global.languageCodes[i];
                    break;
                } else if (i == 1) localeName = "en";
        }
        // The result is a path such as "descripciones/en.txt" inside the app's assets.
        final String path = KeyBuilder.concat("descripciones/", localeName, ".txt");
        textoDescripción = findViewById(R.id.texto);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(path), StandardCharsets.UTF_8));
            StringBuilder stringBuilder = new StringBuilder();
            String línea;

            // readLine drops line terminators, so a newline is added back after each line to keep
            // the file's line breaks.
            while ((línea = reader.readLine()) != null)
                stringBuilder.append(línea).append("\n");

            reader.close();

            // The whole text is a format string: a %s in the file becomes the main title, and a
            // literal percent sign must be written as %% or String.format throws.
            final String formatted_text = String.format(stringBuilder.toString(), getString(R.string.títuloPrincipal1));
            textoDescripción.setText(formatted_text);
        } catch (IOException ioe) {
            // A failure to open or read the asset reports the error and closes the screen.
            Global.showMessage(self, null, "onCreate-2: " + ioe.toString());
            finish();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_zoom, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) finish();
        else if (id == R.id.Reducir) {
            // getTextSize returns pixels, so dividing by scaledDensity converts to sp before
            // stepping by one, and setTextSize(int) reads the value as sp; for example, 48 px at
            // density 3 gives 16 sp, which becomes 15.
            int textSize = Math.round((textoDescripción.getTextSize() / getResources().getDisplayMetrics().scaledDensity)) - 1;
            textoDescripción.setTextSize(textSize);
        } else if (id == R.id.Ampliar) {
            int textSize = Math.round((textoDescripción.getTextSize() / getResources().getDisplayMetrics().scaledDensity)) + 1;
            textoDescripción.setTextSize(textSize);
        }

        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Global.applyOrientation(this);
    }
}

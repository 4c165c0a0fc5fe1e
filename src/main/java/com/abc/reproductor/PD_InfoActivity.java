/*
 * Shows a screen of four images and four texts, with Spanish or English images and one click
 * listener shared by all four images. The language comes from the stored "locale" index when it is
 * 0 or 1, and otherwise from the system language, falling back to "en". The text views are kept in
 * fields so the zoom menu can step all four sizes together from the current size of the first one.
 * onStart applies the orientation setting each time the screen is shown.
 */
package com.abc.reproductor;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import unnamed.InfoImageClickListener;
import unnamed.LocaleUtils;

/** Shows the PD information with images and texts */
public class PD_InfoActivity extends AppCompatActivity {
	//Attributes
	public final PD_InfoActivity activity = this;//Current context
	/**
	 * Assigned at the end of onCreate and resized together by onOptionsItemSelected.
	 */
	public TextView firstText;
	public TextView secondText;
	public TextView thirdText;
	public TextView fourthText;

	/** Initializes the Activity */
	@Override public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Apply the user's preference language
		final PD_InfoActivity context = this.activity;
		// Runs before setTheme and setContentView, so the layout is inflated only after the locale
		// step.
		Global.applyLocale(context, -1);

		//Theme
		setTheme(Global.themeResources[Global.themeIndex]);

		//Inflate the views from a predefined XML layout
		setContentView(R.layout.activity_pd_info);

		//Toolbar
		setTitle(R.string.PD_Información);
		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// getSupportActionBar() can return null; the catch reports the error as a message instead
		// of ending onCreate.
		try { getSupportActionBar().setDisplayHomeAsUpEnabled(true); }
		catch (NullPointerException e) {
			Global.showMessage(context, null, "onCreate[toolbar]: " + e.toString());
		}
		toolbar.setSubtitle(R.string.PD_Información2);

		//Images
		final ImageView image1 = findViewById(R.id.imagen1);
		final ImageView image2 = findViewById(R.id.imagen2);
		final ImageView image3 = findViewById(R.id.imagen3);
		final ImageView image4 = findViewById(R.id.imagen4);

		//Same click listener for all the images
		final View.OnClickListener listener = new InfoImageClickListener(this);
		image1.setOnClickListener(listener);
		image2.setOnClickListener(listener);
		image3.setOnClickListener(listener);
		image4.setOnClickListener(listener);
		String lang = null;
		int index = -1;
		index = Global.preferences.getInt("locale", -1);
		// Only stored indexes 0 and 1 name a language directly; the default -1 or any other value
		// falls back to the system language.
		if (!(index >= 0 && index < 2)) {
			//Default locale
			final Configuration cfg = Resources.getSystem().getConfiguration();
			if (Build.VERSION.SDK_INT >= 24) lang = LocaleUtils.getFirstLocale(cfg.getLocales()).getLanguage();
			else lang = cfg.locale.getLanguage();
			// Keeps the system language if it equals either code; when the last pass (i == 1)
			// finds no match the language becomes "en", so a system language of "fr" ends as "en".
			for (int i = 0; i < 2; ++i) {
				if (Global.languageCodes[i].equals(lang)) {
					lang = Global.languageCodes[i];
					break;
				}
				else if (i == 1) lang = "en";
			}//for Languages
		}//if index range
		else lang = Global.languageCodes[index];//Selected locale
		// Only an exact "es" picks the Spanish images; every other code gets the English set.
		if (lang.equals("es")) {
			image1.setImageResource(R.drawable.pd_arquitectura_es);
			image2.setImageResource(R.drawable.pd_eq_es);
			image3.setImageResource(R.drawable.pd_mbc_es);
			image4.setImageResource(R.drawable.pd_lim_es);
		}//Spanish
		else {
			image1.setImageResource(R.drawable.pd_arquitectura_en);
			image2.setImageResource(R.drawable.pd_eq_en);
			image3.setImageResource(R.drawable.pd_mbc_en);
			image4.setImageResource(R.drawable.pd_lim_en);
		}//English (default)

		//Texts
		this.firstText = findViewById(R.id.texto1);
		this.secondText = findViewById(R.id.texto2);
		this.thirdText = findViewById(R.id.texto3);
		this.fourthText = findViewById(R.id.texto4);
	}

	/** Creates the menu */
	@Override public final boolean onCreateOptionsMenu(@NonNull Menu menu) {
		getMenuInflater().inflate(R.menu.menu_zoom, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/** Reacts to menu selections */
	@Override public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
		// Current size of the first text, converted from pixels to sp and rounded. For example, 48
		// px at scaledDensity 3 gives 16, so Reduce sets all four texts to 15 sp and Enlarge sets
		// them to 17 sp, even if their sizes had differed.
		int n = Math.round(this.firstText.getTextSize() / getResources().getDisplayMetrics().scaledDensity);

		switch (item.getItemId()) {
			case (R.id.Reducir)://Reduce the text sizes
				this.firstText.setTextSize(n - 1);
				this.secondText.setTextSize(n - 1);
				this.thirdText.setTextSize(n - 1);
				this.fourthText.setTextSize(n - 1);
				break;
			case (R.id.Ampliar)://Increase the text sizes
				this.firstText.setTextSize(n + 1);
				this.secondText.setTextSize(n + 1);
				this.thirdText.setTextSize(n + 1);
				this.fourthText.setTextSize(n + 1);
				break;
			case android.R.id.home:
				finish();
				break;
		}//switch
		// Returns true for every item, including ones no case handles.
		return true;
	}

	/** Configures the Activity when its content is shown */
	@Override public final void onStart() {
		super.onStart();

		Global.applyOrientation(this.activity);
	}
}

package com.abc.reproductor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.preference.PreferenceManager;

import unnamed.ImageTransitionListener;
import unnamed.WindowFlagsHelper;

/** Activity to show a cover or image */
public class ImagenActivity extends AppCompatActivity {
	//Attributes
	public final ImagenActivity activity = this; //Current context
	public ImageViewInteractivaMatricial imageView;
	public boolean imageSelectionMode = false; //True: shows imageDrawable instead of imageBitmap
	/**
	 * Static so the caller can set the image before starting this activity; home and back set all
	 * four to null.
	 */
	public static Drawable imageDrawable = null;
	public static Drawable cachedDrawable = null;
	public static Bitmap cachedBitmap = null;
	public static Bitmap imageBitmap = null;
	public static boolean enterTransitionActive = false;

	/** Initializes the Activity */
	@Override public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Animations
		this.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

		//Apply the user's preference language
		final ImagenActivity context = this.activity;
		Global.applyLocale(context, -1);

		//Theme
		setTheme(Global.themeResources[Global.themeIndex]);

		//Inflate the views from a predefined XML layout
		setContentView(R.layout.activity_imagen);

		//Toolbar
		setTitle(R.string.tipoArchivoImagen);
		setSupportActionBar(findViewById(R.id.toolbar));
		// A missing action bar is reported as a message instead of crashing.
		try { getSupportActionBar().setDisplayHomeAsUpEnabled(true); }
		catch (NullPointerException e) {
			Global.showMessage(context, null, "onCreate[toolbar]: " + e.toString());
		}

		//Image
		this.imageView = findViewById(R.id.imagen);
		// Must match the transition name the launching screen gives the shared image, or it does
		// not animate.
		ViewCompat.setTransitionName(imageView,"imagen:carátula");

		//Options passed by the caller
		if (this.getIntent() != null) {
			// Missing extras mean: show imageBitmap, allow rotation, no subtitle, keep the action
			// bar.
			this.imageSelectionMode = this.getIntent().getBooleanExtra("selecciónImagen",false);
			this.imageView.rotationEnabled = this.getIntent().getBooleanExtra("permitirRotación",true);
			this.getSupportActionBar().setSubtitle(this.getIntent().getStringExtra("subtitulo"));
			if (this.getIntent().getBooleanExtra("ocultarBarraAcción",false))
				this.getSupportActionBar().hide();
		}

		//Transition of the shared image
		final Transition transition = this.getWindow().getSharedElementEnterTransition();
		if (transition != null) {
			//Transition properties
			transition.setInterpolator(new AccelerateDecelerateInterpolator());
			// No delay and no propagation, so the shared image starts moving at once.
			transition.setStartDelay(0);
			transition.setPropagation(null);

			//Listens to the transition events
			transition.addListener(new ImageTransitionListener(this));
		}
		else enterTransitionActive = false;

		//Photo
		if (this.imageSelectionMode) this.imageView.setImageDrawable(imageDrawable);
		else this.imageView.setImageBitmap(imageBitmap);
	}

	/** Reacts to menu selections */
	@Override public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Starts the return transition; the statics are cleared right after.
				this.finishAfterTransition();
				cachedBitmap = null;
				cachedDrawable = null;
				imageBitmap = null;
				imageDrawable = null;
				break;
		}
		// Every item counts as handled.
		return true;
	}

	/** Receives a call when the back button is pressed */
	@Override public final void onBackPressed() {
		super.onBackPressed();
		cachedBitmap = null;
		cachedDrawable = null;
		imageBitmap = null;
		imageDrawable = null;
	}

	/** Configures the Activity when its content is shown */
	@Override public final void onStart() {
		super.onStart();
		// Loaded here if no other screen has loaded it yet.
		if (Global.displayPreferences == null)
			Global.displayPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		//Shows the Activity over the lock screen if the preference is enabled
		if (Global.displayPreferences.getBoolean("prefInt2", false)) {
			// API 27 and later go through the helper; earlier versions set the window flag.
			if (Build.VERSION.SDK_INT >= 27) WindowFlagsHelper.showWhenLocked(this);
			else getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		}

		Global.applyOrientation(this);
	}

}

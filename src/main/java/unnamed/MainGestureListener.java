/*
 * Turns touch gestures on the main player screen into playback and navigation actions. onDown
 * stores the touch start in the activity, and onFling measures against it, so it relies on onDown
 * running first. A horizontal or vertical fling looks up prefInt6 or prefInt7 respectively, and
 * may send previous or next track or list custom commands to the activity's media controller. Long
 * press and double tap open ImagenActivity on the cover art with a shared-element transition.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.media3.session.SessionCommand;

import com.abc.reproductor.Global;
import com.abc.reproductor.ImagenActivity;
import com.abc.reproductor.MainActivity;
import com.abc.reproductor.R;

/**
 * GestureDetector.OnGestureListener IMPLEMENTATION FOR ACTIVITY MainActivity
 */
public final class MainGestureListener extends GestureDetector.SimpleOnGestureListener {
	public final MainActivity activity;


	//CONSTRUCTOR
	public MainGestureListener(MainActivity a) {
		activity = a;
	}


	//METODOS
	/**
	 * @return true
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		// startScale and endScale hold the start x and y here, and onFling measures from them
		// rather than from e1.
		activity.startScale = e.getX();
		activity.endScale = e.getY();
		return true;
	}

	/**
	 * @return true
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		float sinX = e2.getX() - activity.startScale;
		float sinY = e2.getY() - activity.endScale;
		String preferencia = null;

		String[] valores67 = activity.getResources().getStringArray(R.array.prefInt67_valores);

		// The dominant axis decides, and the swipe must exceed 12% of the cover's size on that
		// axis, for example 60 px on a 500 px wide cover.
		if (Math.abs(sinX) > Math.abs(sinY)) {
			if (Math.abs(sinX) > activity.coverImage.getWidth() * 0.12) {
				// wasPaused is reused as the direction flag: a rightward or downward swipe means
				// previous, a leftward or upward one means next.
				activity.wasPaused = sinX > 0;
				preferencia = Global.displayPreferences.getString("prefInt6", null);
			}
		}
		else if (Math.abs(sinY) > activity.coverImage.getHeight() * 0.12) {
			activity.wasPaused = sinY > 0;
			preferencia = Global.displayPreferences.getString("prefInt7", null);
		}

		if (preferencia != null) {
			int idPreferencia = 0;
			// A preference's position in prefInt67_valores selects the action. An unmatched value
			// stays at 0, and only positions 1 and 2 do anything.
			for (int i = 0; i < valores67.length; i++) {
				if (valores67[i].equals(preferencia)) {
					idPreferencia = i;
					break;
				}
			}

			switch (idPreferencia) {
				// PISTA
				case 1: {
					if (activity.wasPaused) {
						activity.mediaController.sendCustomCommand(new SessionCommand("PISTA_ANTERIOR", new Bundle()), new Bundle());
					}
					else {
						activity.mediaController.sendCustomCommand(new SessionCommand("PISTA_SIGUIENTE", new Bundle()), new Bundle());
					}
					break;
				}
				// LISTA
				case 2: {
					if (activity.wasPaused) {
						activity.mediaController.sendCustomCommand(new SessionCommand("LISTA_ANTERIOR", new Bundle()), new Bundle());
					}
					else {
						activity.mediaController.sendCustomCommand(new SessionCommand("LISTA_SIGUIENTE", new Bundle()), new Bundle());
					}
					break;
				}
			}
		}

		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		// Acts only when the current track has artwork bytes.
		if ( activity.currentMetadata.artworkData != null ) {
			// The bitmap reaches ImagenActivity through its static fields, not the intent.
			ImagenActivity.imageBitmap = ImagenActivity.cachedBitmap = activity.coverBitmap;

			// The cover view is the shared element, under the transition name imagen:carátula.
			Pair[] pairs = new Pair[] {
				new Pair<>( activity.coverImage, "imagen:carátula" )
			};
			ActivityOptionsCompat options =
				ActivityOptionsCompat.makeSceneTransitionAnimation( activity.activity, pairs );

			activity.startActivity(
				new Intent(activity.activity, ImagenActivity.class)
					.putExtra("ocultarBarraAcción", true),
				options.toBundle()
			);
		}
	}

	/**
	 * @return true
	 */
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Does the same as a long press, but also consumes the event.
		if ( activity.currentMetadata.artworkData != null ) {
			ImagenActivity.imageBitmap = ImagenActivity.cachedBitmap = activity.coverBitmap;

			Pair[] pairs = new Pair[] {
				new Pair<>( activity.coverImage, "imagen:carátula" )
			};
			ActivityOptionsCompat options =
				ActivityOptionsCompat.makeSceneTransitionAnimation( activity.activity, pairs );

			activity.startActivity(
				new Intent(activity.activity, ImagenActivity.class)
					.putExtra("ocultarBarraAcción", true),
				options.toBundle()
			);
		}
		return true;
	}
}

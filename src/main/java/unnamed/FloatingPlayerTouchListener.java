/*
 * Touch handler for a floating player window. Dragging moves the window within the screen bounds,
 * and a release near the start point counts as a tap. On every release the window's position is
 * saved to preferences under the player index. Down records both the gesture start and the last
 * pointer position. Move works from the last position to get incremental offsets, and up compares
 * against the start.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.abc.reproductor.Global;
import com.abc.reproductor.ServicioReproduccionMedios;

public final class FloatingPlayerTouchListener implements View.OnTouchListener {
    public final DisplayMetrics metrics;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public final int playerIndex;
    public final ServicioReproduccionMedios service;
    /**
     * Raw screen coordinates at ACTION_DOWN, used on release to tell a tap from a drag.
     */
    public float startRawX;
    public float startRawY;
    /**
     * Raw coordinates of the previous event, so each move adds only the delta since then.
     */
    public float downX;
    public float downY;
    /**
     * Horizontal travel as a fraction of the screen width, recomputed on each release.
     */
    public float dragRatio;

    public FloatingPlayerTouchListener(ServicioReproduccionMedios servicioReproduccionMedios, DisplayMetrics displayMetrics, int i, WindowManager.LayoutParams reproductorFlotanteLayoutParams, WindowManager windowManager) {
        this.service = servicioReproduccionMedios;
        this.metrics = displayMetrics;
        this.playerIndex = i;
        this.layoutParams = reproductorFlotanteLayoutParams;
        this.windowManager = windowManager;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                downX = startRawX;
                downY = startRawY;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // A 10 px horizontal move on a 1080 px wide screen gives about 0.009, under the
                // 0.015 threshold, so with small vertical travel it counts as a tap.
                dragRatio = Math.abs(event.getRawX() - startRawX) / (metrics.widthPixels);
                float verticalRatio = Math.abs(event.getRawY() - startRawY) / (metrics.heightPixels);
                // A release close to where the touch started counts as a tap.
                if (dragRatio < 0.015F && verticalRatio < 0.015F) {
                    ServicioReproduccionMedios.onFloatingPlayerTapped(service, playerIndex);
                }
                // The position is saved on every release, tap or drag, under keys suffixed with
                // the player index so each player keeps its own place.
                Global.preferences.edit().putInt(KeyBuilder.append("posXreproductorFlotante_", playerIndex), layoutParams.x).apply();
                Global.preferences.edit().putInt(KeyBuilder.append("posYreproductorFlotante_", playerIndex), layoutParams.y).apply();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                layoutParams.x += (int) (event.getRawX() - downX);
                layoutParams.y += (int) (event.getRawY() - downY);
                downX = event.getRawX();
                downY = event.getRawY();
                // Clamping keeps the window on screen: x stays between 0 and widthPixels minus the
                // window width, and y is clamped the same way against the height.
                if (layoutParams.x < 0) {
                    layoutParams.x = 0;
                } else if (layoutParams.x > metrics.widthPixels - layoutParams.width) {
                    layoutParams.x = metrics.widthPixels - layoutParams.width;
                }
                if (layoutParams.y < 0) {
                    layoutParams.y = 0;
                } else if (layoutParams.y > metrics.heightPixels - layoutParams.height) {
                    layoutParams.y = metrics.heightPixels - layoutParams.height;
                }
                windowManager.updateViewLayout(v, layoutParams);
                return true;
            }
        }

        // Other actions, such as cancel, are not consumed.
        return false;
    }
}

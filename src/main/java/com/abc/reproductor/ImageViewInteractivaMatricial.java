package com.abc.reproductor;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.core.view.GestureDetectorCompat;

import unnamed.DelayedLayoutRunnable;
import unnamed.ImageGestureListener;
import unnamed.ImageScaleListener;
import unnamed.PendingLayoutRunnable;

/** This class extends the ImageView to generate zoom, move and rotate effects */
public class ImageViewInteractivaMatricial extends ImageView {
	//Attributes
	public final float MAX_SCALE = 5f;
	public final float MIN_SCALE = 0.25f;
	public final Matrix MATRIX;
	public float traslateX = 0;
	public float traslateY = 0;
	public float scale = 1;
	public float pivotX;
	public float pivotY;
	public float rotation = 0;
	public float fitScale;
	public float centerX;
	public float centerY;
	public boolean rotationEnabled = true;
	public float lastAngle;
	public final ScaleGestureDetector scaleDetector;
	public final GestureDetectorCompat gestureDetector;

	//Constructor
	public ImageViewInteractivaMatricial(Context context, AttributeSet attrs) {
		super(context, attrs);
		MATRIX = new Matrix();
		new Handler(Looper.getMainLooper()).postDelayed(new DelayedLayoutRunnable(this), 50L);
		gestureDetector = new GestureDetectorCompat(context, new ImageGestureListener(this));
		scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
	}

	/** Micromethod: Gets the touch angle between the user's 2 fingers */
	public static float getPointerAngle(MotionEvent event) {
		// atan2 gives -π..π; adding π shifts it to 0..2π, then it becomes degrees, 0..360.
		// Example: second finger straight to the right of the first gives atan2(0, dx) = 0, so
		// 180. Needs pointers 0 and 1, so at least two fingers.
		return (float) ((Math.PI + Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0))) * (180.0 / Math.PI));
	}

	/** Modifies the mapping applied to move, scale and rotate the image */
	public final void updateMatrix() {
		float scaledWidth;
		float scaledHeight;
		if (getDrawable() != null) {
			// The pivot is the center of the scaled image; without a drawable the previous pivot
			// is kept.
			scaledWidth = getDrawable().getIntrinsicWidth() * scale;
			scaledHeight = getDrawable().getIntrinsicHeight() * scale;
			pivotX = scaledWidth / 2f;
			pivotY = scaledHeight / 2f;
		}

		//Sets a new mapping matrix
		MATRIX.reset();
		MATRIX.postScale(scale, scale);
		MATRIX.postRotate(rotation, pivotX, pivotY);
		MATRIX.postTranslate(traslateX - pivotX, traslateY - pivotY);
		setImageMatrix(MATRIX);
	}

	/** Listener: Modifies movement, zoom and rotation */
	@Override public final boolean onTouchEvent(MotionEvent event) {
		boolean b0 = this.scaleDetector.onTouchEvent(event); //Zoom
		boolean b1 = this.gestureDetector.onTouchEvent(event); //Movement
		boolean b2 = (b1 || b0);

		//Rotation
		if (this.rotationEnabled && event.getPointerCount() >= 2) {
			// 255 is the action mask; it strips the pointer index bits so ACTION_POINTER_DOWN
			// matches for any finger.
			switch (event.getAction() & 255) {
				case MotionEvent.ACTION_POINTER_DOWN://New finger
					// Resetting the reference angle when a finger lands keeps the next move from
					// adding a jump.
					lastAngle = getPointerAngle(event);
					break;
				case MotionEvent.ACTION_MOVE://Two fingers
					final float b3 = getPointerAngle(event);
					// Adds only the change in degrees since the previous move event.
					this.rotation = rotation + (b3 - lastAngle);
					this.updateMatrix();
					lastAngle = b3;
					break;
			}
		}
		//Consumes the event if any detector or the view handled it
		if (b2 || super.onTouchEvent(event)) return true;
		else return false;
	}

	/** Places the image centered inside the view */
	@Override public void setImageDrawable(final Drawable drawable) {
		super.setImageDrawable(drawable);

		//Without size info there is no sense to resize yet
		if (getWidth() == 0) new Handler(Looper.getMainLooper()).post(new PendingLayoutRunnable(this));
		else {
			//a) Scale the image to match the view (width in portrait, height in landscape)
			if (getDrawable() != null) {
				int size = getWidth();
				final Configuration cfg = getResources().getConfiguration();
				if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) size = getHeight();
				// Landscape divides the view height by the drawable height. Example: a 1080 px wide
				// view and a 540 px wide drawable give fitScale 2.
				fitScale = (float)size / (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE ? getDrawable().getIntrinsicHeight() : getDrawable().getIntrinsicWidth());
				scale = fitScale;
			}
			//b) Center the image in the center of the view
			centerX = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
			centerY = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
			traslateX = centerX;
			traslateY = centerY;
			this.updateMatrix();
		}
	}

}

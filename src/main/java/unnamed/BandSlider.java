/*
 * Shows a seek bar rotated a quarter turn counter-clockwise, so it stands upright with its maximum
 * at the top. Measuring and size changes give the superclass swapped width and height, so it lays
 * out a bar as long as this view is tall. Touches are turned into progress from their height and
 * reported to the stored listener as a start, a change and a stop.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A vertical seek bar for one equalizer band: the maximum is at the top. The bar is drawn rotated,
 * so touches are turned into progress here and reported to the listener like a normal drag.
 */
public final class BandSlider extends AppCompatSeekBar {
    /**
     * Stored here as well as in the superclass so onTouchEvent can call it directly; while null,
     * touches still move the bar.
     */
    public SeekBar.OnSeekBarChangeListener listener;

    public BandSlider(Context context) {
        super(context);
    }

    @Override
    public final void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(listener);
        this.listener = listener;
    }

    @Override
    protected final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(height, width, oldHeight, oldWidth);
    }

    @Override
    protected final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected final synchronized void onDraw(Canvas canvas) {
        // After the rotation, the bar's start falls at the bottom edge. The translation by the
        // height keeps it inside the view, with its end at the top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public final synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // The rotated thumb is only placed again after a size change.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled bar ignores touches, and a zero height leaves no length to divide the touch
        // position by.
        if (!isEnabled() || getHeight() == 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
            if (this.listener != null) {
                this.listener.onStartTrackingTouch(this);
            }
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Y grows downward, so the fraction is flipped: on a 200-pixel bar, a touch at y = 50
            // gives 0.75, which is 75 with max 100. Touches above or below the bar clamp to max or
            // 0.
            float fraction = 1.0F - event.getY() / getHeight();
            int progress = Math.round(Math.max(0.0F, Math.min(1.0F, fraction)) * getMax());
            // super.setProgress skips the override above, so the thumb is placed again here.
            super.setProgress(progress);
            onSizeChanged(getWidth(), getHeight(), 0, 0);
            if (this.listener != null) {
                this.listener.onProgressChanged(this, progress, true);
            }
        }
        // UP has already set its final progress above; CANCEL ends tracking without moving the
        // bar.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
            if (this.listener != null) {
                this.listener.onStopTrackingTouch(this);
            }
        }
        return true;
    }
}

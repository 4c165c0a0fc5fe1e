package unnamed;

import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.abc.reproductor.BibliotecaActivity;

/**
 * Runs once the bottom bar's labels have been auto-sized. Each label may have got a different
 * size; all of them are set to the smallest, so the bar reads evenly.
 */
public final class BottomBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BibliotecaActivity activity;

    public BottomBarLayoutListener(BibliotecaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        TextView[] texts = this.activity.bottomButtonTexts;
        if (texts == null || texts.length == 0)
            return;
        texts[texts.length - 1].getViewTreeObserver().removeOnGlobalLayoutListener(this);
        float smallest = Float.MAX_VALUE;
        for (TextView text : texts)
            if (text.getTextSize() > 0 && text.getTextSize() < smallest)
                smallest = text.getTextSize();
        if (smallest == Float.MAX_VALUE)
            return;
        for (TextView text : texts) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(text, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallest);
        }
    }
}

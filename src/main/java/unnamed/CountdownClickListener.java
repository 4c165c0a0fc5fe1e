/*
 * Counts taps down from ten and, on the tenth tap, shows the text field and may attach an unlock
 * watcher.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.abc.reproductor.Global;
import com.abc.reproductor.MainActivity;

public final class CountdownClickListener
        implements View.OnClickListener
{
    public final MainActivity activity;
    public final EditText textField;
    public int remainingClicks;

    public CountdownClickListener(MainActivity mainActivity, EditText editText)
    {
        activity = mainActivity;
        textField = editText;
        remainingClicks = 10;
    }

    // Counts taps down, shows the last few counts and finally reveals the text field.
    @Override
    public final void onClick(View view)
    {
        // Once the count reaches zero, further taps return here, so the field is revealed and the
        // watcher attached at most once.
        if (remainingClicks <= 0)
            return;
        remainingClicks--;
        // Starting from ten, taps seven, eight and nine show 3, 2 and 1, and the tenth tap brings
        // the count to 0 and reveals the field.
        if (remainingClicks <= 3)
        {
            if (remainingClicks > 0)
            {
                Global.showMessage(activity.activity, null, Integer.toString(remainingClicks));
            } else
            {
                EditText textView = textField;
                // 0 is View.VISIBLE.
                textView.setVisibility(0);
                // The watcher is attached only when Global.effectsAvailable is false.
                if (!Global.effectsAvailable)
                {
                    textView.addTextChangedListener(new UnlockTextWatcher(this, view));
                }
            }
        }
    }
}

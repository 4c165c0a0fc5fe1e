/*
 * Saves the radio choice for one session-buttons page under prefSer6_ plus the page's position.
 * apply() performs the write in the background.
 */
package com.abc.reproductor;

import android.widget.RadioGroup;

public final class SessionButtonsRadioListener
        implements RadioGroup.OnCheckedChangeListener {
    public final BotonesSesionAnteriorSiguienteActivity.SesionAnteriorFragment tab;

    public SessionButtonsRadioListener(BotonesSesionAnteriorSiguienteActivity.SesionAnteriorFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // RB1 gives 1 and RB2 gives 2. Anything else, including a cleared group, gives 0.
        int intValue = checkedId == R.id.RB1 ? 1 : checkedId == R.id.RB2 ? 2 : 0;
        Global.displayPreferences.edit().putInt(
                "prefSer6_" + tab.position, intValue).apply();
    }
}

package com.abc.reproductor;

import android.widget.RadioGroup;

public final class RewindFastForwardRadioListener
        implements RadioGroup.OnCheckedChangeListener {
    public final BotonesSesionRetrocesoAvanceRapidoActivity.RetrocesoAvanceFragment tab;

    public RewindFastForwardRadioListener(
            BotonesSesionRetrocesoAvanceRapidoActivity.RetrocesoAvanceFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Uses the same mapping as the session buttons listener (RB1 1, RB2 2, else 0), stored per
        // page under "prefSer7_" with apply().
        int intValue = checkedId == R.id.RB1 ? 1 : checkedId == R.id.RB2 ? 2 : 0;
        Global.displayPreferences.edit().putInt(
                "prefSer7_" + tab.position, intValue).apply();
    }
}

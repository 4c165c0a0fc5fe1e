package com.abc.reproductor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * One page per entry in BotonesSesionRetrocesoAvanceRapidoActivity.tipoDispositivos.
 */
public final class RewindFastForwardPagerAdapter extends FragmentStateAdapter {
    public RewindFastForwardPagerAdapter(
            @NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        BotonesSesionRetrocesoAvanceRapidoActivity.RetrocesoAvanceFragment retrocesoAvanceFragment
                = new BotonesSesionRetrocesoAvanceRapidoActivity.RetrocesoAvanceFragment();
        // Each page keeps its index, which becomes the suffix of the "prefSer7_" key written by
        // its radio listener.
        retrocesoAvanceFragment.position = position; // Usamos un campo
        return retrocesoAvanceFragment;
    }

    @Override
    public final int getItemCount() {
        return BotonesSesionRetrocesoAvanceRapidoActivity.tipoDispositivos.length;
    }
}

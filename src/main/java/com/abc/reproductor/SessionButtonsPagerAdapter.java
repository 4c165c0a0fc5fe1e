package com.abc.reproductor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * One page per entry in BotonesSesionAnteriorSiguienteActivity.tipoDispositivos.
 */
public final class SessionButtonsPagerAdapter extends FragmentStateAdapter {
    public SessionButtonsPagerAdapter(
            @NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        BotonesSesionAnteriorSiguienteActivity.SesionAnteriorFragment sesionAnteriorFragment
                = new BotonesSesionAnteriorSiguienteActivity.SesionAnteriorFragment();
        // Each page keeps its index, which becomes the suffix of the "prefSer6_" key written by
        // its radio listener.
        sesionAnteriorFragment.position = position; // Usamos un campo
        return sesionAnteriorFragment;
    }

    @Override
    public final int getItemCount() {
        return BotonesSesionAnteriorSiguienteActivity.tipoDispositivos.length;
    }
}

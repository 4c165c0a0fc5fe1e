package com.abc.reproductor;

import android.os.Bundle;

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
        // Each page keeps its index in its arguments, which a page restored with the screen keeps
        // too; it becomes the suffix of the "prefSer6_" key written by its radio listener.
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        sesionAnteriorFragment.setArguments(arguments);
        return sesionAnteriorFragment;
    }

    @Override
    public final int getItemCount() {
        return BotonesSesionAnteriorSiguienteActivity.tipoDispositivos.length;
    }
}

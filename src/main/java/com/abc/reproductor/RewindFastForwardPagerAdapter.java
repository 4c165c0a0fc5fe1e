package com.abc.reproductor;

import android.os.Bundle;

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
        // Each page keeps its index in its arguments, which a page restored with the screen keeps
        // too; it becomes the suffix of the "prefSer7_" key written by its radio listener.
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        retrocesoAvanceFragment.setArguments(arguments);
        return retrocesoAvanceFragment;
    }

    @Override
    public final int getItemCount() {
        return BotonesSesionRetrocesoAvanceRapidoActivity.tipoDispositivos.length;
    }
}

/*
 * Supplies the five pages of the dynamic processor screen to a ViewPager2. The order is input
 * gain, pre-equalizer, compressor, post-equalizer and limiter. Each fragment is built once with
 * the adapter, and the same instance is returned whenever its page is requested.
 */
package com.abc.reproductor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ProcessorPagerAdapter extends FragmentStateAdapter {
    public final ProcesadorDinamicoActivity.InputGainFragment inputFragment
            = new ProcesadorDinamicoActivity.InputGainFragment();
    public final ProcesadorDinamicoActivity.PreEqualizerFragment equalizerFragment
            = new ProcesadorDinamicoActivity.PreEqualizerFragment();
    public final ProcesadorDinamicoActivity.CompressorFragment compressorFragment
            = new ProcesadorDinamicoActivity.CompressorFragment();
    public final ProcesadorDinamicoActivity.PostEqualizerFragment outputFragment
            = new ProcesadorDinamicoActivity.PostEqualizerFragment();
    public final ProcesadorDinamicoActivity.LimiterFragment limiterFragment
            = new ProcesadorDinamicoActivity.LimiterFragment();

    public ProcessorPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        // The nested checks map positions 1 to 4 to their tabs. Position 0 and any other value
        // fall through to the input gain tab, so position 3 yields the post-equalizer and 7 yields
        // input gain.
        if (position != 1) {
            if (position != 2) {
                if (position != 3) {
                    if (position != 4) {
                        return inputFragment;
                    }
                    return limiterFragment;
                }
                return outputFragment;
            }
            return compressorFragment;
        }
        return equalizerFragment;
    }

    @Override
    public final int getItemCount() {
        return 5;
    }
}

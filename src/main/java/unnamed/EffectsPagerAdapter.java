package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.abc.reproductor.AplicarEfectosActivity;

/**
 * One page per device type in AplicarEfectosActivity.displayTypes.
 */
public final class EffectsPagerAdapter extends FragmentStateAdapter {
    public final AplicarEfectosActivity activity;

    public EffectsPagerAdapter(@NonNull FragmentActivity fragmentActivity, AplicarEfectosActivity activity) {
        super(fragmentActivity);
        this.activity = activity;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        EffectsApplicationFragment fragment = new EffectsApplicationFragment();
        // The page index is the device type, the suffix of its preference keys. It goes in the
        // arguments, which a page restored with the screen keeps too.
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return this.activity.displayTypes.length;
    }
}

package com.abc.reproductor;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class VoicePagerAdapter extends FragmentStateAdapter {
    public VoicePagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int i) {
        ConfiguracionVozActivity.VoiceSettingsFragment fragment = new ConfiguracionVozActivity.VoiceSettingsFragment();
        // Each page gets its position in its arguments, which a page restored with the screen keeps
        // too. The voice settings listeners build their preference keys from it.
        Bundle arguments = new Bundle();
        arguments.putInt("position", i);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        // One page for each entry in deviceTypes.
        return ConfiguracionVozActivity.deviceTypes.length;
    }
}

package com.abc.reproductor;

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
        // Each page gets its position here. The voice settings listeners build their preference
        // keys from it.
        fragment.position = i;
        return fragment;
    }

    @Override
    public final int getItemCount() {
        // One page for each entry in deviceTypes.
        return ConfiguracionVozActivity.deviceTypes.length;
    }
}

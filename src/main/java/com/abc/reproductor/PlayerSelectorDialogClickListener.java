/*
 * On click, shows a dialog built from dialogo_selector_reproductor, with its radio group
 * preselected from the selection given at construction. Check changes in the group go to
 * RadioVisibilityListener with the TVaviso text view. The positive button goes to
 * ServiceRadioClickListener with the group and activity, and the negative button to
 * DismissDialogListener.
 */
package com.abc.reproductor;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

public final class PlayerSelectorDialogClickListener implements Preference.OnPreferenceClickListener {
    public final AjustesActivity.PreferencesFragment fragment;
    public final int selection;

    public PlayerSelectorDialogClickListener(AjustesActivity.PreferencesFragment fragment, int selection) {
        this.fragment = fragment;
        this.selection = selection;
    }

    @Override
    public final boolean onPreferenceClick(@NonNull Preference p) {
        FragmentActivity activity = fragment.getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.prefSer1_título);
        // Inflated with a null parent because setView attaches the view to the dialog, so the lint
        // check is suppressed.
        @SuppressLint("InflateParams") View v = fragment.getLayoutInflater().inflate(R.layout.dialogo_selector_reproductor, null);
        RadioGroup radioGroup = v.findViewById(R.id.RG);
        TextView textView = v.findViewById(R.id.TVaviso);
        // Only a selection of 1 preselects RB1. Any other value, such as 0 or 2, preselects RB0.
        radioGroup.check(selection == 1 ? R.id.RB1 : R.id.RB0);
        radioGroup.setOnCheckedChangeListener(new RadioVisibilityListener(this, textView));
        builder.setView(v)
                .setPositiveButton(R.string.prefSer1_DiálogoBotón1, new ServiceRadioClickListener(this, radioGroup, activity))
                .setNegativeButton(R.string.cancelar, new DismissDialogListener(this))
                .create().show();
        return true;
    }
}

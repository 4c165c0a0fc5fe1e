/*
 * Keeps a settings screen's display options current. The display manager calls this listener, and
 * each added or removed display makes the owning preferences fragment rebuild the switch and the
 * multi-select list from the display manager. Changes to a display that already exists are
 * ignored.
 */
package com.abc.reproductor;

import android.hardware.display.DisplayManager;

import androidx.preference.MultiSelectListPreference;
import androidx.preference.SwitchPreferenceCompat;

public final class DisplayChangeListener
implements DisplayManager.DisplayListener{
public final AjustesActivity.PreferencesFragment owner;
public final DisplayManager displayManager;
public final SwitchPreferenceCompat switchPref;
public final MultiSelectListPreference listPref;


public DisplayChangeListener(
	AjustesActivity.PreferencesFragment owner,
	DisplayManager displayManager,
	SwitchPreferenceCompat switchPref,
	MultiSelectListPreference listPref){
	this.owner = owner;
	this.displayManager = displayManager;
	this.switchPref = switchPref;
	this.listPref = listPref;
}

@Override
public final void onDisplayAdded(int displayId){
	owner.updateDisplayPreference(
		displayManager, switchPref, listPref
	);
}

/**
 * Left empty so that a change to a known display does not rebuild the preferences.
 */
@Override
public final void onDisplayChanged(int displayId){


}

@Override
public final void onDisplayRemoved(int displayId){
	owner.updateDisplayPreference(
		displayManager, switchPref, listPref
	);
}
}

/*
 * Keeps an integer setting for the keys "prefBib6" and "prefBib7", shown in the summary as the
 * summary text followed by the stored value. A click builds an AlertDialog holding a NumberPicker
 * limited to 3–12 and set to the stored value. The OK and Cancel listeners receive this
 * preference, and OK also receives the picker so it can read the choice. When a key is not yet
 * stored, Global.listViewMode or Global.listSortMode is used as its value.
 */
package com.abc.reproductor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.preference.DialogPreference;

import unnamed.NumberDialogCancelListener;
import unnamed.NumberDialogOkListener;

public class PreferenciaIntroNumero extends DialogPreference {
	//Attributes
	public final Context context;

	//Constructor
	public PreferenciaIntroNumero(final Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		//Shows the current value in the summary
		this.setSummary(this.getSummaryText());
	}

	/** Set/Update the summary */
	public final String getSummaryText() {
		switch (this.getKey()) {
			case "prefBib6":
				// Called from the constructor, so getKey() must already be set from the
				// attributes, since a switch on a null String throws; for a stored 5 this yields
				// the summary text followed by ": 5".
				return context.getString(R.string.prefBib6_sumario) + ": " + Global.displayPreferences.getInt(this.getKey(), Global.listViewMode);
			case "prefBib7":
				return context.getString(R.string.prefBib7_sumario) + ": " + Global.displayPreferences.getInt(this.getKey(), Global.listSortMode);
			default:
				return "";
		}
	}

	/** Shows a dialog with a number picker */
	@Override public final void onClick() {
		//Layout
		final LinearLayout layout = new LinearLayout(this.context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER);

		//Layout parameters
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);

		//Number picker
		final NumberPicker spinner = new NumberPicker(new ContextThemeWrapper(context, R.style.TextoNumberPicker1));
		spinner.setMaxValue(12);
		spinner.setMinValue(3);
		layout.addView(spinner, params);

		//Restore the stored value
		int n = 0;
		switch (this.getKey()) {
			case "prefBib6":
				n = Global.displayPreferences.getInt(this.getKey(), Global.listViewMode);
				break;
			case "prefBib7":
				n = Global.displayPreferences.getInt(this.getKey(), Global.listSortMode);
				break;
		}//switch
		spinner.setValue(n);

		//Layout Dialog
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setTitle(this.getTitle());
		builder.setView(layout);
		builder.setPositiveButton(android.R.string.ok, new NumberDialogOkListener(this, spinner));
		builder.setNegativeButton(android.R.string.cancel, new NumberDialogCancelListener(this));
		builder.create().show();
	}
}

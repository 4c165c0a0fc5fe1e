/*
 * Uses the same dialog pattern as the number preference, for the single key "prefInt10a". The
 * summary shows the stored size, or 18 when nothing is stored, and a click opens a NumberPicker
 * preset to that value. The OK listener gets this preference and the picker; Cancel gets only the
 * preference.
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

import unnamed.TextSizeDialogCancelListener;
import unnamed.TextSizeDialogOkListener;

public class PreferenciaIntroTamanoTexto extends DialogPreference {
	//Attributes
	public final Context context;

	//Constructor
	public PreferenciaIntroTamanoTexto(final Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		//Shows the current value in the summary
		this.setSummary(this.getSummaryText());
	}

	/** Set/Update the summary */
	public final String getSummaryText() {
		switch (this.getKey()) {
			case "prefInt10a":
				// Any key other than "prefInt10a" gets an empty summary.
				return context.getString(R.string.prefInt10a_sumario) + ": " + Global.displayPreferences.getInt(this.getKey(), 18);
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
		// Range is 10 to 48, with 18 as the value used before anything is stored.
		spinner.setMaxValue(48);
		spinner.setMinValue(10);
		layout.addView(spinner, params);

		//Restore the stored value
		int n = 0;
		switch (this.getKey()) {
			case "prefInt10a":
				n = Global.displayPreferences.getInt(this.getKey(), 18);
				break;
		}//switch
		spinner.setValue(n);

		//Layout Dialog
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setTitle(this.getTitle());
		builder.setView(layout);
		builder.setPositiveButton(android.R.string.ok, new TextSizeDialogOkListener(this, spinner));
		builder.setNegativeButton(android.R.string.cancel, new TextSizeDialogCancelListener(this));
		builder.create().show();
	}
}

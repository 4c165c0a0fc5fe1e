/*
 * Edits the "prefInt10b" setting, a whole number kept as a string and limited to -10000..10000.
 * getStoredValue parses and checks it, rewriting an out-of-range value to "0", and both the
 * summary and the dialog's text box start from its result. A click opens an AlertDialog with a
 * signed numeric text box and three buttons, OK, Cancel and a neutral zero button, each handled by
 * its own listener class that gets this preference.
 */
package com.abc.reproductor;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.DialogPreference;

import unnamed.TimeDialogCancelListener;
import unnamed.TimeDialogOkListener;
import unnamed.TimeDialogZeroListener;

public class PreferenciaIntroTiempo1 extends DialogPreference {
	//Attributes
	public final Context context;

	//Constructor
	public PreferenciaIntroTiempo1(final Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		//Shows the current value in the summary
		this.setSummary(this.getSummaryText());
	}

	/** Updates the summary */
	public final String getSummaryText() {
		switch (this.getKey()) {
			case "prefInt10b":
				return context.getString(R.string.prefInt10b_sumario) + ": " + this.getStoredValue();
			default:
				return "";
		}
	}

	/** Gets a validated persisted value */
	public final String getStoredValue() {
		switch (this.getKey()) {
			case "prefInt10b":
				final String defaultValue = "0";
				try {
					final int value = Integer.parseInt(Global.displayPreferences.getString(this.getKey(), defaultValue));
					// For example, a stored "20000" parses to 20000 and exceeds 10000, so "0" is
					// persisted and returned.
					if (value < -10000 || value > 10000) {//Out of range: stores the default value
						persistString(defaultValue);
						return defaultValue;
					}
					else return String.valueOf(value);
				}
				catch (NumberFormatException e) {
					return defaultValue;
				}
			default:
				return "0";
		}
	}

	/** Shows a message dialog with a modifiable textbox */
	@Override public final void onClick() {
		//Layout
		final LinearLayout layout = new LinearLayout(this.context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER);

		//Layout parameters
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		);

		//TextBox
		final EditText textBox = new EditText(context);
		textBox.setGravity(Gravity.CENTER);
		final int dp = 18;
		// Converts 18 dp to pixels for the current density, giving 36 px at density 2, used as
		// padding on all four sides.
		final int px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());//Pixels related to the dp size
		textBox.setPaddingRelative(px, px, px, px);
		textBox.setText(this.getStoredValue());
		textBox.setTextSize(18F);
		textBox.setSingleLine(true);
		// The signed flag lets a minus sign be typed for values down to -10000.
		textBox.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		textBox.setSelected(true);
		layout.addView(textBox, params);

		//Layout Dialog
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setTitle(this.getTitle());
		builder.setView(layout);
		builder.setPositiveButton(android.R.string.ok, new TimeDialogOkListener(this, textBox));
		builder.setNegativeButton(android.R.string.cancel, new TimeDialogCancelListener(this));
		builder.setNeutralButton(R.string.prefInt10b_cero, new TimeDialogZeroListener(this));
		builder.create().show();
	}
}

package com.abc.reproductor;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

public final class RadioVisibilityListener
implements RadioGroup.OnCheckedChangeListener{
public final PlayerSelectorDialogClickListener holder;
public final TextView targetView;


public RadioVisibilityListener(
	PlayerSelectorDialogClickListener holder,
	TextView targetView){
	this.holder = holder;
	this.targetView = targetView;
}

@Override
public final void onCheckedChanged(
	RadioGroup group, int checkedId){
	// RB1 maps to option 1; every other button maps to 0. The target is hidden when this matches
	// holder.selection.
	final int newId = (checkedId == R.id.RB1)?1:0;

	final int visibility = (
		holder.selection == newId
	)?View.GONE:View.VISIBLE;

	targetView.setVisibility(visibility);
}
}

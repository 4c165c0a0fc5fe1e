// Stand-in for the Cast framework's FeatureHighlightView (Cast SDK, not served).
package com.google.android.gms.cast.framework.internal.featurehighlight;

import android.content.Context;
import android.view.ViewGroup;

public class FeatureHighlightView extends ViewGroup {
    public FeatureHighlightView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}

// Stand-in for the Cast SDK's SessionProvider (not served): makes sessions of one category for the Cast framework.
package com.google.android.gms.cast.framework;

import android.content.Context;

public abstract class SessionProvider {
    private final Context context;
    private final String category;

    protected SessionProvider(Context context, String category) {
        this.context = context;
        this.category = category;
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getCategory() {
        return this.category;
    }
}

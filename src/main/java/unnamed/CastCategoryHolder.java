/*
 * Holds a fixed cast category string, which both constructors set the same way, and an entries
 * collection that stays null until something assigns it.
 */
package unnamed;

import java.util.Collection;

public final class CastCategoryHolder
{
    public Collection entries;
    public final String castCategory;

    private CastCategoryHolder()
    {
        castCategory = "com.google.android.gms.cast.CATEGORY_CAST";
    }

    public CastCategoryHolder(CastConfig cast)
    {
        castCategory = "com.google.android.gms.cast.CATEGORY_CAST";
    }
}

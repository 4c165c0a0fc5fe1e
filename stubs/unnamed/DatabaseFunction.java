// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseFunction {
    public void apply(Object p0) {
    }
}

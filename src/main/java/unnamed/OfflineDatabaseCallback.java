/*
 * Runs a stored DatabaseFunction on an SQLiteDatabase once an asynchronous task delivers it. It
 * logs, rather than throws, both when the database cannot be obtained and when the function fails.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class OfflineDatabaseCallback implements TaskCallback {
    public final DatabaseFunction databaseOperation;

    public OfflineDatabaseCallback(OfflineSignalStore executors, DatabaseFunction function) {
        this.databaseOperation = function;
    }

    @Override
    public final void onFailure(Throwable error) {
        LogUtils.d("Failed to get offline signal database: ".concat(String.valueOf(error.getMessage())));
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast sits outside the try, so a result that is not an SQLiteDatabase throws instead
        // of being logged.
        SQLiteDatabase database = (SQLiteDatabase) result;
        try {
            this.databaseOperation.apply(database);
        } catch (Exception e) {
            // Exceptions thrown by the function are logged with their message and not passed on to
            // the task's caller.
            LogUtils.d("Error executing function on offline signal database: ".concat(String.valueOf(e.getMessage())));
        }
    }
}

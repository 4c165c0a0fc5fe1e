/*
 * Media3 DataSourceException subtype whose constructors pass the message, the cause and an int
 * type straight to the superclass.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.datasource.DataSourceException;

public final class MediaParseException extends DataSourceException {

    public MediaParseException(@Nullable String message, @Nullable Throwable cause, int type) {
        super(message, cause, type);
    }

    public MediaParseException(Throwable cause, int type) {
        super(cause, type);
    }
}

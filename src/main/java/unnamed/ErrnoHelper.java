/*
 * Returns true only for an ErrnoException whose errno equals EACCES; any other throwable gives
 * false, and so does null, because instanceof is false for null.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.OsConstants;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class ErrnoHelper {

  public static boolean isAccessDenied(Throwable error) {
    return isEacces(error);
  }

  @DoNotInline
  private static boolean isEacces(@Nullable Throwable error) {
    return error instanceof ErrnoException
        && ((ErrnoException) error).errno == OsConstants.EACCES;
  }

}

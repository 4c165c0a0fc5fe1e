/*
 * Result of a request that holds either an error or a value with its cache record; the two
 * factories keep these cases apart. The public handled flag starts false.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ResultHolder {

  public final RequestError error;
  public final CacheRecord pair;
  @Nullable
  public final Object value;

  public boolean handled = false;

  private ResultHolder(RequestError error) {
    value = null;
    pair = null;
    this.error = error;
  }

  private ResultHolder(@Nullable Object value, @Nullable CacheRecord pair) {
    this.value = value;
    this.pair = pair;
    error = null;
  }

  public static ResultHolder ofError(RequestError error) {
    return new ResultHolder(error);
  }

  public static ResultHolder ofPair(String value, CacheRecord pair) {
    return new ResultHolder(value, pair);
  }
}

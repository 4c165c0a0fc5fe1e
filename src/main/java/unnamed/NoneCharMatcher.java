/*
 * Singleton character matcher that matches no character at all.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class NoneCharMatcher extends NamedCharMatcher {
  public static final NoneCharMatcher INSTANCE = new NoneCharMatcher();

  private NoneCharMatcher() {
    super("CharMatcher.none()");
  }

  @Override
  public final boolean matches(char c) {
    return false;
  }

  @Override
  public final int indexIn(int start, CharSequence sequence) {
    int length = sequence.length();
    // Start must lie in 0..length even though the result is always -1; for example, start 4 on a
    // length-3 sequence throws.
    Preconditions.checkPositionIndex(start, length);
    return -1;
  }
}

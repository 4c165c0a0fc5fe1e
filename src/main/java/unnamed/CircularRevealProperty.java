/*
 * Exposes an object's reveal state as an animatable Property through the single shared
 * CIRCULAR_REVEAL instance, which reads and writes it via RevealCapable and treats values as
 * RevealState.
 */
package unnamed;

import android.util.Property;

public final class CircularRevealProperty extends Property {

  public static final CircularRevealProperty CIRCULAR_REVEAL = new CircularRevealProperty("circularReveal");

  /* (non-Javadoc)
   * @see android.util.Property#get(java.lang.Object)
   */
  @Override
  public final Object get(Object object) {
    // A target that does not implement RevealCapable fails here with ClassCastException.
    return ((RevealCapable) object).getRevealInfo();
  }

  /* (non-Javadoc)
   * @see android.util.Property#set(java.lang.Object, java.lang.Object)
   */
  @Override
  public final void set(Object object, Object value) {
    ((RevealCapable) object).setRevealInfo((RevealState) value);
  }

  private CircularRevealProperty(String name) {
    super(RevealState.class, name);
  }

}

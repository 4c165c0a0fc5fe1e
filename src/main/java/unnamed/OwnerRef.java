/*
 * Output listener that holds a reference to its AudioOutput owner.
 */
package unnamed;

public final class OwnerRef implements OutputListener {
  public final AudioOutput owner;

  public OwnerRef(AudioOutput owner, ListenerToken token) {
    this.owner = owner;
  }
}

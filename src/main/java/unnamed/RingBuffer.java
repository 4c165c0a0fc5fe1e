/*
 * Holds a slot array of fixed capacity, with cursor starting at zero.
 */
package unnamed;

public final class RingBuffer {

  public final Slot[] slots;

  public int cursor;
  public Node head;
  public int size;

  public RingBuffer(int cap) {
      slots = new Slot[cap];
      cursor = 0;
  }
}

/*
 * Immutable bundle of an index, a message target and a delay scheduler; the token passed to the
 * constructor is not stored.
 */
package unnamed;

public final class MessageHolder {
    public final int index;
    public final MessageTarget sender;
    public final DelayScheduler delayScheduler;

    public MessageHolder(int index, MessageTarget sender, DelayScheduler delayScheduler, HolderToken token) {
        this.index = index;
        this.sender = sender;
        this.delayScheduler = delayScheduler;
    }
}

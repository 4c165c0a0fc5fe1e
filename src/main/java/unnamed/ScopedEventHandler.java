/*
 * Event handler that forwards each event to the owner's target, cast to EventTarget. The target is
 * read again on every event, so a changed target is picked up.
 */
package unnamed;

public final class ScopedEventHandler extends EventHandlerBase {
    public final EventScope parent;
    public final EventOwner owner;

    public ScopedEventHandler(EventScope parent, EventOwner owner, ScopedChild child) {
        super();
        this.parent = parent;
        this.owner = owner;
    }

    @Override
    public final void handleEvent(EventData event) {
        EventTarget associatedObj = (EventTarget) this.owner.target;
        associatedObj.dispatchEvent(event);
    }
}

/*
 * Passes each received message to the presenter held by presenterRef; the fetcher and viewer
 * arguments are not kept.
 */
package unnamed;

public final class MessageForwarder extends MessageReceiverBase {
    public final PresenterReference presenterRef;

    public MessageForwarder(MessageFetcher fetcher, PresenterReference presenterRef, AdViewer ignoredAdViewer) {
        this.presenterRef = presenterRef;
    }

    @Override
    public final void onMessage(MessagePayload payload) {
        ((MessagePresenter) presenterRef.target).showMessage(payload);
    }
}

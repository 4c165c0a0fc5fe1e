/*
 * Callback that ignores the event argument and passes the result map to the controller's payload
 * receiver.
 */
package unnamed;

import java.util.Map;

public final class PayloadHandler implements MapCallback {
    public final ValidatorController provider;

    public PayloadHandler(ValidatorController validatorController) {
        this.provider = validatorController;
    }

    @Override
    public final void accept(Object stateEvent, Map result) {
        this.provider.payloadReceiver.handle(result);
    }
}

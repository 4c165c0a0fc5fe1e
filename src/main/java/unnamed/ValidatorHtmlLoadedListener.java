/*
 * When the HTML load callback fires, sends a validatorHtmlLoaded message carrying the stored
 * params' id through the owner's messenger. None of the callback's own arguments go into the
 * message.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ValidatorHtmlLoadedListener implements HtmlLoadListener {

    public final ValidatorController owner;
    public final Map params;

    public ValidatorHtmlLoadedListener(ValidatorController owner, Map map) {
        this.owner = owner;
        this.params = map;
    }

    @Override
    public final void onHtmlLoaded(String str3, int i, String str2, boolean z) {
        ValidatorController validatorController = this.owner;
        Map map = this.params;
        // getClass() only forces a NullPointerException when the owner is null.
        validatorController.getClass();
        HashMap hashMap = new HashMap();
        hashMap.put("messageType", "validatorHtmlLoaded");
        // A missing id puts null in the message, and an id that is not a String makes the cast
        // throw.
        hashMap.put("id", (String) map.get("id"));
        validatorController.messenger.send(hashMap);
    }
}

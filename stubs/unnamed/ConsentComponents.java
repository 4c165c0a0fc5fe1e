// Stand-in for the User Messaging Platform's internal component holder (not served): one consent
// information and one form loader per process.
package unnamed;

import android.content.Context;

public final class ConsentComponents {

    private static ConsentComponents instance;

    private final ConsentInformationImpl consentInformation = new ConsentInformationImpl();

    private final ConsentFormLoader formLoader = new ConsentFormLoader();

    public static synchronized ConsentComponents get(Context context) {
        if (instance == null)
            instance = new ConsentComponents();
        return instance;
    }

    public ConsentInformationImpl consentInformation() {
        return this.consentInformation;
    }

    public ConsentFormLoader formLoader() {
        return this.formLoader;
    }
}

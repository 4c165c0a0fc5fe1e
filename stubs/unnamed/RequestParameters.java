// Stand-in for the User Messaging Platform's ConsentRequestParameters (not served): carries nothing.
package unnamed;

public final class RequestParameters {
}

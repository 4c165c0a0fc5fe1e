// Stand-in for a Mobile Ads SDK internal request metadata type (not served).
package unnamed;

public class RequestMetadata {
}

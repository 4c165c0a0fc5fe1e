/*
 * Request that pairs a RequestHandler delegate with a Class in two final fields.
 */
package unnamed;

public final class ClassKeyedRequest extends AbstractRequest {
    public final RequestHandler delegate;
    public final Class type;

    public ClassKeyedRequest(RequestHandler delegate, Class type) {
        this.delegate = delegate;
        this.type = type;
    }
}

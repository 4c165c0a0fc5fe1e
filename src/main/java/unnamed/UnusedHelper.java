/*
 * Has no state; neither constructor does anything with its arguments.
 */
package unnamed;

public final class UnusedHelper {

    private UnusedHelper() {}

    public UnusedHelper(HelperOptions options) {}
}

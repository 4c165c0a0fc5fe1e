/*
 * Abstract pair of two strings read through getFirst and getSecond.
 */
package unnamed;

public abstract class TokenPair {
    public abstract String getFirst();

    public abstract String getSecond();
}

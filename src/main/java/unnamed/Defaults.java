/*
 * Holds one DefaultsInstance, created once when the class initializes.
 */
package unnamed;

public abstract class Defaults {

    public static final DefaultsInstance instance = new DefaultsInstance();

}

/*
 * Holds one SharedInstance, created when the class is first initialized.
 */
package unnamed;

public abstract class ObjectHolder {
    public static final SharedInstance INSTANCE = new SharedInstance();
}

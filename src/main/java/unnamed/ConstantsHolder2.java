/*
 * Defines VERSION as 0 and creates a ConstantsCompanion when the class is initialized.
 */
package unnamed;

public abstract class ConstantsHolder2 {

	public static final int VERSION;

	static {
		VERSION = 0;
		new ConstantsCompanion();
	}
}

/*
 * Declares a final class whose three-argument constructor stores none of its arguments.
 */
package unnamed;

public final class ArgumentHolder {
	public ArgumentHolder(Owner generalOption, String name, int count) {
		super();
	}
}

/*
 * Stateless Listener singleton; the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

public final class NoOpListener implements Listener {
	public static final NoOpListener INSTANCE = new NoOpListener();
	
	private NoOpListener() {}
}

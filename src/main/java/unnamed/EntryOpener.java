/*
 * Abstract base whose subclasses open and return a ZipEntryStream.
 */
package unnamed;

public abstract class EntryOpener {
	public abstract ZipEntryStream open();
}

/*
 * Wraps a single ExtractorsFactory in a final field set at construction.
 */
package unnamed;

public final class ExtractorsFactoryHolder {
    public final ExtractorsFactory extractorsFactory;

    public ExtractorsFactoryHolder(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }
}

// Stand-in for Google datatransport's one-argument function interface (not served).
package unnamed;

public interface Transformer {
    Object transform(Object input);
}

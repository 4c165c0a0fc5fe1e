/*
 * Mutable size holder: width, height, scale, and an entries list starting empty.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class AdSizeInfo {

    public List entries = Collections.emptyList();

    public Integer height;

    public Double scale;

    public Integer width;
}

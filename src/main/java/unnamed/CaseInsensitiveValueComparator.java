/*
 * Orders Integer keys by the lower-cased strings they map to in valueMap, using the keys' own
 * order only to break ties.
 */
package unnamed;

import com.abc.reproductor.ServicioReproduccionMedios;

import java.util.Comparator;
import java.util.Map;

public final class CaseInsensitiveValueComparator implements Comparator
{
    public final Map valueMap;

    public CaseInsensitiveValueComparator(final ServicioReproduccionMedios service, final Map valueMap) {
        this.valueMap = valueMap;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final Integer first = (Integer) o;
        final Integer second = (Integer) o2;
        int compareTo;
        // Equal names fall back to key order, so distinct keys are both kept.
        if ((compareTo = ((String) this.valueMap.get(first)).toLowerCase().compareTo(((String) this.valueMap.get(second)).toLowerCase())) == 0) {
            compareTo = first.compareTo(second);
        }
        return compareTo;
    }
}

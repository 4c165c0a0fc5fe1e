/*
 * List that also exposes an inner list, a copy of itself and indexed item lookup.
 */
package unnamed;

import java.util.List;

public interface IndexedList extends List {

    public List getInnerList();

    public IndexedList copy();

    Object getItem(int index);

}

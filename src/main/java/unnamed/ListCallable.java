/*
 * Turns the loader's items list into a result: NoListResult when it is null, EmptyListResult when
 * it is empty, otherwise a ListResult holding the loader and that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ListCallable implements Callable {
    public final ListLoader source;

    public ListCallable(ListLoader source) {
        this.source = source;
    }

    @Override
    public final Object call() {
        ListLoader loader = this.source;
        ArrayList list = loader.state.items;
        if (list == null) {
            return NoListResult.INSTANCE;
        }
        return list.isEmpty() ? EmptyListResult.INSTANCE : new ListResult(loader, list);
    }
}

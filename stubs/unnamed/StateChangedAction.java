// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.function.Consumer;

public class StateChangedAction implements Consumer {
    public StateChangedAction(int p0) {
    }

    @Override
    public void accept(Object o) {
    }
}

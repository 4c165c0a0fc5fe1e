/*
 * Holds an item list, which both constructors leave null, and a StateConfig that each constructor
 * creates with enabled set to true.
 */
package unnamed;

import java.util.ArrayList;

public final class StateHolder {
    public ArrayList items;
    public final StateConfig state;

    private StateHolder() {
        StateConfig config = new StateConfig(null);
        config.enabled = true;
        this.state = config;
    }

    public StateHolder(StateSource entry) {
        StateConfig config = new StateConfig(null);
        config.enabled = true;
        this.state = config;
    }
}

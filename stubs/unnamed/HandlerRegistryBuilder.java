// Stand-in for Tink's registry Builder (shaded copy, not served under this name).
package unnamed;

import java.util.Map;

public class HandlerRegistryBuilder {
    public Map handlersByClass;
    public Map handlersByName;
    public Map handlersById;
    public Map defaultHandlers;
}

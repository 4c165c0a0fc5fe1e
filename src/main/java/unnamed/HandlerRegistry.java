/*
 * Registry built from a HandlerRegistryBuilder by copying its four handler maps into new HashMaps,
 * so later changes to the builder's maps do not reach it. The public constructor delegates to the
 * private one without reading the marker.
 */
package unnamed;

import java.util.HashMap;

public final class HandlerRegistry {
  public final HashMap handlersByClass;
  public final HashMap handlersByName;
  public final HashMap defaultHandlers;
  public final HashMap handlersById;
  private HandlerRegistry(HandlerRegistryBuilder builder) {
    handlersByClass = new HashMap(builder.handlersByClass);
    handlersByName = new HashMap(builder.handlersByName);
    handlersById = new HashMap(builder.handlersById);
    defaultHandlers = new HashMap(builder.defaultHandlers);
  }

  public HandlerRegistry(HandlerRegistryBuilder builder, RegistryMarker marker) {
    this(builder);
  }
}

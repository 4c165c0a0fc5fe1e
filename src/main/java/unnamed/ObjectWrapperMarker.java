/*
 * Marker interface that adds no methods to RemoteInterface.
 */
package unnamed;

public interface ObjectWrapperMarker extends RemoteInterface {
}

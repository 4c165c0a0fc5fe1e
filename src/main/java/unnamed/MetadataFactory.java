/*
 * Provider whose create builds a new MediaMetadataValue from component.self on each call.
 */
package unnamed;

public final class MetadataFactory implements Provider3 {
    public final AppComponent component;
    public MetadataFactory(AppComponent appComponent) {
        component = appComponent;
    }

    @Override
    public final Object create() {
        return new MediaMetadataValue(component.self, null);
    }
}

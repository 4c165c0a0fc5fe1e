/*
 * Each get() returns a new ComponentConfig built from the owner's self field and a null second
 * argument.
 */
package unnamed;

public final class ConfigSupplier implements Provider3 {

    public final AppComponent owner;

    public ConfigSupplier(AppComponent appComponent) {
        this.owner = appComponent;
    }

    @Override
    public final Object get() {
        return new ComponentConfig(this.owner.self,null);
    }
}

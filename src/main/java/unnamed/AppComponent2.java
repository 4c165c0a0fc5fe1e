/*
 * Holds a module, a context and a service dependency, and builds a scoped manager provider. The
 * manager comes from a ManagerFactory fed by a supplier of this component and by a
 * DependencyFactory over the service dependency.
 */
package unnamed;

import android.content.Context;

public final class AppComponent2 implements ComponentContract {
    public final AppComponent module;
    public final AppComponent2 self;
    public final Context context;
    public final ServiceDependency provider;
    public final Provider3 manager;

    public AppComponent2(AppComponent module, Context context, ServiceDependency provider, ComponentToken token) {
        self = this;
        this.module = module;
        this.context = context;
        this.provider = provider;
        // By this point the module, context and provider fields are already set, but manager is
        // still unassigned.
        OptionalSupplier selfSupplier = OptionalSupplier.of(this);
        OptionalSupplier providerSupplier = OptionalSupplier.of(provider);
        DependencyFactory dependencyFactory = new DependencyFactory(providerSupplier);
        manager = ScopedProviders.scoped(new ManagerFactory(selfSupplier, dependencyFactory));
    }
}

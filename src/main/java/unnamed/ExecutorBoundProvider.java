/*
 * Builds a new ExecutingClient on each get: it takes a ServiceClient from the module behind
 * taskProvider, wraps it in a ClientWrapper and pairs it with the Executor from executorProvider.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBoundProvider implements SessionProviderContract {

    public final InstanceProvider taskProvider;

    public final InstanceProvider executorProvider;

    public ExecutorBoundProvider(Holder paramHolder, InstanceProvider taskProvider, InstanceProvider executorProvider) {
        this.taskProvider = taskProvider;
        this.executorProvider = executorProvider;
    }


    @Override
    public final Object get() {

        // taskProvider must be a ModuleProvider whose module is a ServiceModule; otherwise these
        // casts throw ClassCastException.
        Object provider = ((ServiceModule) ((ModuleProvider) this.taskProvider).module).provide();
        Object provider2 = new ClientWrapper((ServiceClient) provider);
        Object provider3 = this.executorProvider.get();
        return new ExecutingClient((ClientWrapper) provider2, (Executor) provider3);
    }
}

/*
 * Callable that creates a NativeJavascriptExecutor from this object's collected dependencies and
 * starts loading its engine in the background. call reads a string flag from FlagsHolder and
 * submits a JsEngineLoader, built from the executor's fields, to the shared background executor.
 * It chains EngineInitializedFunction on the engine's own executor, stores the resulting future in
 * engineFuture, and attaches failure logging. The engine is returned at once, before loading
 * finishes, so callers must go through engineFuture to wait for it.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class JavascriptEngineInitializer implements Callable {

    public final Context context;
    public final Executor executor;
    public final WrappedSupplier loaderFactory;
    public final AdRequestSettings loaderConfig;
    public final ClientFactory rawEngineProvider;
    public final EngineOptions engineOptions;
    public final Clock clock;
    public final ScriptLoader scriptLoader;
    public final EngineProvider engineProvider;
    public final EventDispatcher dispatcher;
    public final ListenerFactory listenerFactory;

    public JavascriptEngineInitializer(Context context, Executor executor, WrappedSupplier loaderFactory, AdRequestSettings loaderConfig, ClientFactory rawEngineProvider, EngineOptions engineOptions, Clock clock, ScriptLoader scriptLoader, EngineProvider engineProvider, EventDispatcher dispatcher, ListenerFactory listenerFactory) {
        this.context = context;
        this.executor = executor;
        this.loaderFactory = loaderFactory;
        this.loaderConfig = loaderConfig;
        this.rawEngineProvider = rawEngineProvider;
        this.engineOptions = engineOptions;
        this.clock = clock;
        this.scriptLoader = scriptLoader;
        this.engineProvider = engineProvider;
        this.dispatcher = dispatcher;
        this.listenerFactory = listenerFactory;
    }

    @Override
    public final Object call() {
        NativeJavascriptExecutor engine = new NativeJavascriptExecutor(this);
        // engineFuture is assigned while the engine's monitor is held, so code that also
        // synchronizes on the engine sees the assignment complete.
        synchronized (engine) {
            Flag flag = FlagsRegistry.jsEngineFlag;
            String str = (String) FlagsHolder.instance.values.get(flag);
            FutureLogging.logFailure(engine.engineFuture = FutureUtils.transform(FutureUtils.submit(new JsEngineLoader(engine.context, engine.supplier, engine.settings, engine.clientFactory, engine.options, str), ExecutorHolder.backgroundExecutor), new EngineInitializedFunction(engine), engine.executor), "NativeJavascriptExecutor.initializeEngine");
        }
        return engine;
    }
}

/*
 * An async step that, whatever its input, builds an ad view for the response and its server
 * settings. It wires a component to that view through a ViewModule, attaches tracking, and then
 * loads the request's content and URL into the view. The returned pending result is that load,
 * mapped by LoadResultMapper on the owner's executor.
 */
package unnamed;

import android.content.Context;

/**
 * Creates an ad view for a response, builds its component and loads the view.
 */
public final class LoaderAdapter implements AsyncStep {

  public final AdConfiguration request;
  public final AdResponse adSpec;
  public final ViewAdLoader owner;
  public final LoadCallbacks callbacks;

  public LoaderAdapter(
      ViewAdLoader owner,
      AdConfiguration adRequest,
      AdResponse adSpec,
      LoadCallbacks callbacks) {
    this.owner = owner;
    this.request = adRequest;
    this.adSpec = adSpec;
    this.callbacks = callbacks;
  }

  @Override
  public final PendingResult apply(Object data) throws AdLoadException {
    ViewAdLoader owner = this.owner;
    AdResponse adSpec = this.adSpec;
    ServerSettings settings = adSpec.server.settings;
    ViewSize viewSize = owner.requestContext.viewSize;
    AdViewFactory viewFactory = owner.viewFactory;
    AdConfiguration request = this.request;
    AdView view = viewFactory.create(viewSize, request, settings);
    view.applyConfig(request.viewConfig);
    this.callbacks.getClass();
    // The slot goes into the module while still empty and is filled right after createComponent
    // returns, so holders of the slot see the component only from then on.
    ComponentSlot slot = new ComponentSlot();
    ResponseContext responseContext = new ResponseContext(adSpec, request, null);
    RequestContext requestContext = owner.requestContext;
    boolean signalsEnabled = owner.signalsEnabled;
    Context context = owner.context;
    SignalHandler signalHandler = owner.signalHandler;
    SdkInfo sdkInfo = owner.sdkInfo;
    EventLogger eventLogger = owner.eventLogger;
    ViewModule module = new ViewModule(context, sdkInfo, slot, request, view, requestContext,
        signalsEnabled, signalHandler, eventLogger);
    ViewModuleBinding binding = new ViewModuleBinding(module, view);
    AdComponent component = owner.componentFactory.createComponent(responseContext, binding);
    slot.set(component);
    component.loadEvents().addCallback(new ViewLoadCallback(view), AdExecutors.callbackExecutor);
    // The signal handler is passed only when signals are enabled; otherwise the tracker receives
    // null.
    component.viewTracker().attach(view, true, owner.signalsEnabled ? owner.signalHandler : null);
    component.viewTracker();
    LoadTarget target = request.target;
    return CommonUtil.transformAsync(ViewLoader.load(view, target.content, target.url),
        new LoadResultMapper(owner, view, request, component), owner.executor);
  }
}

/*
 * Builds and starts a load task for each request. It fills a RequestBuilder with the requirements,
 * extras and response parameters, then builds an ad component from the app component using that
 * request, the config set and the fetcher. It returns the load of the component's default source.
 */
package unnamed;

import android.os.Bundle;

public final class FragmentFactory extends FragmentCreator {

  public final AdsClientHolder appComponent;
  public final RequestBuilder requestFactory;
  public final ResponseFetcher fetcher;
  public final ConfigSets scheduler;
  public final EventTracker eventTracker;
  public final FlagsProvider flagsProvider;

  public FragmentFactory(
      AdsClientHolder appComponent,
      RequestBuilder requestFactory,
      ResponseFetcher fetcher,
      ConfigSets scheduler,
      EventTracker eventTracker,
      FlagsProvider flagsProvider) {

    this.appComponent = appComponent;
    this.requestFactory = requestFactory;
    this.fetcher = fetcher;
    this.scheduler = scheduler;
    this.eventTracker = eventTracker;
    this.flagsProvider = flagsProvider;
  }

  @Override
  public final LoadTask createFragment(
      Requirements requirements,
      Bundle bundle,
      RenderOptions renderParams,
      ResponseInfo params) {

    // This is the injected builder itself, not a copy, so each call overwrites the fields left by
    // the previous call.
    RequestBuilder rquest = requestFactory;
    rquest.requirements = requirements;
    rquest.extras = bundle;
    rquest.responseParams = new ResponseParams(params, renderParams, eventTracker);
    FlagDefinition flag = FlagRegistry.ATTACH_FLAGS_PROVIDER;
    // The flags provider is attached only when the flag reads true; otherwise the builder keeps
    // whatever flagsProvider it already held.
    if ((Boolean) ClientSingletons.INSTANCE.flagReader.read(flag)) {
      rquest.flagsProvider = flagsProvider;
    }
    ComponentBuilder componentBuilder = appComponent.newComponentBuilder();
    componentBuilder.request = rquest.build();
    componentBuilder.config = scheduler;
    componentBuilder.fetcher = fetcher;
    // The component is built from a fresh builder on every call.
    AdComponent component = componentBuilder.build().create();
    return component.load(component.defaultSource());
  }
}

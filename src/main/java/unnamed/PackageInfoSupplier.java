/*
 * Builds a PackageInfoBundle from the shared background executor, a configuration, package info
 * and session info, reading each provider anew on every get call. The first constructor argument
 * is not kept; the configuration comes from the second.
 */
package unnamed;

import android.content.pm.PackageInfo;

public final class PackageInfoSupplier implements SessionProviderContract {
  public final Provider3 configProvider;

  public final Provider3 packageInfoProvider;

  public final Provider3 sessionStateProvider;

  public PackageInfoSupplier(
      Provider3 unusedProvider,
      Provider3 applicationInfoProvider,
      Provider3 packageInfoProvider,
      Provider3 sessionStateProvider) {
    this.configProvider = applicationInfoProvider;
    this.packageInfoProvider = packageInfoProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public final Object get() {
    SharedExecutor instanceId = AdExecutors.background;
    NullChecks.checkNotNull(instanceId);
    // These casts require each provider to have that concrete type; any other type throws
    // ClassCastException when get runs.
    ConfigurationProvider configProvider = (ConfigurationProvider) this.configProvider;
    AdConfiguration a = configProvider.provide();
    PackageInfo b = (PackageInfo) packageInfoProvider.get();
    SessionInfo c = ((SessionInfoProvider) sessionStateProvider).get();
    return new PackageInfoBundle(instanceId, a, b, c);
  }
}

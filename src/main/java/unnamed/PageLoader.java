/*
 * Async step that, whatever its input, returns an already completed result built from the config's
 * settings, the view and the request.
 */
package unnamed;

import android.view.View;

public final class PageLoader implements AsyncStep {

  public final LoaderConfig config;
  public final AdConfiguration request;
  public final View view;

  public PageLoader(
      final LoaderConfig config,
      final View view,
      AdConfiguration adRequest) {
    this.config = config;
    this.request = adRequest;
    this.view = view;
  }

  @Override
  public final PendingResult apply(Object data) {
    return CommonUtil.immediateFuture(PageResultFactory.create(config.settings, view, request));
  }
}

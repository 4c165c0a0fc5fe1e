/*
 * Task that, when run, dispatches a pubVideoCmd event carrying the stored parameter map through
 * the host's event sink.
 */
package unnamed;

import java.util.Map;

public final class PubVideoCmdRunnable implements Runnable {
  public final VideoCommandHost host;
  public final Map cmdParams;

  public PubVideoCmdRunnable(VideoCommandHost host, Map map) {
    this.host = host;
    this.cmdParams = map;
  }

  @Override
  public final void run() {
    host.eventSink.dispatchEvent("pubVideoCmd", cmdParams);
  }
}

package unnamed;

import java.util.UUID;

/** Identifies a DRM scheme by its UUID. */
public final class DrmSchemeInfo {

 public final UUID uuid;
  /**
   * @param uuid The {@link UUID} of the scheme.
   */
  public DrmSchemeInfo(UUID uuid, int eventNumber, byte[] initData) {
    this.uuid = uuid;
  }
}

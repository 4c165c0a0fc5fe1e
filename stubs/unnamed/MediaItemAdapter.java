// Stand-in for media-compat's MediaBrowserCompat.MediaBrowserImplBase (package-private, not reachable from here).
package unnamed;

public class MediaItemAdapter {
}

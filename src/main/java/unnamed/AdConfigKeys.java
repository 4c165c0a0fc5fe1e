package unnamed;

/**
 * Ad flag definitions, each pairing a key with its default. The request-domain default lists two
 * hosts separated by a semicolon.
 */
public abstract class AdConfigKeys {

    // Separate URL generation enabled flag
    public static final AdFlag separateUrlGenerationEnabled =
            AdFlag.ofBoolean("gads:separate_url_generation:enabled", false);

    // Request domains
    public static final AdFlag requestDomains =
            AdFlag.ofString("gads:google_ad_request_domains",
                    "googleads.g.doubleclick.net;pubads.g.doubleclick.net");

    // Max size of URL cache
    public static final AdFlag urlCacheMaxSize =
            AdFlag.ofLong(200L, "gads:url_cache:max_size");

    static {
        // Use request ID as cache key enabled flag
        AdFlag.ofBoolean("gads:use_request_id_as_url_cache_key:enabled", true);
    }

}

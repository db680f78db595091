package caching;

/**
 * A disk cache strategy a request chooses explicitly.
 */
public final class SpecificCacheStrategy extends CacheStrategy {
    // Caches both the source data and the transformed result.
    public static final SpecificCacheStrategy ALL = new SpecificCacheStrategy();
    // Caches nothing.
    public static final SpecificCacheStrategy NONE = new SpecificCacheStrategy();
    // Caches only the source data.
    public static final SpecificCacheStrategy DATA = new SpecificCacheStrategy();
    // Caches only the transformed result.
    public static final SpecificCacheStrategy RESOURCE = new SpecificCacheStrategy();

    private SpecificCacheStrategy() {
    }
}

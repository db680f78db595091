package caching;

/**
 * Which results of a load are kept in the disk cache. Strategies compare by identity.
 */
public class CacheStrategy {
    // Used when a request chooses none.
    public static final CacheStrategy DEFAULT = new CacheStrategy();
}

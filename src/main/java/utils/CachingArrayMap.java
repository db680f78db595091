package utils;

import java.util.LinkedHashMap;

/**
 * Insertion-ordered map used for request options and transformations. Equality and hash are the
 * Map ones (by entries); the hash is computed on each call, not kept.
 */
public final class CachingArrayMap extends LinkedHashMap<Object, Object> {
    // Copies all of other's entries in, replacing values under the same keys.
    public void putAllFrom(CachingArrayMap other) {
        putAll(other);
    }
}

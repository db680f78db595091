package io.cache;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The only charset the cache journal is written and read in.
 */
public final class CacheCharsets {
    public static final Charset SUPPORTED = StandardCharsets.US_ASCII;

    private CacheCharsets() {
    }
}

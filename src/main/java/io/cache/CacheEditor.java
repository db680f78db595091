/*
 * Per-key entry record of a FileCache. For each value index it holds a clean file, a dirty .tmp
 * file and a length, plus the readable flag, the current editor and a sequence number.
 */
package io.cache;

import com.bumptech.glide.EntryEditor;

import java.io.File;

public final class CacheEditor {
    public final FileCache cache;
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;
    public EntryEditor currentEditor;
    public long sequenceNumber;

    public CacheEditor(FileCache cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[cache.valueCount];
        this.cleanFiles = new File[cache.valueCount];
        this.dirtyFiles = new File[cache.valueCount];
        StringBuilder builder = new StringBuilder(key);
        builder.append('.');
        // Example: key "abc" with valueCount 2 gives abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
        // Cutting back to "abc." keeps each index's name separate from the next.
        int truncateTo = builder.length();

        for (int i = 0; i < cache.valueCount; ++i) {
            builder.append(i);
            this.cleanFiles[i] = new File(cache.directory, builder.toString());
            builder.append(".tmp");
            this.dirtyFiles[i] = new File(cache.directory, builder.toString());
            builder.setLength(truncateTo);
        }
    }

    public final String getLengths() {
        StringBuilder result = new StringBuilder();

        // Each length is preceded by a space, so lengths 3 and 10 give " 3 10", and zero values
        // give an empty string.
        for (long i : this.lengths) {
            result.append(' ').append(i);
        }

        return result.toString();
    }
}

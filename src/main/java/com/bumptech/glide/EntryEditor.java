package com.bumptech.glide;

import io.cache.CacheEditor;

/**
 * Marks an io.cache entry as being written (a DIRTY line in the journal). While an entry holds one
 * in CacheEditor.currentEditor, the entry is written as DIRTY on rebuild and is not evicted.
 */
public final class EntryEditor {
    public final CacheEditor entry;

    public EntryEditor(CacheEditor entry) {
        this.entry = entry;
    }
}

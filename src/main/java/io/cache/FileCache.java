package io.cache;

import com.bumptech.glide.EntryEditor;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A size-bounded cache of files in one directory, least recently used entries evicted first. Each
 * entry (a CacheEditor) owns valueCount files named "key.0", "key.1", ... Every change is appended
 * to the journal file as one line:
 * <pre>
 *   libcore.io.DiskLruCache      header: magic, journal version, appVersion, valueCount, blank line
 *   1
 *   appVersion
 *   valueCount
 *
 *   CLEAN key len0 len1 ...      the entry's files are complete, with these lengths
 *   DIRTY key                    the entry is being written (EntryEditor in CacheEditor.currentEditor)
 *   REMOVE key                   the entry was dropped
 *   READ key                     the entry was used (only moves it to the recent end)
 * </pre>
 * CacheEditor.readable is set once an entry has had a CLEAN line, that is, once its files are complete.
 * Eviction (trim) and journal compaction (rebuild) run in TaskCallable kind 0 under this object's
 * lock.
 */
public final class FileCache {
    public static final String JOURNAL_FILE = "journal";
    public static final String JOURNAL_FILE_TEMP = "journal.tmp";
    public static final String JOURNAL_FILE_BACKUP = "journal.bkp";
    public static final String MAGIC = "libcore.io.DiskLruCache";
    public static final String VERSION_1 = "1";
    public static final String CLEAN = "CLEAN";
    public static final String DIRTY = "DIRTY";
    public static final String REMOVE = "REMOVE";
    public static final String READ = "READ";
    // Redundant journal lines tolerated before the journal is rewritten.
    public static final int REBUILD_THRESHOLD = 2000;

    public final File directory;
    public final File journalFile;
    public final File journalFileTmp;
    public final File journalFileBackup;
    public final int appVersion;
    public final int valueCount;
    public final long maxSize;
    // Sum of the file lengths of all complete entries.
    public long size;
    // Appends to the journal; null once the cache is closed.
    public Writer writer;
    // Journal lines that no longer describe a live entry; rebuild() drops them.
    public int opCount;
    // Access order: the first entry is the least recently used.
    public final LinkedHashMap<String, CacheEditor> entries = new LinkedHashMap<>(0, 0.75f, true);

    public FileCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.journalFile = new File(directory, JOURNAL_FILE);
        this.journalFileTmp = new File(directory, JOURNAL_FILE_TEMP);
        this.journalFileBackup = new File(directory, JOURNAL_FILE_BACKUP);
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /**
     * Opens the cache in directory, reading its journal when there is one. A journal that can't be
     * read empties the directory and the cache starts anew.
     */
    public static FileCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        File backupFile = new File(directory, JOURNAL_FILE_BACKUP);
        if (backupFile.exists()) {
            // Left by an interrupted rebuild: the journal wins if it was already written.
            File journal = new File(directory, JOURNAL_FILE);
            if (journal.exists()) {
                backupFile.delete();
            } else {
                renameTo(backupFile, journal, false);
            }
        }

        FileCache cache = new FileCache(directory, appVersion, valueCount, maxSize);
        if (cache.journalFile.exists()) {
            try {
                cache.readJournal();
                cache.processJournal();
                return cache;
            } catch (IOException journalIsCorrupt) {
                cache.delete();
            }
        }

        directory.mkdirs();
        cache = new FileCache(directory, appVersion, valueCount, maxSize);
        cache.rebuild();
        return cache;
    }

    private void readJournal() throws IOException {
        StrictLineReader reader = new StrictLineReader(new FileInputStream(journalFile), CacheCharsets.SUPPORTED);
        try {
            String magic = reader.readLine();
            String version = reader.readLine();
            String appVersionString = reader.readLine();
            String valueCountString = reader.readLine();
            String blank = reader.readLine();
            if (!MAGIC.equals(magic)
                    || !VERSION_1.equals(version)
                    || !Integer.toString(appVersion).equals(appVersionString)
                    || !Integer.toString(valueCount).equals(valueCountString)
                    || !"".equals(blank)) {
                throw new IOException("unexpected journal header: [" + magic + ", " + version + ", "
                        + valueCountString + ", " + blank + "]");
            }

            int lineCount = 0;
            while (true) {
                try {
                    readJournalLine(reader.readLine());
                    lineCount++;
                } catch (EOFException endOfJournal) {
                    break;
                }
            }
            opCount = lineCount - entries.size();

            // end is -1 when the last line had no '\n' (a write cut short): the journal is rewritten.
            if (reader.end == -1) {
                rebuild();
            } else {
                writer = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(journalFile, true), CacheCharsets.SUPPORTED));
            }
        } finally {
            reader.close();
        }
    }

    private void readJournalLine(String line) throws IOException {
        int firstSpace = line.indexOf(' ');
        if (firstSpace == -1) {
            throw new IOException("unexpected journal line: " + line);
        }

        int keyBegin = firstSpace + 1;
        int secondSpace = line.indexOf(' ', keyBegin);
        String key;
        if (secondSpace == -1) {
            key = line.substring(keyBegin);
            if (firstSpace == REMOVE.length() && line.startsWith(REMOVE)) {
                entries.remove(key);
                return;
            }
        } else {
            key = line.substring(keyBegin, secondSpace);
        }

        // get() also moves an existing entry to the recent end, which is all a READ line does.
        CacheEditor entry = entries.get(key);
        if (entry == null) {
            entry = new CacheEditor(this, key);
            entries.put(key, entry);
        }

        if (secondSpace != -1 && firstSpace == CLEAN.length() && line.startsWith(CLEAN)) {
            String[] parts = line.substring(secondSpace + 1).split(" ");
            entry.readable = true;
            entry.currentEditor = null;
            if (parts.length != valueCount) {
                throw new IOException("unexpected journal line: " + line);
            }
            try {
                for (int i = 0; i < parts.length; i++) {
                    entry.lengths[i] = Long.parseLong(parts[i]);
                }
            } catch (NumberFormatException e) {
                throw new IOException("unexpected journal line: " + line);
            }
        } else if (secondSpace == -1 && firstSpace == DIRTY.length() && line.startsWith(DIRTY)) {
            entry.currentEditor = new EntryEditor(entry);
        } else if (!(secondSpace == -1 && firstSpace == READ.length() && line.startsWith(READ))) {
            throw new IOException("unexpected journal line: " + line);
        }
    }

    // Counts the size of complete entries and drops entries whose write never finished.
    private void processJournal() throws IOException {
        deleteIfExists(journalFileTmp);
        for (Iterator<CacheEditor> i = entries.values().iterator(); i.hasNext(); ) {
            CacheEditor entry = i.next();
            if (entry.currentEditor == null) {
                for (int t = 0; t < valueCount; t++) {
                    size += entry.lengths[t];
                }
            } else {
                entry.currentEditor = null;
                for (int t = 0; t < valueCount; t++) {
                    deleteIfExists(entry.cleanFiles[t]);
                    deleteIfExists(entry.dirtyFiles[t]);
                }
                i.remove();
            }
        }
    }

    /**
     * Evicts least recently used entries until size is at most maxSize. Entries being written are
     * skipped. Each eviction deletes the entry's files and appends a REMOVE line.
     */
    public synchronized void trim() throws IOException {
        Iterator<CacheEditor> i = entries.values().iterator();
        while (size > maxSize && i.hasNext()) {
            CacheEditor entry = i.next();
            if (entry.currentEditor != null) {
                continue;
            }
            for (int t = 0; t < valueCount; t++) {
                File file = entry.cleanFiles[t];
                if (file.exists() && !file.delete()) {
                    throw new IOException("failed to delete " + file);
                }
                size -= entry.lengths[t];
                entry.lengths[t] = 0;
            }
            opCount++;
            writer.append(REMOVE).append(' ').append(entry.key).append('\n');
            i.remove();
        }
    }

    // The journal is rewritten once it has at least 2000 redundant lines and no fewer than entries.
    public synchronized boolean needsRebuild() {
        return opCount >= REBUILD_THRESHOLD && opCount >= entries.size();
    }

    /**
     * Writes a new journal holding only the current entries, then swaps it in for the old one (kept
     * as journal.bkp until the swap is done). Resetting opCount is left to the caller.
     */
    public synchronized void rebuild() throws IOException {
        if (writer != null) {
            writer.close();
        }

        Writer tmp = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(journalFileTmp), CacheCharsets.SUPPORTED));
        try {
            tmp.write(MAGIC);
            tmp.write("\n");
            tmp.write(VERSION_1);
            tmp.write("\n");
            tmp.write(Integer.toString(appVersion));
            tmp.write("\n");
            tmp.write(Integer.toString(valueCount));
            tmp.write("\n");
            tmp.write("\n");
            for (CacheEditor entry : entries.values()) {
                if (entry.currentEditor != null) {
                    tmp.write(DIRTY + ' ' + entry.key + '\n');
                } else {
                    tmp.write(CLEAN + ' ' + entry.key + entry.getLengths() + '\n');
                }
            }
        } finally {
            tmp.close();
        }

        if (journalFile.exists()) {
            renameTo(journalFile, journalFileBackup, true);
        }
        renameTo(journalFileTmp, journalFile, false);
        journalFileBackup.delete();

        writer = new BufferedWriter(new OutputStreamWriter(
                new FileOutputStream(journalFile, true), CacheCharsets.SUPPORTED));
    }

    // Trims, then closes the journal. A closed cache has a null writer.
    public synchronized void close() throws IOException {
        if (writer == null) {
            return;
        }
        trim();
        writer.close();
        writer = null;
    }

    // Closes the cache and deletes everything in its directory.
    public void delete() throws IOException {
        close();
        deleteContents(directory);
    }

    private static void deleteIfExists(File file) throws IOException {
        if (file.exists() && !file.delete()) {
            throw new IOException();
        }
    }

    private static void renameTo(File from, File to, boolean deleteDestination) throws IOException {
        if (deleteDestination) {
            deleteIfExists(to);
        }
        if (!from.renameTo(to)) {
            throw new IOException();
        }
    }

    private static void deleteContents(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: " + dir);
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }
}

/*
 * Exercises FileCache's background task, which trims past the size limit (least recently used
 * first, logging REMOVE) and rebuilds the journal after enough operations; then StrictLineReader's
 * line splitting, end of input and misuse.
 */
package io.cache;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class FileCacheTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    File file(String name, String text) throws IOException {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.US_ASCII));
        return f;
    }

    List<String> journal() throws IOException {
        return Files.readAllLines(new File(tmp.getRoot(), "journal").toPath());
    }

    @Test
    public void taskTrimsPastMaxSizeThenRebuildsJournal() throws Exception {
        file("a.0", "12345678");
        File b = file("b.0", "12345678");
        // The header's 7 and 1 equal open's app version and value count; a and b hold 8 bytes
        // each, and READ a makes a the most recently used.
        file("journal", "libcore.io.DiskLruCache\n1\n7\n1\n\nCLEAN a 8\nCLEAN b 8\nREAD a\n");
        // With a limit of 10 and 16 bytes stored, a run of the task must trim; removing b alone
        // brings the size to 8.
        FileCache cache = FileCache.open(tmp.getRoot(), 7, 1, 10);
        TaskCallable task = new TaskCallable(0, cache);

        Writer writer = cache.writer;
        cache.writer = null; // closed cache: left alone
        assertNull(task.call());
        assertEquals(16, cache.size);
        cache.writer = writer;

        task.call(); // b is the least recently used (a was read)
        // Flushed so the REMOVE line is on disk before the journal is read back.
        cache.writer.flush();
        assertEquals(8, cache.size);
        assertFalse(b.exists());
        assertEquals(Collections.singleton("a"), cache.entries.keySet());
        List<String> lines = journal();
        assertEquals("REMOVE b", lines.get(lines.size() - 1));

        // Enough operations that the next run rewrites the journal from the live entries alone and
        // zeroes the count.
        cache.opCount = 2000;
        task.call();
        assertEquals(Arrays.asList("libcore.io.DiskLruCache", "1", "7", "1", "", "CLEAN a 8"), journal());
        assertEquals(0, cache.opCount);
    }

    @Test
    public void readerSplitsLongAndCrLfLinesAndRejectsMisuse() throws Exception {
        char[] x = new char[10000];
        Arrays.fill(x, 'x');
        StrictLineReader r = new StrictLineReader(new FileInputStream(
                file("t", "a\r\n" + new String(x) + "\r\nend")), StandardCharsets.US_ASCII);
        assertEquals("a", r.readLine());
        assertEquals(new String(x), r.readLine());
        // The trailing "end" has no line break, so it is not returned as a line.
        assertThrows(EOFException.class, r::readLine);
        assertEquals(-1, r.end); // unterminated last line
        r.close();
        // Closing twice is allowed; reading after close is not.
        r.close();
        assertEquals("LineReader is closed", assertThrows(IOException.class, r::readLine).getMessage());

        FileInputStream in = new FileInputStream(file("u", ""));
        assertThrows(IllegalArgumentException.class, () -> new StrictLineReader(in, StandardCharsets.UTF_8));
        assertThrows(NullPointerException.class, () -> new StrictLineReader(in, null));
    }
}

/*
 * Reads newline-terminated lines from a file stream through an 8192-byte buffer, in the single
 * charset CacheCharsets.SUPPORTED. Unread bytes lie between pos and end, and readLine and close
 * both lock on the stream. Closing nulls the buffer, so later reads throw IOException. A last line
 * with no newline is never returned, because reaching end of stream first throws EOFException.
 */
package io.cache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class StrictLineReader implements Closeable {
    public final InputStream stream;
    public final Charset charset;

    public byte[] buf;
    public int pos;
    public int end;

    public StrictLineReader(FileInputStream stream, Charset charset) {
        if (charset == null) {
            // A null charset fails with NullPointerException, and any charset other than the
            // supported one is rejected.
            throw null;
        } else if (!charset.equals(CacheCharsets.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.stream = stream;
            this.charset = charset;
            this.buf = new byte[8192];
        }
    }

    // Reads up to the next '\n'; a '\r' directly before it is not part of the line.
    public String readLine() throws IOException {
        synchronized (this.stream) {
            byte[] buf = this.buf;
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.end) {
                int bufLen = buf.length;
                int i = this.stream.read(buf, 0, bufLen);
                if (i == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = i;
            }
            for (int j = this.pos; j != this.end; ++j) {
                if (this.buf[j] != 10) continue;
                // The '\r' is dropped only when it lies inside the current window. For example,
                // "ab\r\ncd" read from pos 0 finds '\n' at 3, returns "ab" and moves pos to 4.
                int n = j != this.pos && this.buf[j - 1] == 13 ? j - 1 : j;
                String string = new String(this.buf, this.pos, n - this.pos, this.charset.name());
                this.pos = j + 1;
                return string;
            }
            // With no newline in the window, the leftover bytes go into a LineBuffer with 80 spare
            // bytes, and chunks are appended until a refill contains '\n'.
            LineBuffer sepBuf = new LineBuffer(this, this.end - this.pos + 80);
            while (true) {
                int count = this.pos;
                sepBuf.write(this.buf, count, this.end - count);
                // Marking the window empty before reading means a failed refill does not leave
                // already-copied bytes to be read again.
                this.end = -1;
                byte[] len = this.buf;
                int bufLen = len.length;
                int read = this.stream.read(len, 0, bufLen);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
                for (int i = 0; i != this.end; ++i) {
                    if (this.buf[i] != 10) {
                        continue;
                    }
                    int start = this.pos;
                    if (i != start) {
                        sepBuf.write(this.buf, start, i - start);
                    }
                    this.pos = i + 1;
                    // A '\r' that ended the previous chunk is removed by LineBuffer.toString.
                    return sepBuf.toString();
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        InputStream in = this.stream;

        synchronized (in) {
            // Closing twice is harmless: after the first call buf is null and the stream is not
            // closed again.
            if (this.buf != null) {
                this.buf = null;
                this.stream.close();
            }
        }
    }
}

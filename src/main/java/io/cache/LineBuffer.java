/*
 * Collects the bytes of a line that spans StrictLineReader buffer refills and decodes them with
 * that reader's charset.
 */
package io.cache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineBuffer extends ByteArrayOutputStream {
    public final StrictLineReader reader;

    public LineBuffer(StrictLineReader reader, int initLength) {
        super(initLength);

        this.reader = reader;
    }

    @Override
    public final String toString() {
        // A trailing carriage return is dropped so CRLF endings give the bare line.
        int length = this.count > 0 && this.buf[this.count - 1] == '\r' ? this.count - 1 : this.count;
        try {
            return new String(this.buf, 0, length, this.reader.charset.name());
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            // The name comes from an existing Charset object, so an unsupported encoding is
            // treated as impossible and raised as an AssertionError.
            throw new AssertionError(unsupportedEncodingException);
        }
    }
}

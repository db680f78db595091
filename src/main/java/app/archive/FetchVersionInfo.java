/*
 * Downloads the text at updater.dataIndexUrl and parses it into a Pair of a Long and an Integer.
 * The whole body is read into memory, decoded as UTF-8, split on ':' and its first two pieces
 * parsed; for a body of 1700:42 the result is Pair(1700L, 42). Network, number-format and index
 * errors leave invokeSuspend unchanged through rethrow.
 */
package app.archive;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class FetchVersionInfo extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataUpdater state;

    public FetchVersionInfo(DataUpdater updater, Continuation completion) {
        super(2, completion);
        this.state = updater;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new FetchVersionInfo(this.state, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchVersionInfo) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            URL url = new URL(this.state.dataIndexUrl);
            Charset charset = Charsets.UTF_8;
            InputStream inputStream = url.openStream();
            byte[] byteArray;
            try {
                Intrinsics.checkNotNullExpressionValue(inputStream, "it");
                // The starting capacity is at least 8192, larger if available() already reports
                // more; it only sizes the buffer, since the loop reads to the end of the stream.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
                byte[] buffer = new byte[8192];
                int read = inputStream.read(buffer);
                // read returns -1 only at end of stream; a read of zero bytes writes nothing and
                // the loop goes on.
                while (read >= 0) {
                    byteArrayOutputStream.write(buffer, 0, read);
                    read = inputStream.read(buffer);
                }
                byteArray = byteArrayOutputStream.toByteArray();
                Intrinsics.checkNotNullExpressionValue(byteArray, "buffer.toByteArray()");
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // The stream is closed with the read error as the cause, so a failing close is
                    // added as suppressed rather than hiding that error.
                    kotlin.io.CloseableKt.closeFinally(inputStream, th);
                }
            }
            kotlin.io.CloseableKt.closeFinally(inputStream, null);
            // The response has the form "<long>:<int>".
            List parts = StringsKt.split(new String(byteArray, charset), new String[]{":"}, false, 0);

            // Pieces after the second are ignored, so 1:2:3 gives Pair(1L, 2). A body with no ':'
            // has one piece, and get(1) throws IndexOutOfBoundsException. Nothing is trimmed, so a
            // trailing newline makes parseInt throw NumberFormatException.
            return new Pair(new Long(Long.parseLong((String) parts.get(0))), new Integer(Integer.parseInt((String) parts.get(1))));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {

        throw (T) x;
    }
}

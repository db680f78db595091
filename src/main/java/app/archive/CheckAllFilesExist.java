/*
 * Checks whether the downloaded data looks complete. It reads updater.dataFile as a list of paths,
 * one per line, and returns TRUE only when each one exists under the app's files directory. A
 * missing dataFile gives FALSE without reading anything. The first missing listed path also gives
 * FALSE and ends the scan. An empty dataFile has no lines and so gives TRUE. Read errors leave
 * invokeSuspend unchanged through rethrow.
 */
package app.archive;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public final class CheckAllFilesExist extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DataUpdater state;

    public CheckAllFilesExist(DataUpdater updater, Continuation completion) {
        super(2, completion);
        this.state = updater;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CheckAllFilesExist(this.state, completion);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unlike CatalogLoader, invoke hands back the Boolean from invokeSuspend.
        return ((CheckAllFilesExist) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            DataUpdater updater = this.state;
            if (updater.dataFile.exists()) {

                Reader bufferedReader;
                final Charset charset = Charsets.UTF_8;
                final Reader inputStreamReader = new InputStreamReader(new FileInputStream(updater.dataFile), charset);
                if (inputStreamReader instanceof BufferedReader) {
                    bufferedReader = (BufferedReader) inputStreamReader;
                } else {
                    bufferedReader = new BufferedReader(inputStreamReader, 8192);
                }
                List lines;
                try {
                    // A trailing line break does not add a final empty line, since lines are split
                    // the way BufferedReader.readLine splits them.
                    lines = TextStreamsKt.readLines((BufferedReader) bufferedReader);
                }
                catch (Throwable th) {
                    try {
                        throw th;
                    }
                    finally {
                        kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                    }
                }
                kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
                Iterator it = lines.iterator();
                while (it.hasNext()) {
                    // Lines are used as they are, not trimmed, so a stray space makes a name that
                    // does not exist and the result is FALSE.
                    File file = new File(updater.app.getFilesDir(), (String) it.next());
                    if (!file.exists()) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {

        throw (T) x;
    }

}

/*
 * Reports whether updater.updateFile exists, as the Boolean result of the coroutine; invoke passes
 * it straight back. Nothing is read, created or changed.
 */
package app.archive;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.io.File;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class CheckPrefsFileExists extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataUpdater state;

    public CheckPrefsFileExists(DataUpdater updater, Continuation completion) {
        super(2, completion);
        this.state = updater;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CheckPrefsFileExists(this.state, completion);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckPrefsFileExists) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Only DataUpdater's File object is used; the coroutine argument is just checked by
        // throwOnFailure.
        File updateFile = this.state.updateFile;

        // The boolean is autoboxed, since invokeSuspend returns Object.
        return updateFile.exists();
    }
}

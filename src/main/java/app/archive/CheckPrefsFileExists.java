package app.archive;

import core.Unit;

import coroutines.Continuation;

import functions.Function2;

import java.io.File;

import lambdas.SuspendLambda;

import scopes.CoroutineScope;

/**
 * Reports whether updater.updateFile exists; nothing is read or created. The boolean is boxed to a
 * Boolean, since invokeSuspend returns Object.
 */
public final class CheckPrefsFileExists extends SuspendLambda implements Function2 {
    public final DataUpdater state;

    public CheckPrefsFileExists(DataUpdater updater, Continuation completion) {
        super(completion);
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
        com.bumptech.glide.c_2.g0(obj);
        File updateFile = this.state.updateFile;

        return updateFile.exists();
    }
}

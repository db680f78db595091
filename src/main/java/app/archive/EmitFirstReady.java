/*
 * Tells the DataUpdater's listener that the download state is READY, the same event
 * EmitSecondReady sends. Each invoke builds a fresh instance sharing the same DataUpdater and runs
 * it with Unit, so the listener is read when the body runs.
 */
package app.archive;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.tutorials.ui.TutorialsClickHandler;

public final class EmitFirstReady extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DataUpdater state;

    public EmitFirstReady(DataUpdater updater, Continuation completion) {
        super(2, completion);
        this.state = updater;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new EmitFirstReady(this.state, completion);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitFirstReady) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        TutorialsClickHandler handler = this.state.listener;
        // With no listener set nothing is reported, and null is returned in place of Unit, so a
        // caller can tell the two outcomes apart.
        if (handler != null) {
            handler.onDownloadStateChanged(DownloadState.READY);
            return Unit.INSTANCE;
        }
        return null;
    }
}

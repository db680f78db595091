package app.archive;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import app.tutorials.ui.TutorialsClickHandler;

/**
 * Reports a DownloadProgress built from payload.value. The value is read when the body runs, not
 * at construction, so a write to the LongRef before then is what gets reported.
 */
public final class EmitEventWithPayload extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataUpdater state;
    public final Ref.LongRef payload;

    public EmitEventWithPayload(DataUpdater updater, Ref.LongRef payloadRef, Continuation completion) {
        super(2, completion);
        this.state = updater;
        this.payload = payloadRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The new instance shares the same LongRef.
        return new EmitEventWithPayload(this.state, this.payload, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitEventWithPayload) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        TutorialsClickHandler handler = this.state.listener;
        if (handler != null) {
            handler.onDownloadStateChanged(new DownloadProgress(this.payload.element));
            return Unit.INSTANCE;
        }
        return null;
    }
}

package app.archive;

import core.Unit;

import coroutines.Continuation;

import functions.Function2;

import lambdas.SuspendLambda;

import refs.ValueRef;

import scopes.CoroutineScope;

import app.tutorials.ui.TutorialsClickHandler;

/**
 * Reports a DownloadProgress built from payload.value. The value is read when the body runs, not
 * at construction, so a write to the ValueRef before then is what gets reported.
 */
public final class EmitEventWithPayload extends SuspendLambda implements Function2 {
    public final DataUpdater state;
    public final ValueRef payload;

    public EmitEventWithPayload(DataUpdater updater, ValueRef payloadRef, Continuation completion) {
        super(completion);
        this.state = updater;
        this.payload = payloadRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The new instance shares the same ValueRef.
        return new EmitEventWithPayload(this.state, this.payload, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitEventWithPayload) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.g0(obj);
        TutorialsClickHandler handler = this.state.listener;
        if (handler != null) {
            handler.onDownloadStateChanged(new DownloadProgress(this.payload.value));
            return Unit.INSTANCE;
        }
        return null;
    }
}

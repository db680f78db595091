/*
 * Continuation that DataUpdater.doWork is given on resume: invokeSuspend stores the resume value
 * in result, sets the sign bit of label, and calls doWork again with this same instance.
 */
package app.archive;

import kotlin.coroutines.Continuation;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public DataUpdater parent;
    public Serializable key;
    public long seenAt;
    public long pollAt;
    public int label;
    public Object result;

    public final DataUpdater outer;

    public SuspendContinuation(DataUpdater updater, Continuation completion) {
        super(completion);
        this.outer = updater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in MIN_VALUE leaves the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;

        return this.outer.doWork(this);
    }
}

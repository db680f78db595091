/*
 * Carries TutorialsFragment.buildItems across suspensions. It holds the step label, the last
 * resumed value and the item lists kept between steps. invokeSuspend records the value, sets the
 * label's sign bit and calls buildItems again with this object.
 */
package app.catalog;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public int label;
    public Object value;
    public Object result;
    public Object input;
    public List itemList;
    public List items;
    public final TutorialsFragment owner;

    public ListContinuation(TutorialsFragment owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildItems(null, this);
    }
}

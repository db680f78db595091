/*
 * Carries TopicsFragment.loadTopics across suspensions. It holds the step label, the resumed value
 * in input and the item lists kept between steps. invokeSuspend stores the value, sets the label's
 * sign bit and calls loadTopics again with this object.
 */
package app.catalog;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainContinuation extends ContinuationImpl {
    public int label;
    public Object input;
    public Object result;
    public ArrayList itemList;
    public List items;
    public final TopicsFragment owner;

    public MainContinuation(TopicsFragment owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadTopics(null, this);
    }
}

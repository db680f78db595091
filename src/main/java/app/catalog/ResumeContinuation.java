/*
 * Carries ProductsFragment.loadProducts across suspensions. It holds the step label, the resumed
 * value in result and the item lists kept between steps. invokeSuspend stores the value, sets the
 * label's sign bit and calls loadProducts again with this object.
 */
package app.catalog;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int label;
    public Object input;
    public List items;
    public ArrayList itemList;
    public Object result;
    public final ProductsFragment owner;

    public ResumeContinuation(ProductsFragment owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.loadProducts(null, this);
    }
}

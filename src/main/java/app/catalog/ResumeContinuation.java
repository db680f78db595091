package app.catalog;

import java.util.ArrayList;
import java.util.List;

import continuation.Completion;
import frames.ContinuationFrame;

public final class ResumeContinuation extends ContinuationFrame {
    public int label;
    public Object input;
    public List items;
    public ArrayList itemList;
    public Object result;
    public final ProductsFragment owner;

    public ResumeContinuation(ProductsFragment owner, Completion completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return ProductsFragment.loadProducts(owner, null, this);
    }
}

package app.catalog;

import java.util.List;

import continuation.Completion;
import frames.ContinuationFrame;

public final class ListContinuation extends ContinuationFrame {
    public int label;
    public Object value;
    public Object result;
    public Object input;
    public List itemList;
    public List items;
    public final TutorialsFragment owner;

    public ListContinuation(TutorialsFragment owner, Completion completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return TutorialsFragment.buildItems(this.owner, null, this);
    }
}

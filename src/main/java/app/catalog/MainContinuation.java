package app.catalog;

import java.util.ArrayList;
import java.util.List;

import continuation.Completion;
import frames.ContinuationFrame;

public final class MainContinuation extends ContinuationFrame {
    public int label;
    public Object input;
    public Object result;
    public ArrayList itemList;
    public List items;
    public final TopicsFragment owner;

    public MainContinuation(TopicsFragment owner, Completion completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.input = value;
        this.label |= Integer.MIN_VALUE;
        return TopicsFragment.loadTopics(this.owner, null, this);
    }
}

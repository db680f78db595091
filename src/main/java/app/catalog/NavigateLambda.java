package app.catalog;

import ange.apps.tutorials.origy.AppActivity;

import app.model.ContentSpec;
import app.tasks.ActivityTask;
import app.ui.adapters.ListItem;

import functions.Fn0;

import lambdas.LambdaBase;

import result.Done;

public final class NavigateLambda extends LambdaBase implements Fn0 {
    public final int kind;
    public final AppActivity activity;
    public final Object payload;

    public NavigateLambda(AppActivity activity, Object payload, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Done result = Done.INSTANCE;
        switch (this.kind) {
            case 0: this.dispatch(); return result;
            default: this.dispatch(); return result;
        }
    }

    public final void dispatch() {
        int kind = this.kind;
        Object payload = this.payload;
        AppActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.getAdManager().enqueue(new ActivityTask(activity, 1, (ContentSpec) payload));
                break;
            default:
                activity.getAdManager().enqueue(new ActivityTask(activity, 2, (ListItem) payload));
        }
    }
}

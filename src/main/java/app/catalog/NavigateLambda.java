/*
 * Deferred navigation action that, when invoked, puts an ActivityTask on the activity's ad manager
 * queue. Both branches of invoke run dispatch and return Unit, and kind decides which task is
 * built.
 */
package app.catalog;

import ange.apps.tutorials.origy.AppActivity;

import model.ContentSpec;
import app.tasks.ActivityTask;
import app.ui.adapters.ListItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NavigateLambda extends Lambda implements Function0 {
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
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0: this.dispatch(); return result;
            default: this.dispatch(); return result;
        }
    }

    public final void dispatch() {
        int kind = this.kind;
        Object payload = this.payload;
        AppActivity activity = this.activity;
        // Kind 0 expects a ContentSpec payload and queues task code 1. Any other kind expects a
        // ListItem and queues code 2, so a payload of the wrong type fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                activity.getAdManager().enqueue(new ActivityTask(activity, 1, (ContentSpec) payload));
                break;
            default:
                activity.getAdManager().enqueue(new ActivityTask(activity, 2, (ListItem) payload));
        }
    }
}

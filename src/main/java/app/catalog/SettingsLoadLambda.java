/*
 * Coroutine body launched from SettingsFragment.onViewCreated that builds the fixed settings list
 * and gives it to the fragment's recycler. It never suspends, so one invokeSuspend call does all
 * the work. create makes a fresh instance for each start, and invoke creates one and runs it at
 * once.
 */
package app.catalog;

import java.util.ArrayList;

import app.ui.adapters.EmptyItem;
import app.ui.adapters.RecyclerBinder;
import app.ui.adapters.TextItem;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsFragment fragment;

    public SettingsLoadLambda(SettingsFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object unused, Continuation completion) {
        return new SettingsLoadLambda(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((SettingsLoadLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the coroutine was resumed with a failure result rather than a value.
        kotlin.ResultKt.throwOnFailure(value);
        SettingsFragment owner = this.fragment;
        // Without an attached activity the list is left untouched.
        if (owner.getAppActivity() == null) {
            return Unit.INSTANCE;
        }
        // Eight entries in order: two text rows, a separator, two text rows, a separator, then two
        // text rows. The one shared EmptyItem instance serves as both separators.
        ArrayList items = new ArrayList();
        items.add(new TextItem(2131230919, 2131820685, null, true, 4));
        items.add(new TextItem(2131230939, 2131820802, null, false, 12));
        EmptyItem separator = EmptyItem.INSTANCE;
        items.add(separator);
        items.add(new TextItem(2131230934, 2131820789, null, false, 12));
        items.add(new TextItem(2131230927, 2131820776, null, false, 12));
        items.add(separator);
        items.add(new TextItem(2131230913, 2131820579, "5.1.1", false, 8));
        items.add(new TextItem(2131230926, 2131820774, null, false, 12));

        RecyclerBinder binder = owner.settingsRecycler;
        if (binder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsRecycler");
            throw null;
        }
        // Passes the fragment's adapterListener as the click listener along with the list.
        binder.setItems(items, owner.adapterListener, false);
        return Unit.INSTANCE;
    }
}

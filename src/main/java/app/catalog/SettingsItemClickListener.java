/*
 * Turns taps on TopicsFragment list rows into navigation, choosing the target by the row's type,
 * and opens the settings screen from the toolbar menu. Every action goes through the fragment's
 * AppActivity, and nothing happens while the fragment has none.
 */
package app.catalog;

import android.view.View;

import ange.apps.tutorials.origy.AppActivity;

import android.view.MenuItem;
import androidx.appcompat.widget.Toolbar;
import app.screens.TutorialsTypeAction;
import app.ui.adapters.ItemClickListener;
import app.ui.adapters.ListItem;
import app.ui.adapters.ProductListItem;
import app.ui.adapters.StateItem;
import app.ui.adapters.TopicItem;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import model.PromoSpec;

import navigation.ActionHandlers;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsItemClickListener implements ItemClickListener, Toolbar.OnMenuItemClickListener {
    public final TopicsFragment fragment;

    public SettingsItemClickListener(TopicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, ListItem item, int position) {
        int stableFlags = TopicsFragment.DEFAULT_FLAGS;
        TopicsFragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");

        AppActivity activity = owner.getAppActivity();
        if (activity != null) {
            // State rows branch on the state's ordinal. 1 opens tutorials of the new type and 2
            // the favorite type. 3 launches ContentOpenAction in the view lifecycle scope, and 0
            // or any other ordinal does nothing.
            if (item instanceof StateItem) {
                switch (((StateItem) item).state.ordinal()) {
                    case 1:
                        activity.registerCallback(ActionHandlers.create(
                            new TutorialsTypeAction(new TutorialsFragment(), "fragment_type_new", null)));
                        break;
                    case 2:
                        activity.registerCallback(ActionHandlers.create(
                            new TutorialsTypeAction(new TutorialsFragment(), "fragment_type_favorite", null)));
                        break;
                    case 3:
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentOpenAction(activity));
                        break;
                    default:
                        break;
                }
            } else if (item instanceof ProductListItem) {
                // A product row with no selected promo opens the full products list. With a
                // selected promo it opens the store page for that promo's package name.
                PromoSpec products = ((ProductListItem) item).selected;
                if (products == null) {
                    activity.registerCallback(com.bumptech.glide.c_2.U(new ProductsFragment()));
                } else {
                    activity.openStorePage(products.packageName);
                }
            } else if (item instanceof TopicItem) {
                // Topic rows open tutorials of the default type, passing the topic's id as the
                // third argument.
                TutorialsFragment tutorials = new TutorialsFragment();
                activity.registerCallback(ActionHandlers.create(
                    new TutorialsTypeAction(
                        tutorials,
                        "fragment_type_default",
                        ((TopicItem) item).topic.id)));
            } else {
                // Any other ListItem subtype is rejected with NoWhenBranchMatchedException instead
                // of being ignored.
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    // The toolbar's menu has one item, which opens the settings screen.
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AppActivity activity = this.fragment.getAppActivity();
        if (activity != null) {
            activity.registerCallback(com.bumptech.glide.c_2.U(new SettingsFragment()));
        }
        // Returns true even when no activity is attached, so the menu click is always reported as
        // handled.
        return true;
    }
}

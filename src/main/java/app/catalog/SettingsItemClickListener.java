package app.catalog;

import android.view.View;

import ange.apps.tutorials.origy.AppActivity;

import app.actions.ActionHandlers;
import app.model.PromoSpec;
import app.screens.TutorialsTypeAction;
import app.ui.adapters.ItemClickListener;
import app.ui.adapters.ListItem;
import app.ui.adapters.ProductListItem;
import app.ui.adapters.StateItem;
import app.ui.adapters.TopicItem;

import async.Scopes;

import lang.Checks;

import widget.ViewCallback;

public final class SettingsItemClickListener implements ItemClickListener, ViewCallback {
    public final TopicsFragment fragment;

    public SettingsItemClickListener(TopicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, ListItem item, int position) {
        int stableFlags = TopicsFragment.STABLE_FLAGS;
        TopicsFragment owner = this.fragment;
        Checks.paramNotNull(owner, "this$0");
        Checks.paramNotNull(view, "<anonymous parameter 0>");

        AppActivity activity = owner.getAppActivity();
        if (activity != null) {
            if (item instanceof StateItem) {
                switch (((StateItem) item).state.ordinal()) {
                    case 1:
                        activity.registerCallback(ActionHandlers.of(
                            new TutorialsTypeAction(new TutorialsFragment(), "fragment_type_new", null)));
                        break;
                    case 2:
                        activity.registerCallback(ActionHandlers.of(
                            new TutorialsTypeAction(new TutorialsFragment(), "fragment_type_favorite", null)));
                        break;
                    case 3:
                        com.bumptech.glide.c_2.F(Scopes.of(owner.n()), null, new ContentOpenAction(activity, null), 3);
                        break;
                    default:
                        break;
                }
            } else if (item instanceof ProductListItem) {
                PromoSpec products = ((ProductListItem) item).selected;
                if (products == null) {
                    activity.registerCallback(com.bumptech.glide.c_2.U(new ProductsFragment()));
                } else {
                    activity.openStorePage(products.packageName);
                }
            } else if (item instanceof TopicItem) {
                TutorialsFragment tutorials = new TutorialsFragment();
                activity.registerCallback(ActionHandlers.of(
                    new TutorialsTypeAction(
                        tutorials,
                        "fragment_type_default",
                        ((TopicItem) item).topic.id)));
            } else {
                Checks.noWhenBranch();
                throw null;
            }
        }
    }
}

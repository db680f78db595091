package app.catalog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ange.apps.tutorials.origy.AppActivity;

import app.actions.ActionResult;
import app.navigation.Navigation;
import app.screens.AboutScreen;
import app.tutorials.ui.TutorialsClickHandler;
import app.ui.adapters.LayoutBinder;

import async.Scopes;

import lang.Checks;

public final class SettingsFragment extends AboutScreen {
    public static final int STABLE_FLAGS;
    public final TutorialsClickHandler adapterListener = new TutorialsClickHandler(4, this);

    static {
        STABLE_FLAGS = 0;
    }

    public SettingsFragment() {}

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Checks.paramNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        AppActivity activity = this.getAppActivity();
        if (activity != null) {
            ActionResult retry = Navigation.forFragment(new IntroFragment());
            if (!activity.getContent().isReady()) {
                activity.registerCallbackOnce(retry);
            } else {
                Toolbar toolbar = this.toolbar;
                Checks.notNull(toolbar);
                toolbar.setNavigationOnClickListener(new ClickRouter(6, activity));
                LayoutBinder recycler = this.settingsRecycler;
                if (recycler == null) {
                    Checks.lateinitMissing("settingsRecycler");
                    throw null;
                }
                recycler.applyLayoutManager();
                com.bumptech.glide.c_2.F(Scopes.of(this.n()), null, new SettingsLoadLambda(this, null), 3);
            }
        }
    }
}

/*
 * Settings screen that, once its view exists, either defers to an intro screen or sets up the
 * toolbar and list and starts loading the entries. SettingsLoadLambda fills the list using
 * settingsRecycler and adapterListener from this fragment, so both must be ready before that
 * coroutine runs.
 */
package app.catalog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ange.apps.tutorials.origy.AppActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.jvm.internal.Intrinsics;
import app.tutorials.ui.TutorialsClickHandler;
import app.ui.adapters.LayoutBinder;

import screens.AboutScreen;

public final class SettingsFragment extends AboutScreen {
    public static final int STABLE_FLAGS;
    /**
     * Handed to the recycler together with the settings items by SettingsLoadLambda.
     */
    public final TutorialsClickHandler adapterListener = new TutorialsClickHandler(4, this);

    static {
        STABLE_FLAGS = 0;
    }

    public SettingsFragment() {}

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        AppActivity activity = this.getAppActivity();
        if (activity != null) {
            FragmentScreen retry = com.bumptech.glide.c_2.U(new IntroFragment());
            // While content is not loaded, the IntroFragment screen is registered once and no
            // toolbar or list setup runs. With no activity attached, nothing happens at all.
            if (!activity.getContent().isLoaded()) {
                activity.registerCallbackOnce(retry);
            } else {
                Toolbar toolbar = this.toolbar;
                Intrinsics.checkNotNull(toolbar);
                toolbar.setNavigationOnClickListener(new ClickRouter(6, activity));
                LayoutBinder recycler = this.settingsRecycler;
                if (recycler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settingsRecycler");
                    throw null;
                }
                recycler.applyLayoutManager();
                // Runs in the view lifecycle scope, so the load is cancelled when the view is
                // destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsLoadLambda(this, null));
            }
        }
    }
}

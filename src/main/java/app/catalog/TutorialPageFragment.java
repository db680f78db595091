/*
 * Tutorial page screen that wires its controls, starts product loading and runs the first-visit
 * dialog and the interstitial counter. onViewCreated sends the activity to the intro screen while
 * content is not loaded; otherwise it hides the locked controls, attaches PageClickListener kinds
 * 0 to 6 or removes them when controls are disabled, gives the products view a
 * ProductSelectionHandler and launches ProductsLoader. The static helpers set the favourite icon,
 * format the page counter and show or hide the controls for a position, and are called by
 * PageStateRenderer and ShowInterstitialAction.
 */
package app.catalog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ange.apps.tutorials.origy.AppActivity;

import ads.AdsController;

import androidx.appcompat.app.AlertDialog;

import adunits.LoadedAd;

import androidx.appcompat.content.res.AppCompatResources;

import com.github.chrisbanes.photoview.PhotoView;
import androidx.core.os.ConfigurationCompat;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import core.AppPreferences;

import dialogs.PositiveClickListener;

import managers.AdsManagerBase;

import kotlin.jvm.internal.Intrinsics;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import screens.BaseTutorialFragment;
import screens.PageClickListener;

import java.util.Arrays;
import java.util.Locale;

import laa.code.base.common.ui.views.ProductsView;

public final class TutorialPageFragment extends BaseTutorialFragment {
  /**
   * Keeps a reference to this fragment and reads its views only when render runs, so render needs
   * the views bound.
   */
  public final PageStateRenderer pageBinder = new PageStateRenderer(this);
  public static final int INITIAL_PAGE = 0;

  public TutorialPageFragment() {
    super(ange.apps.tutorials.origy.R.layout.fragment_tutorial_page);
  }

  public static final void setFavoriteIcon(TutorialPageFragment tutorialPageFragment, boolean favorite) {
    ImageView imageView = tutorialPageFragment.favoriteButton;
    Intrinsics.checkNotNull(imageView);
    // One of two drawable ids: the second when favourite, the first otherwise.
    int iconRes = 2131230910;
    if (favorite) {
      iconRes = 2131230911;
    }
    imageView.setImageResource(iconRes);
  }

  public static final void showPageCounter(TutorialPageFragment tutorialPageFragment, int position, int pageCount) {
    TextView textView = tutorialPageFragment.counterView;
    Intrinsics.checkNotNull(textView);
    Configuration configuration = com.bumptech.glide.c_2.x(textView);
    // position is zero-based and shown one-based: position 2 of 5 reads 3/5.
    Object[] arr = {position + 1, Integer.valueOf(pageCount)};
    // The first locale of the counter view's configuration formats the digits.
    Locale locale = ConfigurationCompat.getLocales(configuration).get(0);
    Object[] arr2 = Arrays.copyOf(arr, arr.length);
    textView.setText(String.format(locale, "%d/%d", Arrays.copyOf(arr2, arr2.length)));
  }

  /**
   * Shows or hides all controls together; Previous is also hidden on the first page, Next hidden
   * and Finish shown only on the last. Example: visible true, pageCount 3: position 0 hides
   * Previous, shows Next and hides Finish; position 2 shows Previous, hides Next and shows Finish.
   * With pageCount 1 both arrows hide and Finish shows.
   */
  public static final void updateControls(TutorialPageFragment tutorialPageFragment, boolean visible, int position, int pageCount, boolean animate) {
    TextView textView = tutorialPageFragment.counterView;
    // Each view is null-checked, so views that are not bound are skipped.
    if (textView != null) {
      com.bumptech.glide.c_2.W(textView, visible, animate);
    }
    ImageView imageView = tutorialPageFragment.leadingButton;
    if (imageView != null) {
      com.bumptech.glide.c_2.W(imageView, visible, animate);
    }
    ImageView imageView2 = tutorialPageFragment.favoriteButton;
    if (imageView2 != null) {
      com.bumptech.glide.c_2.W(imageView2, visible, animate);
    }
    ImageView imageView3 = tutorialPageFragment.lockedButton;
    if (imageView3 != null) {
      com.bumptech.glide.c_2.W(imageView3, visible, animate);
    }
    ImageView imageView4 = tutorialPageFragment.lockedBadge;
    if (imageView4 != null) {
      com.bumptech.glide.c_2.W(imageView4, visible, animate);
    }
    ImageView imageView5 = tutorialPageFragment.trailingButton;
    if (imageView5 != null) {
      com.bumptech.glide.c_2.W(imageView5, visible, animate);
    }
    ImageView imageView6 = tutorialPageFragment.previousButton;
    if (imageView6 != null) {
      com.bumptech.glide.c_2.W(imageView6, visible && position != 0, animate);
    }
    ImageView imageView7 = tutorialPageFragment.nextButton;
    if (imageView7 != null) {
      com.bumptech.glide.c_2.W(imageView7, visible && position != pageCount - 1, animate);
    }
    View view = tutorialPageFragment.finishView;
    if (view == null) {
      return;
    }
    view.setVisibility((!visible || position != pageCount - 1) ? 8 : 0);
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    AppActivity appActivity = getAppActivity();
    if (appActivity == null) {
      return;
    }
    FragmentScreen introScreen = com.bumptech.glide.c_2.U(new IntroFragment());
    // While content is not loaded, only the intro screen is handed over; no listeners, loader,
    // dialog or counter are set up.
    if (!appActivity.getContent().isLoaded()) {
      appActivity.registerCallbackOnce(introScreen);
      return;
    }
    View view2 = this.lockedButton;
    if (view2 != null) {
      view2.setVisibility(8);
    }
    // Both locked views are hidden and their fields cleared, so the wiring below finds
    // lockedButton null and skips it.
    this.lockedButton = null;
    View view3 = this.lockedBadge;
    if (view3 != null) {
      view3.setVisibility(8);
    }
    this.lockedBadge = null;
    // When controlsDisabled is set, each control becomes unclickable with no listener; otherwise
    // each gets a PageClickListener whose kind 0 to 6 identifies the control.
    boolean clickable = !controlsDisabled;
    View view4 = this.leadingButton;
    if (view4 != null) {
      view4.setClickable(clickable);
      view4.setOnClickListener(clickable ? new PageClickListener(this, 0) : null);
    }
    View view5 = this.favoriteButton;
    if (view5 != null) {
      view5.setClickable(clickable);
      view5.setOnClickListener(clickable ? new PageClickListener(this, 1) : null);
    }
    // Always null at this point because lockedButton was cleared above.
    View view6 = this.lockedButton;
    if (view6 != null) {
      view6.setClickable(clickable);
      view6.setOnClickListener(clickable ? new PageClickListener(this, 2) : null);
    }
    View view7 = this.trailingButton;
    if (view7 != null) {
      view7.setClickable(clickable);
      view7.setOnClickListener(clickable ? new PageClickListener(this, 3) : null);
    }
    View view8 = this.previousButton;
    if (view8 != null) {
      view8.setClickable(clickable);
      view8.setOnClickListener(clickable ? new PageClickListener(this, 4) : null);
    }
    View view9 = this.nextButton;
    if (view9 != null) {
      view9.setClickable(clickable);
      view9.setOnClickListener(clickable ? new PageClickListener(this, 5) : null);
    }
    PhotoView photoView = this.photoView;
    if (photoView != null) {
      photoView.setClickable(clickable);
      photoView.setOnClickListener(clickable ? new PageClickListener(this, 6) : null);
    }
    ProductsView productsView = this.productsView;
    Intrinsics.checkNotNull(productsView);
    productsView.setClickListener(new ProductSelectionHandler(appActivity));
    BaseBundle arguments = getArguments();
    // Both arguments are required: a missing bundle throws IllegalStateException and a missing
    // package name fails the null check.
    if (arguments == null) {
      throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
    }
    String packageName = arguments.getString("package_name");
    Intrinsics.checkNotNull(packageName);
    BaseBundle arguments2 = getArguments();
    if (arguments2 == null) {
      throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
    }
    // getInt returns 0 when tutorial_id is absent.
    int tutorialId = arguments2.getInt("tutorial_id");
    // Products for this package and tutorial load in a coroutine started on
    // the view lifecycle scope.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProductsLoader(this, appActivity, packageName, tutorialId, bundle, null));
    // The dialog's positive button is given TutorialActionRunner kind 0, which stores the flag
    // read here; until that runner runs, the dialog appears on each view creation.
    if (!((SharedPreferences) appActivity.getPrefs().prefs).getBoolean("visibility_dialog_shown", false)) {
      TypedValue typedValue = new TypedValue();
      // The resolved attribute's data is used as the tint of the dialog icon.
      appActivity.getTheme().resolveAttribute(2130968645, typedValue, true);
      int tint = typedValue.data;
      TutorialActionRunner tutorialActionRunner = new TutorialActionRunner(appActivity, 0);
      Drawable drawable = AppCompatResources.getDrawable(appActivity, 2131230937);
      Intrinsics.checkNotNull(drawable);
      drawable.setTint(tint);
      AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(appActivity);
      dialogBuilder.setIcon(drawable);
      dialogBuilder.setMessage(2131820798);
      dialogBuilder.setPositiveButton(2131820639, new PositiveClickListener(tutorialActionRunner, 0));
      dialogBuilder.create().show();
    }
    // Only on a fresh creation, not a state restore, the counter goes up. Example: stored 1
    // becomes 2, which reaches the threshold, so an interstitial is shown or loaded;
    // TutorialActionRunner kind 1 or ShowInterstitialAction later resets it to 0.
    if (bundle == null) {
      AppPreferences prefs = appActivity.getPrefs();
      // Read, add one, write back; an unset counter reads as 0.
      prefs.setInterstitialCount(((SharedPreferences) prefs.prefs).getInt("interstitial_count", 0) + 1);
      if (((SharedPreferences) appActivity.getPrefs().prefs).getInt("interstitial_count", 0) >= 2) {
        AdsController adManager = appActivity.getAdManager();
        TutorialActionRunner tutorialActionRunner2 = new TutorialActionRunner(appActivity, 1);
        // If the manager is not initialized and attached nothing happens, and the counter stays at
        // 2 or more, so the next fresh page tries again.
        if (adManager.isInitialized && adManager.attached) {
          // The reset runner waits as pendingAction; when it runs is decided by the ad manager.
          adManager.pendingAction = tutorialActionRunner2;
          // The controller is cast to AdsManagerBase, so any other AdsController type fails here.
          AdsManagerBase adsManagerBase = (AdsManagerBase) adManager;
          LoadedAd loadedAd = adsManagerBase.loadedAd;
          // A loaded ad is shown now; otherwise a load starts unless one is already in progress.
          if (loadedAd != null) {
            Activity activity = adsManagerBase.activity;
            Intrinsics.checkNotNull(activity);
            loadedAd.show(activity);
          } else if (!adsManagerBase.loading) {
            adsManagerBase.loadAd();
          }
        }
      }
    }
  }
}

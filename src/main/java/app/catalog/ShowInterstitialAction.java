/*
 * Handles the Boolean outcome of the ad request made by LoadCompleteAction. On true it resets the
 * interstitial counter, marks the current content as favourite, appends a (contentId, itemId) pair
 * to the shared favourites list, saves the list and updates the fragment's favourite icon; on
 * false it shows a short toast. A result that is not a Boolean fails the cast.
 */
package app.catalog;

import android.widget.Toast;

import ange.apps.tutorials.origy.AppActivity;

import kotlin.Pair;

import kotlin.Unit;

import core.AppPreferences;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import screens.PageState;

import kotlin.jvm.internal.Lambda;
import model.ContentSpec;

import java.util.List;

public final class ShowInterstitialAction extends Lambda implements Function1 {
  public final TutorialPageFragment $fragment;
  public final List $items;
  public final PageState $pageState;
  public final AppPreferences $prefs;
  public final AppActivity activity;

  public ShowInterstitialAction(AppPreferences appPreferences, PageState pageState, List list, TutorialPageFragment tutorialPageFragment, AppActivity appActivity) {
    super(1);
    this.$prefs = appPreferences;
    this.$pageState = pageState;
    this.$items = list;
    this.$fragment = tutorialPageFragment;
    this.activity = appActivity;
  }

  @Override
  public final Object invoke(Object result) {
    boolean booleanValue = ((Boolean) result).booleanValue();
    AppPreferences appPreferences = this.$prefs;
    if (booleanValue) {
      // Resetting to 0 restarts the count that TutorialPageFragment compares against 2 before
      // trying another interstitial.
      appPreferences.setInterstitialCount(0);
      this.$pageState.content.setFavorite(true);
      TutorialPageFragment tutorialPageFragment = this.$fragment;
      int initialPage = TutorialPageFragment.INITIAL_PAGE;
      Integer contentId = tutorialPageFragment.contentId;
      ContentSpec spec = this.$pageState.content;
      Integer itemId = spec.itemId();
      Pair item = new Pair(contentId, itemId);
      List list = this.$items;
      // No duplicate check is made, so a repeated success appends the same pair again before
      // saving.
      list.add(item);
      appPreferences.setFavorites(list);
      // The icon follows the content's flag, which was just set to true.
      TutorialPageFragment.setFavoriteIcon(this.$fragment, spec.isFavorite());
    } else {
      AppActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "<this>");
      Toast.makeText(activity, 2131820797, Toast.LENGTH_SHORT).show();
    }
    return Unit.INSTANCE;
  }
}

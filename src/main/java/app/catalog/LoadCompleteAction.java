/*
 * Deferred action that, when invoked, asks the ads controller to request an ad and passes it a
 * ShowInterstitialAction built from the same preferences, page state, favourites list, fragment
 * and activity. The Boolean outcome of that request then decides whether the page is saved as a
 * favourite. invoke returns Unit.
 */
package app.catalog;

import ange.apps.tutorials.origy.AppActivity;

import ads.AdsController;

import core.AppPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import screens.PageState;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class LoadCompleteAction extends Lambda implements Function0 {
  public final AdsController $action;
  public final List $items;
  public final PageState $pageState;
  public final AppPreferences $prefs;
  public final TutorialPageFragment $this_DelayedAction$inlined;
  public final AppActivity activity;

  public LoadCompleteAction(AdsController adsController, AppPreferences appPreferences, PageState pageState, ArrayList arrayList, TutorialPageFragment tutorialPageFragment, AppActivity appActivity) {
    super(0);
    this.$action = adsController;
    this.$prefs = appPreferences;
    this.$pageState = pageState;
    // The list is stored by reference, so ShowInterstitialAction later appends to this same list.
    this.$items = arrayList;
    this.$this_DelayedAction$inlined = tutorialPageFragment;
    this.activity = appActivity;
  }

  @Override
  public final Object invoke() {
    ShowInterstitialAction showInterstitialAction = new ShowInterstitialAction(this.$prefs, this.$pageState, this.$items, this.$this_DelayedAction$inlined, this.activity);
    this.$action.requestAd(showInterstitialAction);
    return Unit.INSTANCE;
  }
}

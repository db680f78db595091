/*
 * Zero-argument action whose kind picks its effect: kind 0 records in preferences that the
 * visibility dialog was shown, kind 1 resets the interstitial counter, and any other kind returns
 * an ActivityAction for the activity instead of acting. TutorialPageFragment uses kind 0 for the
 * dialog's positive button and kind 1 as the ad manager's pending action.
 */
package app.catalog;

import android.content.SharedPreferences;

import ange.apps.tutorials.origy.AppActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import navigation.ActivityAction;

import kotlin.jvm.internal.Lambda;

public final class TutorialActionRunner extends Lambda implements Function0 {
  public final AppActivity activity;
  public final int kind;

  public TutorialActionRunner(AppActivity appActivity, int kind) {
    super(0);
    this.kind = kind;
    this.activity = appActivity;
  }

  public final void runAction() {
    int kind = this.kind;
    AppActivity appActivity = this.activity;
    switch (kind) {
      case 0:
        SharedPreferences sharedPreferences = (SharedPreferences) appActivity.getPrefs().prefs;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("visibility_dialog_shown", true);
        // apply writes asynchronously; TutorialPageFragment reads this flag to decide whether to
        // show the dialog again.
        edit.apply();
        return;
      // Any non-zero kind lands here, so calling runAction directly with kind 2 also resets the
      // counter.
      default:
        appActivity.getPrefs().setInterstitialCount(0);
        return;
    }
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    Unit done = Unit.INSTANCE;
    // Kinds 0 and 1 run the action at once and return Unit. Any other kind returns an
    // ActivityAction and runs nothing.
    switch (kind) {
      case 0:
        runAction();
        return done;
      case 1:
        runAction();
        return done;
      default:
        return new ActivityAction(this.activity);
    }
  }
}

/*
 * Intro screen that runs a startup-check coroutine and shows its progress or a retry button.
 * onStart and the retry button (ClickRouter kind 0) both launch StartupCheck only while the static
 * runningJob in BaseIntroFragment is null, so the two paths share at most one job. setPageText
 * swaps the title, message and the progress or retry indicator.
 */
package app.catalog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ange.apps.tutorials.origy.AppActivity;

import app.archive.ArchiveTask;

import app.tutorials.ui.TutorialsClickHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import screens.BaseIntroFragment;

public final class IntroFragment extends BaseIntroFragment {
  public static final int START_INDEX = 0;
  /**
   * Created once per fragment instance and reused each time the view is rebuilt.
   */
  public final TutorialsClickHandler backCallback;

  public IntroFragment() {
    this.backCallback = new TutorialsClickHandler(2, this);
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Start the startup check unless a job is already running.
    if (BaseIntroFragment.runningJob == null) {
      StartupCheck startupCheck = new StartupCheck(this, null);
      Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), Dispatchers.getIO(), CoroutineStart.DEFAULT, startupCheck);
      BaseIntroFragment.runningJob = job;
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    AppActivity appActivity = getAppActivity();
    // Without an activity, neither the back handler nor the retry click is set up.
    if (appActivity == null) {
      return;
    }
    // Set here and cleared again in onDestroyView().
    appActivity.getContent().listener = this.backCallback;
    View retryView = this.retryButton;
    // retryButton must already be bound by the base class; a null view throws here.
    Intrinsics.checkNotNull(retryView);
    retryView.setOnClickListener(new ClickRouter(0, this));
  }

  /**
   * Both texts are string resource ids. Example: loading true shows the progress view and makes
   * retry invisible; loading false does the reverse.
   */
  public final void setPageText(int titleRes, int messageRes, boolean loading) {
    TextView titleView = this.titleView;
    Intrinsics.checkNotNull(titleView);
    titleView.setText(titleRes);
    TextView messageView = this.messageView;
    Intrinsics.checkNotNull(messageView);
    messageView.setText(messageRes);
    View progressView = this.progressView;
    Intrinsics.checkNotNull(progressView);
    // 0 is VISIBLE and 4 INVISIBLE, so the progress and retry views always have opposite
    // visibility while both keep their layout space.
    progressView.setVisibility(loading ? 0 : 4);
    ImageView retryButton = this.retryButton;
    Intrinsics.checkNotNull(retryButton);
    retryButton.setVisibility(!loading ? 0 : 4);
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    AppActivity appActivity = getAppActivity();
    ArchiveTask contentAccess;
    // With no activity there is no content holder, so nothing is cleared.
    if (appActivity != null) {
      contentAccess = appActivity.getContent();
    } else {
      contentAccess = null;
    }
    if (contentAccess != null) {
      contentAccess.listener = null;
    }
  }
}

package app.catalog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ange.apps.tutorials.origy.AppActivity;

import access.ContentAccess;

import app.tutorials.ui.TutorialsClickHandler;

import checks.NullChecks;

import coroutines.ContextElement;
import coroutines.ContextOps;
import coroutines.EmptyTaskContext;
import coroutines.InterceptorKey;
import coroutines.TaskContext;

import dispatch.BlockingDispatcher;
import dispatch.StandardDispatcher;

import jobs.DispatcherPool;
import jobs.JobBase;
import jobs.ParentJob;
import jobs.StandaloneJob;

import mainthread.MainContext;

import screens.BaseIntroFragment;

/**
 * Intro screen shown while content is locked. It runs a startup check and offers a retry button.
 */
public final class IntroFragment extends BaseIntroFragment {
  public static final int START_INDEX = 0;
  public final TutorialsClickHandler backCallback;

  public IntroFragment() {
    // A single backCallback instance is created so that the same object can be set on the content
    // listener and cleared later.
    this.backCallback = new TutorialsClickHandler(2, this);
  }

  @Override
  public final void E() {
    super.E();
    // Start the startup check unless a job is already running.
    if (BaseIntroFragment.runningJob == null) {
      TaskContext parentJob = new ParentJob(null);
      StandardDispatcher standardDispatcher = DispatcherPool.standard;
      ContextElement mainContext = MainContext.element;
      NullChecks.checkParameter(mainContext, "context");
      TaskContext emptyContext = EmptyTaskContext.INSTANCE;
      TaskContext combinedContext = mainContext != emptyContext ? (TaskContext) mainContext.fold(parentJob, ContextOps.combine) : parentJob;
      BlockingDispatcher blockingDispatcher = DispatcherPool.blocking;
      StartupCheck startupCheck = new StartupCheck(this, null);
      TaskContext mergedContext = com.bumptech.glide.c_2.t(combinedContext, (2 & 1) == 0 ? blockingDispatcher : emptyContext, true);
      StandardDispatcher fallbackDispatcher = DispatcherPool.standard;
      TaskContext jobContext = mergedContext != fallbackDispatcher && mergedContext.get(InterceptorKey.INSTANCE) == null ? mergedContext.plus(fallbackDispatcher) : mergedContext;
      JobBase job = new StandaloneJob(jobContext, true);
      job.start(1, job, startupCheck);
      // The job is shared through BaseIntroFragment.runningJob with ClickRouter kind 0, so a new
      // check or retry starts only when no job is recorded.
      BaseIntroFragment.runningJob = job;
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    NullChecks.checkParameter(view, "view");
    super.onViewCreated(view, bundle);
    AppActivity appActivity = getAppActivity();
    if (appActivity == null) {
      return;
    }
    // Set here and cleared again in z().
    appActivity.getContent().listener = this.backCallback;
    View retryView = this.retryButton;
    NullChecks.checkNotNull(retryView);
    retryView.setOnClickListener(new ClickRouter(0, this));
  }

  /**
   * While loading, the progress view is shown and retry is INVISIBLE; otherwise the reverse.
   * INVISIBLE keeps the layout space, so the two can swap without shifting the layout.
   */
  public final void showState(int titleRes, int messageRes, boolean loading) {
    TextView titleView = this.titleView;
    NullChecks.checkNotNull(titleView);
    titleView.setText(titleRes);
    TextView messageView = this.messageView;
    NullChecks.checkNotNull(messageView);
    messageView.setText(messageRes);
    View progressView = this.progressView;
    NullChecks.checkNotNull(progressView);
    progressView.setVisibility(loading ? 0 : 4);
    ImageView retryButton = this.retryButton;
    NullChecks.checkNotNull(retryButton);
    retryButton.setVisibility(!loading ? 0 : 4);
  }

  @Override
  public final void z() {
    super.z();
    AppActivity appActivity = getAppActivity();
    ContentAccess contentAccess;
    if (appActivity != null) {
      contentAccess = appActivity.getContent();
    } else {
      contentAccess = null;
    }
    // Only the listener is cleared; when there is no activity or no content access, nothing is
    // done.
    if (contentAccess != null) {
      contentAccess.listener = null;
    }
  }
}

package app.catalog;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ange.apps.tutorials.origy.AppActivity;

import checks.NullChecks;

import coroutines.ContextElement;
import coroutines.ContextOps;
import coroutines.EmptyTaskContext;
import coroutines.InterceptorKey;
import coroutines.TaskContext;

import dispatch.BlockingDispatcher;
import dispatch.StandardDispatcher;

import functions.PairFunction;

import jobs.DispatcherPool;
import jobs.JobBase;
import jobs.ParentJob;
import jobs.StandaloneJob;

import laa.code.base.common.ui.views.ProductsView;

import mainthread.MainContext;

import screens.BaseIntroFragment;

import textfield.ClearTextController;
import textfield.DropdownMenuController;
import textfield.PasswordToggleController;

/**
 * One click listener shared by several views. kind decides both the type the target is cast to and
 * the action, so each kind must be paired with a target of the matching type.
 */
public final class ClickRouter implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public ClickRouter(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0:
        IntroFragment introFragment = (IntroFragment) target;
        int startIndex = IntroFragment.START_INDEX;
        NullChecks.checkParameter(introFragment, "this$0");
        // Start the retry job unless one is already running.
        if (BaseIntroFragment.runningJob == null) {
          TaskContext parentJob = new ParentJob(null);
          StandardDispatcher standardDispatcher = DispatcherPool.standard;
          ContextElement mainContext = MainContext.element;
          NullChecks.checkParameter(mainContext, "context");
          TaskContext emptyContext = EmptyTaskContext.INSTANCE;
          // Folding into the empty context adds nothing, so in that case the parent job is used
          // alone.
          TaskContext combinedContext = mainContext != emptyContext ? (TaskContext) mainContext.fold(parentJob, ContextOps.combine) : parentJob;
          BlockingDispatcher blockingDispatcher = DispatcherPool.blocking;
          StartupRetry startupRetry = new StartupRetry(introFragment, null);
          TaskContext mergedContext = com.bumptech.glide.c_2.t(combinedContext, (2 & 1) == 0 ? blockingDispatcher : emptyContext, true);
          StandardDispatcher fallbackDispatcher = DispatcherPool.standard;
          // The standard dispatcher is added only when the context has no interceptor of its own
          // and is not already that dispatcher.
          TaskContext jobContext = mergedContext != fallbackDispatcher && mergedContext.get(InterceptorKey.INSTANCE) == null ? mergedContext.plus(fallbackDispatcher) : mergedContext;
          JobBase job = new StandaloneJob(jobContext, true);
          job.start(1, job, startupRetry);
          // Recording the job here is what stops repeated taps from starting a second job.
          BaseIntroFragment.runningJob = job;
        }
        return;
      case 1:
        TopicsFragment topicsFragment = (TopicsFragment) target;
        int defaultFlags = TopicsFragment.DEFAULT_FLAGS;
        NullChecks.checkParameter(topicsFragment, "this$0");
        AppActivity appActivity = topicsFragment.getAppActivity();
        // A fragment that is not attached to an AppActivity ignores the click.
        if (appActivity == null) {
          return;
        }
        appActivity.registerCallback(com.bumptech.glide.c_2.U(new ProductsFragment()));
        return;
      case 2:
        com.google.android.material.datepicker.l_2 datePicker = (com.google.android.material.datepicker.l_2) target;
        int pickerFlag = com.google.android.material.datepicker.l_2.P0;
        datePicker.Q();
        throw null;
      case 3:
        ClearTextController clearText = (ClearTextController) target;
        EditText editText = clearText.editText;
        if (editText == null) {
          return;
        }
        Editable text = editText.getText();
        // Text that is empty or missing skips the clear, but refreshState still runs.
        if (text != null) {
          text.clear();
        }
        clearText.refreshState();
        return;
      case 4:
        ((DropdownMenuController) target).handleClick();
        return;
      case 5:
        PasswordToggleController passwordToggle = (PasswordToggleController) target;
        TextView textView = passwordToggle.textView;
        if (textView == null) {
          return;
        }
        // The caret position is read before the switch and restored after it. A value of -1 means
        // no selection and is skipped.
        int selectionEnd = textView.getSelectionEnd();
        TextView textView2 = passwordToggle.textView;
        // Switches between masked and plain text, based on the transformation currently in use.
        if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
          passwordToggle.textView.setTransformationMethod(null);
        } else {
          passwordToggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (selectionEnd >= 0) {
          passwordToggle.textView.setSelection(selectionEnd);
        }
        passwordToggle.refreshState();
        return;
      case 6:
        androidx.activity.n_2 backOwner = (androidx.fragment.app.z_2) target;
        NullChecks.checkParameter(backOwner, "$this_onBackClickedListener");
        backOwner.h().b();
        return;
      default:
        // Any other kind is a ProductsView. Its listener receives a null promo, which
        // ProductSelectionHandler treats as "open the products screen".
        ProductsView productsView = (ProductsView) target;
        int defaultMode = ProductsView.DEFAULT_MODE;
        NullChecks.checkParameter(productsView, "this$0");
        PairFunction clickListener = productsView.clickListener;
        if (clickListener != null) {
          clickListener.invoke(productsView, null);
        }
        return;
    }
  }
}

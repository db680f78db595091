/*
 * Routes a click to one behaviour chosen by an integer kind fixed at construction, casting the
 * stored target to the type that kind expects. Kinds cover relaunching the intro's startup check,
 * opening the products screen, clearing a text field, toggling a dropdown, toggling password
 * visibility, forwarding a back press and notifying a products view's listener. A kind paired with
 * the wrong target type fails with ClassCastException only when the click happens.
 */
package app.catalog;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ange.apps.tutorials.origy.AppActivity;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.Job;

import laa.code.base.common.ui.views.ProductsView;

import screens.BaseIntroFragment;

import textfield.ClearTextController;
import textfield.DropdownMenuController;
import textfield.PasswordToggleController;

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
    // Kinds 0 to 6 have their own cases; every other value falls to the default and needs a
    // ProductsView target.
    switch (kind) {
      case 0:
        IntroFragment introFragment = (IntroFragment) target;
        int startIndex = IntroFragment.START_INDEX;
        Intrinsics.checkNotNullParameter(introFragment, "this$0");
        // Start the retry job unless one is already running.
        if (BaseIntroFragment.runningJob == null) {
          StartupCheck startupRetry = new StartupCheck(introFragment, null);
          // Built on a main-dispatcher scope but run on the IO dispatcher; storing the job in the
          // shared static field makes both this button and IntroFragment.onStart skip launching
          // while it is set.
          Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), Dispatchers.getIO(), CoroutineStart.DEFAULT, startupRetry);
          BaseIntroFragment.runningJob = job;
        }
        return;
      case 1:
        TopicsFragment topicsFragment = (TopicsFragment) target;
        int defaultFlags = TopicsFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(topicsFragment, "this$0");
        AppActivity appActivity = topicsFragment.getAppActivity();
        // Without an AppActivity the click does nothing.
        if (appActivity == null) {
          return;
        }
        // A new ProductsFragment is wrapped as a screen and handed to the activity.
        appActivity.registerCallback(com.bumptech.glide.c_2.U(new ProductsFragment()));
        return;
      case 2:
        throw null;
      case 3:
        ClearTextController clearText = (ClearTextController) target;
        EditText editText = clearText.editText;
        if (editText == null) {
          return;
        }
        Editable text = editText.getText();
        // A null Editable skips the clear, but refreshState still runs so the controller's state
        // is recomputed after each tap.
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
        // The cursor offset is read before the transformation is swapped and restored after it, so
        // the cursor stays at the same position.
        int selectionEnd = textView.getSelectionEnd();
        TextView textView2 = passwordToggle.textView;
        // A password transformation is removed to reveal the text; anything else, including no
        // transformation, gets the password one, so each tap flips between the two.
        if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
          passwordToggle.textView.setTransformationMethod(null);
        } else {
          passwordToggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // getSelectionEnd gives -1 when there is no selection, and then nothing is restored.
        if (selectionEnd >= 0) {
          passwordToggle.textView.setSelection(selectionEnd);
        }
        passwordToggle.refreshState();
        return;
      case 6:
        ComponentActivity backOwner = (FragmentActivity) target;
        Intrinsics.checkNotNullParameter(backOwner, "$this_onBackClickedListener");
        // Going through the dispatcher lets registered back callbacks handle the press before the
        // default behaviour.
        backOwner.getOnBackPressedDispatcher().onBackPressed();
        return;
      default:
        ProductsView productsView = (ProductsView) target;
        int defaultMode = ProductsView.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(productsView, "this$0");
        Function2 clickListener = productsView.listener;
        if (clickListener != null) {
          // If the listener is a ProductSelectionHandler, this null second argument makes it open
          // the products screen.
          clickListener.invoke(productsView, null);
        }
        return;
    }
  }
}

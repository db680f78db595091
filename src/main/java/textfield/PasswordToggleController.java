package textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.Checkable;
import android.widget.EditText;

/**
 * Drives the show-password toggle of a password field. ClickRouter kind 5 switches the field
 * between masked and plain text on a click of the toggle and then calls refreshState.
 */
public final class PasswordToggleController {
  public final EditText textView;
  public final Checkable toggle;

  public PasswordToggleController(EditText textView, Checkable toggle) {
    this.textView = textView;
    this.toggle = toggle;
  }

  // The toggle is checked while the password shows as plain text.
  public void refreshState() {
    boolean masked = textView != null && textView.getTransformationMethod() instanceof PasswordTransformationMethod;
    toggle.setChecked(!masked);
  }
}

package textfield;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * Drives the clear-text icon at the end of a text field: the icon shows only while the field has
 * text. ClickRouter kind 3 clears the text on a click of the icon and then calls refreshState.
 */
public final class ClearTextController {
  public final EditText editText;
  public final View clearIcon;

  public ClearTextController(EditText editText, View clearIcon) {
    this.editText = editText;
    this.clearIcon = clearIcon;
  }

  // Shows the icon when the field has text, hides it otherwise.
  public void refreshState() {
    Editable text = editText == null ? null : editText.getText();
    boolean hasText = text != null && text.length() > 0;
    clearIcon.setVisibility(hasText ? View.VISIBLE : View.GONE);
  }
}

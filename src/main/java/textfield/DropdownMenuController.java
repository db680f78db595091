package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * Drives the dropdown of an exposed-dropdown text field. ClickRouter kind 4 calls handleClick on a
 * click of the end icon; TouchExplorationListener sets whether accessibleView is important for
 * accessibility.
 */
public final class DropdownMenuController {
  public final AutoCompleteTextView autoCompleteTextView;
  public final View accessibleView;

  public DropdownMenuController(AutoCompleteTextView autoCompleteTextView, View accessibleView) {
    this.autoCompleteTextView = autoCompleteTextView;
    this.accessibleView = accessibleView;
  }

  // Hides the dropdown when it shows; otherwise focuses the field and shows it. No field, nothing.
  public void handleClick() {
    if (autoCompleteTextView == null) {
      return;
    }
    if (autoCompleteTextView.isPopupShowing()) {
      autoCompleteTextView.dismissDropDown();
    } else {
      autoCompleteTextView.requestFocus();
      autoCompleteTextView.showDropDown();
    }
  }
}

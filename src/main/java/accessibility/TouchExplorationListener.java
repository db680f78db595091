/*
 * Listens for touch-exploration changes and switches the accessibility importance of a dropdown's
 * accessible view, but only for dropdowns whose field is not editable. Equality and hashing come
 * from the wrapped handler, so two listeners over the same handler compare equal, which lets a
 * fresh instance match one added earlier.
 */
package accessibility;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import app.tutorials.ui.TutorialsClickHandler;

import helpers.UiHelpers;

import textfield.DropdownMenuController;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
  public final TutorialsClickHandler delegate;

  public TouchExplorationListener(TutorialsClickHandler tutorialsClickHandler) {
    this.delegate = tutorialsClickHandler;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TouchExplorationListener)) {
      return false;
    }
    TouchExplorationListener other = (TouchExplorationListener) obj;
    return this.delegate.equals(other.delegate);
  }

  @Override
  public final int hashCode() {
    return this.delegate.hashCode();
  }

  @Override
  public final void onTouchExplorationStateChanged(boolean isEnabled) {
    // The handler's owner is cast here, so this listener only works when wrapping a handler owned
    // by a DropdownMenuController.
    DropdownMenuController dropdownMenuController = (DropdownMenuController) this.delegate.owner;
    AutoCompleteTextView autoCompleteTextView = dropdownMenuController.autoCompleteTextView;
    // With no field view, or an editable one, the current importance is left unchanged.
    if (autoCompleteTextView == null || UiHelpers.isEditableField(autoCompleteTextView)) {
      return;
    }
    int importance = isEnabled ? 2 : 1;
    dropdownMenuController.accessibleView.setImportantForAccessibility(importance);
  }
}

package helpers;

import android.text.InputType;
import android.widget.AutoCompleteTextView;

public final class UiHelpers {
  private UiHelpers() {
  }

  // A field accepts typed text unless its input type is TYPE_NULL.
  public static boolean isEditableField(AutoCompleteTextView field) {
    return field.getInputType() != InputType.TYPE_NULL;
  }
}

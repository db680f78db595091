/*
 * Shows the soft keyboard through a WindowInsetsController, preferring the stored controller, then
 * the anchor view's, and falling back to the base class's showIme when neither is available.
 */
package ui.insets;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

public final class ImeShowController extends InsetsControllerBase {

    public WindowInsetsController insetsController;
    public View anchorView;

    public ImeShowController(View view) {
        super(view);
    }

    @Override
    public final void showIme() {
        View view = anchorView;
        if (view != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            InputMethodManager imm =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.isActive();
        }
        // getWindowInsetsController returns null for a view not attached to a window, which also
        // sends the call to the base class.
        WindowInsetsController controller =
                insetsController != null ? insetsController :
                        view != null ? view.getWindowInsetsController() : null;
        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        } else {
            super.showIme();
        }
    }
}

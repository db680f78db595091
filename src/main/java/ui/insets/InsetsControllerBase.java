package ui.insets;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows the soft keyboard for a view through InputMethodManager, for platforms without a
 * WindowInsetsController. Subclasses that have one override showIme.
 */
public class InsetsControllerBase {
    public final View view;

    public InsetsControllerBase(View view) {
        this.view = view;
    }

    /**
     * Focuses the view when it edits text, then, if the view's window has focus, asks the input
     * method to show (posted, so it runs once the focus change has settled). No view, nothing.
     */
    public void showIme() {
        final View target = view;
        if (target == null) {
            return;
        }
        if (target.onCheckIsTextEditor()) {
            target.requestFocus();
        }
        if (target.hasWindowFocus()) {
            target.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm =
                            (InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(target, 0);
                }
            });
        }
    }
}
